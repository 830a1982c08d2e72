/*
 * Copies the "title" string extra from the intent that launched a NewsListActivity into its title
 * field when ARouter runs injection, and also stores ARouter's SerializationService in a field.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsListActivity substitute = (NewsListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
