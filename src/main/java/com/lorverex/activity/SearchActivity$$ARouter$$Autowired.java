/*
 * Fills the keyword field of a SearchActivity from the "keyword" string extra of its launching
 * Intent whenever ARouter injection runs on that activity; the target must be a SearchActivity.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}
