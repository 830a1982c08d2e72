/*
 * Copies the "order_id" string extra from the launching Intent into the target
 * BalanceOrderDetailActivity. The field is null when the extra is absent.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BalanceOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BalanceOrderDetailActivity substitute = (BalanceOrderDetailActivity)target;
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
  }
}
