/*
 * Copies WebViewActivity's launch extras into its package-private fields when inject is called
 * with that activity. web_type falls back to 0 when its extra is absent, and the string fields
 * become null.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a WebViewActivity makes this cast throw ClassCastException.
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.news_id = substitute.getIntent().getStringExtra("news_id");
    substitute.web_type = substitute.getIntent().getIntExtra("web_type", 0);
    substitute.web_title = substitute.getIntent().getStringExtra("web_title");
    substitute.web_content = substitute.getIntent().getStringExtra("web_content");
    substitute.optype = substitute.getIntent().getStringExtra("optype");
  }
}
