/*
 * Copies the "password_type" intent extra into a ChangePasswordActivity's password_type field when
 * inject runs on that activity; a missing extra gives 0, the account-password mode.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePasswordActivity substitute = (ChangePasswordActivity)target;
    substitute.password_type = substitute.getIntent().getIntExtra("password_type", 0);
  }
}
