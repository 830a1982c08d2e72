/*
 * Copies the "requirement_info" parcelable extra from the target activity's launch intent into its
 * requirement_info field when inject runs.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.entity.transmission.RequirementBean;

public class RequirementDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails unless target is a RequirementDetailActivity.
    RequirementDetailActivity substitute = (RequirementDetailActivity)target;
    substitute.requirement_info = substitute.getIntent().getParcelableExtra("requirement_info");
  }
}
