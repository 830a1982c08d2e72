/*
 * Fills the target activity's cart_from and cart_info fields from the same-named string extras of
 * its launch Intent, after looking up the router's SerializationService. The target passed in must
 * be an OrderConfirmActivity, or the cast throws.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    substitute.cart_from = substitute.getIntent().getStringExtra("cart_from");
    substitute.cart_info = substitute.getIntent().getStringExtra("cart_info");
  }
}
