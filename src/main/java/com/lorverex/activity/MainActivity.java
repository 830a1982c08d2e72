package com.lorverex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.event.CommonEvent;
import com.lorverex.fragment.CatalogGoodsFragment;
import com.lorverex.fragment.HomePageFragment;
import com.lorverex.fragment.UserFragment;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pers.loren.appupdate.AppUpdateUtils;

/**
 * The main screen: four tabs (首页, 目录, 购物车, 我的) over one container. Each tab's fragment is
 * created when first shown and then hidden and shown again. The 我的 tab gets a dot when there
 * are unread messages or orders to deal with.
 */
public class MainActivity extends BaseActivity {

    private static final int TAB_HOME = 0;
    private static final int TAB_CATALOG = 1;
    private static final int TAB_CART = 2;
    private static final int TAB_USER = 3;

    private TextView[] tabViews;
    private View vMainUserPoint;
    private Fragment[] fragments = new Fragment[4];
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);

        tabViews = new TextView[]{
                findViewById(R.id.tv_main_home),
                findViewById(R.id.tv_main_catalog),
                findViewById(R.id.tv_main_cart),
                findViewById(R.id.tv_main_user)};
        vMainUserPoint = findViewById(R.id.v_main_user_point);
        for (int i = 0; i < tabViews.length; i++) {
            int position = i;
            rxViewClicks(tabViews[i]).subscribe(o -> switchTab(position));
        }

        if (savedInstanceState != null) {
            // The tabs restored with the saved state are dropped, as switchTab adds its own.
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                restored.remove(fragment);
            }
            restored.commitNow();
        }
        switchTab(TAB_HOME);
        checkNewVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserPoint();
        if (currentTab == TAB_USER) {
            ((UserFragment) fragments[TAB_USER]).getdata();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void switchTab(int position) {
        if (position == currentTab) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            transaction.add(R.id.fl_main_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        // The switch may come from an event while this screen is in the background (a logout
        // returns to the home tab), after the state has been saved.
        transaction.commitAllowingStateLoss();
        currentTab = position;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
        if (position == TAB_USER) {
            // getdata fills views of the fragment, so its view must exist first.
            fragmentManager.executePendingTransactions();
            ((UserFragment) fragments[TAB_USER]).getdata();
        }
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case TAB_CATALOG:
                return new CatalogGoodsFragment();
            case TAB_CART:
                return (Fragment) ARouter.getInstance().build("/main/cart").navigation();
            case TAB_USER:
                return new UserFragment();
            default:
                return new HomePageFragment();
        }
    }

    /**
     * Posted from the request thread (for example when the session expires), so the tab is
     * switched on the main thread.
     */
    @Subscribe
    public void OnEventChangeTab(CommonEvent.ChangeTabEvent changeTabEvent) {
        runOnUiThread(() -> switchTab(changeTabEvent.tabPosition));
    }

    /**
     * Offers the newer app version when the server has one. Errors are ignored.
     */
    private void checkNewVersion() {
        ApiManager.fetchNewApkInfo()
                .compose(bindUntilDestroy())
                .subscribe(apkVersionBean -> {
                    if (apkVersionBean.getVersion_code() > AppUpdateUtils.getVersionCode(mContext)) {
                        ShowDialog.showSelectDialog(mContext, "发现新版本", apkVersionBean.getVersion_desc(), "立即更新",
                                v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkVersionBean.getApk_url()))));
                    }
                }, throwable -> {
                });
    }

    /**
     * Shows the dot on the 我的 tab when there are unread messages or orders waiting. Errors leave
     * the dot as it was.
     */
    private void getUserPoint() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        Observable.zip(ApiManager.getMessagePoint(params), ApiManager.dealOrderIndicator(new HashMap<>()),
                (messagePointBean, fetchDealOrderBean) -> messagePointBean.isMessage_result()
                        || fetchDealOrderBean.isOrder_point() || fetchDealOrderBean.isNeed_order_point())
                .compose(this.<Boolean>bindUntilDestroy())
                .subscribe(hasPoint -> vMainUserPoint.setVisibility(hasPoint ? View.VISIBLE : View.GONE), throwable -> {
                });
    }
}
