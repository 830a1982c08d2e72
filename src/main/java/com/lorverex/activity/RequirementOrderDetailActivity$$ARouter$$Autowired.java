/*
 * Fills the order_id field of a RequirementOrderDetailActivity from the "order_id" string extra of
 * the Intent that started it, whenever ARouter runs injection on that activity instance.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RequirementOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects inject to receive only a RequirementOrderDetailActivity; any other target
    // throws ClassCastException.
    RequirementOrderDetailActivity substitute = (RequirementOrderDetailActivity)target;
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
  }
}
