/*
 * Shows the available and total credit quota above a tabbed pager of balance fragments. onCreate
 * wires the TabLayout to the ViewPager, then fetches the quota figures once. On failure it shows a
 * toast and closes the screen.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorverex.R;
import com.lorverex.adapter.BalanceFragmentAdapter;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ShowToast;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 额度
 */
public class BalanceActivity extends TitleBarActivity {
    private TextView tvBalanceAvailableQuota;
    private TextView tvBalanceTotalQuota;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarBackgroundColor(R.color.transparent);
        setContentViewWithoutPadding(R.layout.activity_balance);

        tvBalanceAvailableQuota = findViewById(R.id.tv_balance_available_quota);
        tvBalanceTotalQuota = findViewById(R.id.tv_balance_total_quota);

        TabLayout tabLayout = findViewById(R.id.tl_balance_tabs);
        ViewPager viewPager = findViewById(R.id.vp_balance_container);

        BalanceFragmentAdapter balanceFragmentAdapter = new BalanceFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(balanceFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);

        fetchBalanceInfo();
    }

    private void fetchBalanceInfo() {
        showLoading("正在获取可用额度");

        Map<String, String> map = new HashMap<>();
        // Requests page 1 with type "1". Only the two quota fields of the response are used here.
        map.put("type", "1");

        ApiManager
                .getBalanceOrderList(1, map)
                .subscribe(bean -> {
                    dismissLoading();
                    // Both amounts go through DecimalFormatUtil.formatNormal and are prefixed with
                    // ￥. The total also carries the "总额度:" label.
                    tvBalanceAvailableQuota.setText(
                            String.format(Locale.CHINA, "￥%s", DecimalFormatUtil.formatNormal(bean.getAvailable_quota())));
                    tvBalanceTotalQuota.setText(
                            String.format(Locale.CHINA, "总额度:￥%s", DecimalFormatUtil.formatNormal(bean.getTotal_quota())));
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                    // The screen closes when the quota can't be loaded, so it never shows empty
                    // figures.
                    closeActivity();
                });
    }
}
