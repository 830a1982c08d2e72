/*
 * Supplies the pages of a fragment pager. Each page is a new OrderListFragment built with item_pos
 * and an "order_type" argument of position + 1. Page titles and tab views come from the two-entry
 * title array, whose length getCount also returns. The adapter keeps the last fragment getItem
 * created, and setdata pushes a time range into that fragment and asks it to reload.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorverex.R;
import com.lorverex.fragment.OrderListFragment;

public class OrderFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private static final String[] titles_no_audit = new String[]{"进行中", "已完成"};
    private static final String[] titles = new String[]{"待审批", "进行中", "已完成"};
    private Context mContext;
    private int item_pos;
    private String sttime;
    private String endtime;

    private OrderListFragment orderListFragment;

    public OrderListFragment getOrderListFragment() {
        return orderListFragment;
    }

    public void setOrderListFragment(OrderListFragment orderListFragment) {
        this.orderListFragment = orderListFragment;
    }

    public OrderFragmentAdapter(FragmentManager fm, Context mContext, int item_pos, String sttime, String endtime) {
        super(fm);
        this.sttime = "";
        this.endtime = "";
        this.fm = fm;
        this.mContext = mContext;
        this.item_pos = item_pos;
        this.sttime = sttime;
        this.endtime = endtime;
    }

    /**
     * Called only for pages the FragmentManager does not already hold, so the stored fragment is
     * the last one created, and it is replaced on each call.
     */
    @Override
    public Fragment getItem(int position) {
            orderListFragment = new OrderListFragment(item_pos);
            Bundle bundle = new Bundle();
            // Positions are shifted by one: page 0 gets order_type 1 and page 1 gets 2.
            bundle.putInt("order_type", position + 1);
            orderListFragment.setArguments(bundle);
            return orderListFragment;

    }

    @Override
    public int getCount() {
            return titles_no_audit.length;
    }

    @Override
    public String getPageTitle(int position) {
            return titles_no_audit[position];
    }

    /**
     * Builds a custom tab view whose text matches getPageTitle for the same position.
     */
    public View getTabView(int position) {
        View view = View.inflate(mContext, R.layout.tl_catalog_title_item, null);
        TextView tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
        tv_title_name.setText(titles_no_audit[position]);
        return view;
    }

    /**
     * Needs a fragment from getItem or setOrderListFragment first; with none, orderListFragment is
     * null and the first call throws.
     */
    public void setdata(String startTime,String endTime){
        orderListFragment.setTime_st(startTime);
        orderListFragment.setTime_end(endTime);
        orderListFragment.getdata();
    }

}
