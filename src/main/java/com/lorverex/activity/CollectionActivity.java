/*
 * Shows the user's collections in a ViewPager backed by CollectionFragmentAdapter. The screen
 * opens on the page index in collection_type, and the tab strip is hidden. A toolbar menu item
 * toggles edit mode by flipping isEdit and posting it as CollectionRelationEvent.ChangeEditMode on
 * the default EventBus. collection_type stays 0, the first page, unless the ARouter injector fills
 * it.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorverex.R;
import com.lorverex.adapter.CollectionFragmentAdapter;
import com.lorverex.event.CollectionRelationEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class CollectionActivity extends TitleBarActivity {

    /**
     * Starts false. The menu title is chosen from the old value before the flip, so the first tap
     * shows the done label and posts true.
     */
    private boolean isEdit;

    @Autowired
    int collection_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        setTitleBarText("我的收藏");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this,true);
        mTitleBar.getToolbar().inflateMenu(R.menu.menu_collection_list);

        mTitleBar.getToolbar().setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_collection_list_edit) {
                MenuItem menuItem = mTitleBar.getToolbar().getMenu().findItem(R.id.menu_collection_list_edit);

                // The title names the action the next tap will perform: edit when leaving edit
                // mode, done when entering it.
                menuItem.setTitle(isEdit ? "编辑" : "完成");

                isEdit = !isEdit;
                sendEditNotification();
                return true;
            } else {
                return false;
            }
        });

        TabLayout tabLayout = findViewById(R.id.tl_collection_tabs);
        ViewPager viewPager = findViewById(R.id.vp_collection_container);

        CollectionFragmentAdapter adapter = new CollectionFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // The tabs stay linked to the pager even though hidden, so collection_type alone picks the
        // starting page.
        tabLayout.setVisibility(View.GONE);

        viewPager.setCurrentItem(collection_type);
    }

    private void sendEditNotification() {
        EventBus.getDefault().post(new CollectionRelationEvent.ChangeEditMode(isEdit));
    }

    /**
     * With dark true, it requests dark status-bar icons (LIGHT_STATUS_BAR, API 23+) and lets the
     * layout extend under the status bar.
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
