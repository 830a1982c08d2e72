/*
 * Fills a BigPhotoActivity's pos and url fields from the intent extras of the same names when
 * inject runs with that activity as target; a missing pos becomes 0 and a missing url becomes
 * null.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigPhotoActivity substitute = (BigPhotoActivity)target;
    substitute.pos = substitute.getIntent().getIntExtra("pos", 0);
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
