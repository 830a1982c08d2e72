/*
 * Copies the launching Intent's "password_type" int extra into FindPasswordActivity's field, using
 * 0 when the extra is absent; inject must run before the activity reads that field, and target
 * must be a FindPasswordActivity or the cast fails.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindPasswordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FindPasswordActivity substitute = (FindPasswordActivity)target;
        substitute.password_type = substitute.getIntent().getIntExtra("password_type", 0);
        
    }
}
