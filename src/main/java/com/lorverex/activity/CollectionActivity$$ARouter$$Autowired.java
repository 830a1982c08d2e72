/*
 * ARouter injector that sets CollectionActivity.collection_type from the "collection_type" int
 * extra, defaulting to 0. The field is set only when inject runs on that activity.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectionActivity substitute = (CollectionActivity)target;
    substitute.collection_type = substitute.getIntent().getIntExtra("collection_type", 0);
  }
}
