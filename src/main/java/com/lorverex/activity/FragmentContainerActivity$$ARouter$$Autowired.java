/*
 * Copies the launching Intent's "fragment_type" and "keyword" string extras into
 * FragmentContainerActivity's fields, leaving null for any missing extra; inject must run before
 * onCreate uses fragment_type as a route path.
 */
package com.lorverex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentContainerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FragmentContainerActivity substitute = (FragmentContainerActivity)target;
        substitute.fragment_type = substitute.getIntent().getStringExtra("fragment_type");
        substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    }
}
