/*
 * Shows the user's purchase requests by putting a RequirementOrderListFragment into the container,
 * under a black-on-white title bar with a back icon and a light status bar.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lorverex.R;
import com.lorverex.fragment.RequirementOrderListFragment;

public class RequirementOrderActivity extends TitleBarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement_order);
        setTitleBarText("我的求购");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        // mActivity is passed so the flags apply to this activity's window decor view.
        setAndroidNativeLightStatusBar(mActivity, true);

        // The fragment is added only on a fresh start; a restored one is kept. commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_requirement_order_container, new RequirementOrderListFragment())
                    .commitAllowingStateLoss();
        }
    }
    /**
     * When dark is true, LIGHT_STATUS_BAR gives dark icons, and when false, LAYOUT_STABLE is used;
     * both modes draw content under the status bar through LAYOUT_FULLSCREEN.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
