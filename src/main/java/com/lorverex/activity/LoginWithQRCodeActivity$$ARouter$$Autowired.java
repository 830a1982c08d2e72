/*
 * Copies the "username" string extra from the activity's launching intent into the username field
 * of the LoginWithQRCodeActivity passed to inject.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginWithQRCodeActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and username becomes null when the
    // intent has no such extra.
    LoginWithQRCodeActivity substitute = (LoginWithQRCodeActivity) target;
    substitute.username = substitute.getIntent().getStringExtra("username");
  }
}
