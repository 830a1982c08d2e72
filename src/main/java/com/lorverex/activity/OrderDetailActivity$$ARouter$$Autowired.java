/*
 * Copies the "direct_validate" boolean extra (false when absent) and the "approval_id" string
 * extra from the target activity's launching Intent into its fields, after looking up the router's
 * SerializationService.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.direct_validate = substitute.getIntent().getBooleanExtra("direct_validate", false);
    substitute.approval_id = substitute.getIntent().getStringExtra("approval_id");
  }
}
