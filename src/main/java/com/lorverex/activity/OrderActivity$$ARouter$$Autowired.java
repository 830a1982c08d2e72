/*
 * Copies the order_type and item_pos int extras from the launching intent into an OrderActivity,
 * using 0 for any absent extra. inject must receive an OrderActivity, or the cast throws.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    substitute.order_type = substitute.getIntent().getIntExtra("order_type", 0);
    substitute.item_pos = substitute.getIntent().getIntExtra("item_pos", 0);
  }
}
