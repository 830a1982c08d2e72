/*
 * Copies the boolean Intent extra "address_management" into the target AddressListActivity. When
 * the extra is absent, getBooleanExtra defaults it to false, which starts the screen in pick mode.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    substitute.address_management = substitute.getIntent().getBooleanExtra("address_management", false);
  }
}
