/*
 * Keeps the xgcp page indicator on GoodsDetailActivity in step with its ViewPager by moving it to
 * each newly selected page position.
 */
package com.lorverex.activity.goods;

import androidx.viewpager.widget.ViewPager;

class XgcpIndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    final GoodsDetailActivity activity;

    XgcpIndicatorPageListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.main_home_entrance_indicator_xgcp.setCurrentIndicator(position);
    }
}
