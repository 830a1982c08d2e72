/*
 * Hosts one fragment chosen by the "fragment_type" route path: ARouter builds it, and for the
 * "/main/goods" route the keyword goes in as the "keyword" argument. The fragment is added to
 * rl_container_base only on first creation; after recreation the fragment manager restores the one
 * added before.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;

public class FragmentContainerActivity extends BaseActivity {

    String fragment_type;
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build(fragment_type).navigation();
        if (TextUtils.equals("/main/goods", fragment_type)) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            fragment.setArguments(bundle);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.rl_container_base, fragment).
                    commit();
        }

    }
}
