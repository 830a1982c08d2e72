/*
 * Shows a paged, pull-to-refresh list of order groups, split by an outer two-tab row and, for
 * in-progress orders, an inner row of five state tabs. Tab changes, the date popup, onResume and
 * the pull gesture all lead to getOrderList. That method builds its request parameters from the
 * shared fields order_type, state, sttime, endtime and keyword. A refresh replaces the list and
 * turns on load-more, and later pages are appended. Row clicks from OrderListAdapter open the
 * detail route or, after a confirm dialog, reject an order and drop it from the list.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.OrderFragmentAdapter;
import com.lorverex.adapter.OrderListAdapter;
import com.lorverex.entity.OrderBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowRichToast;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.AutoRecyclerView;
import com.google.android.material.tabs.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity {
    private PtrClassicFrameLayout srRequirementOrderList;
    private TabLayout tlLoadingOrderTabs;
    /**
     * Inner tab labels. A tab's position plus one becomes state, so the five tabs give states 1 to
     * 5.
     */
    private static final String[] titles = new String[]{"全部", "待支付", "待发货", "待收货", "待结款"};
    /**
     * Order state sent with the request only when order_type is 1. It is set from item_pos at
     * start and from the inner tab position afterwards.
     */
    private int state = 1;

    /**
     * Next page to request on load-more. A refresh fetches page 1 and leaves this at 2, and each
     * page that arrives adds one.
     */
    private int curPage = 1;

    private OrderListAdapter orderListAdapter;
    private AutoRecyclerView rvOrderList;
    /**
     * Backing list shared with OrderListAdapter by reference, so it is changed in place and the
     * adapter notified rather than the list replaced. Click positions from the adapter index into
     * it.
     */
    private List<OrderBean.OrderGroupListBean> orderListEntities = new ArrayList<>();

    /**
     * Filter values sent on every request, where an empty string means no limit. The date pair is
     * set only through the popup.
     */
    private String sttime = "", endtime = "", keyword = "";
    private PopupWindow mPopWindow;
    private LinearLayout ll_title;
    private LinearLayout ll_ordersearch;

    /**
     * The injector fills this from the launching intent, and it is 0 when the extra is absent. The
     * inner tab row is only shown at start when it is 1.
     */
    @Autowired
    int order_type;
    /**
     * Inner tab to open at start, read by the injector with default 0. It is used only when
     * order_type is 1 and is also handed to OrderFragmentAdapter.
     */
    @Autowired
    int item_pos;
    OrderFragmentAdapter orderFragmentAdapter;
    ViewPager vpOrderContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setAndroidNativeLightStatusBar(mActivity, true);

        tlLoadingOrderTabs = findViewById(R.id.tl_loading_order_tabs);
        srRequirementOrderList = findViewById(R.id.sr_requirement_order_list);
        TabLayout tlOrder = findViewById(R.id.tl_order_tabs);
        rvOrderList = findViewById(R.id.rv_order_list);
        ImageView ivTitleBack = findViewById(R.id.iv_order_title_back);

        ImageView ivTimesearch = findViewById(R.id.iv_timesearch);

        ll_title = findViewById(R.id.ll_title);
        ll_ordersearch = findViewById(R.id.ll_ordersearch);
        ll_ordersearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderSearchActivity.class);
                startActivity(intent);
            }
        });

        ivTimesearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        // Built with the filter values as they are at this moment, which are still empty strings
        // here.
        orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), mContext, item_pos, sttime, endtime);
        // The second argument selects the tab, so order_type 2 opens on the second tab and any
        // other value, including 0, opens on the first.
        tlOrder.addTab(tlOrder.newTab().setText("进行中"), order_type != 2);
        tlOrder.addTab(tlOrder.newTab().setText("已完成"), order_type == 2);

        ivTitleBack.setOnClickListener(v -> closeActivity());

        // Registered after the tabs are added, so the initial selection above does not run it.
        // Later choices set order_type to 1 or 2 and start a refresh, which reaches getOrderList
        // through the pull handler.
        tlOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tlLoadingOrderTabs.setVisibility(View.VISIBLE);
                    order_type = 1;
                    srRequirementOrderList.post(() -> srRequirementOrderList.autoRefresh(true));
                } else {
                    order_type = 2;
                    tlLoadingOrderTabs.setVisibility(View.GONE);
                    srRequirementOrderList.post(() -> srRequirementOrderList.autoRefresh(true));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The inner tabs are always created but only shown at start for order_type 1. item_pos
        // must be 0..4, or getTabAt returns null and select() throws.
        for (String title : titles) {
            tlLoadingOrderTabs.addTab(tlLoadingOrderTabs.newTab().setText(title));
        }
        // Example: order_type 1 and item_pos 2 select the third inner tab and set state to 3. The
        // inner listener is attached further down, so this select() does not fire it.
        if (order_type == 1) {
            tlLoadingOrderTabs.setVisibility(View.VISIBLE);
            tlLoadingOrderTabs.getTabAt(item_pos).select();
            state = item_pos + 1;
        } else {
            tlLoadingOrderTabs.setVisibility(View.GONE);
        }

        rvOrderList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        // The adapter receives the value order_type has at construction.
        orderListAdapter = new OrderListAdapter(mContext, orderListEntities, order_type);
        // Each emitted integer is a list position, and it opens the detail route with that order's
        // approval id.
        orderListAdapter.getViewClickSubject().subscribe(integer -> ARouter.getInstance().build("/order/detail").withString("approval_id", orderListEntities.get(integer).getApproval_id()).navigation());
        // The rejection request runs only after the user confirms the dialog.
        orderListAdapter.getLeftClickSubject().subscribe(integer -> ShowDialog.showSelectDialog(mContext, "驳回订单", "确定要驳回订单吗？", "", v -> confirmToRejectOrder(integer)));
        // Same detail route as a row click, with direct_validate set to true.
        orderListAdapter.getRightClickSubject().subscribe(integer -> ARouter.getInstance().build("/order/detail").withString("approval_id", orderListEntities.get(integer).getApproval_id()).withBoolean("direct_validate", true).navigation());
        rvOrderList.setAdapter(orderListAdapter);

        // Every pull or autoRefresh call ends here and always requests the first page.
        srRequirementOrderList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderList(true);
            }
        });
        // Posted to the view's queue, so it runs after onCreate returns.
        srRequirementOrderList.post(() -> srRequirementOrderList.autoRefresh(true));
        tlLoadingOrderTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0..4 maps to state 1..5, and paging restarts at page 1.
                state = tab.getPosition() + 1;
                curPage = 1;
                srRequirementOrderList.autoRefresh(true);
                getOrderList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * With dark true, the layout extends under the status bar and the light-status-bar flag asks
     * for dark icons. False drops that flag and adds LAYOUT_STABLE. Either call replaces any flags
     * set earlier.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Builds a new popup on each call, prefilled with the current dates. Picking a date only
     * changes the text until a button is pressed. Both buttons write the date fields, start a
     * refresh and dismiss the popup.
     */
    private void showPopupWindow() {
        View popuwView = LayoutInflater.from(this).inflate(R.layout.popup_timesearch, null);
        mPopWindow = new PopupWindow(popuwView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popuwView);

        final TextView tv_sttime = popuwView.findViewById(R.id.tv_sttime);
        final TextView tv_edtime = popuwView.findViewById(R.id.tv_edtime);

        TextView tvNoLimit = popuwView.findViewById(R.id.tv_no_limit);
        TextView tvConfirm = popuwView.findViewById(R.id.tv_confirm);
        tv_sttime.setText(sttime);
        tv_edtime.setText(endtime);
        // Clearing both dates removes the time filter from the next request.
        tvNoLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sttime.setText("");
                tv_edtime.setText("");
                sttime = "";
                endtime = "";
                srRequirementOrderList.autoRefresh(true);
                mPopWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever text is shown becomes the filter, which is empty if no date was picked.
                sttime = tv_sttime.getText().toString();
                endtime = tv_edtime.getText().toString();
                orderFragmentAdapter.notifyDataSetChanged();
                srRequirementOrderList.autoRefresh(true);
                mPopWindow.dismiss();
            }
        });

        tv_sttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(mActivity, 3, tv_sttime, Calendar.getInstance());
            }
        });

        tv_edtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(mActivity, 3, tv_edtime, Calendar.getInstance());
            }
        });

        // Dims the whole window while the popup is open. The dismiss listener restores full
        // opacity however the popup closes.
        backgroundAlpha(0.8f);
        mPopWindow.showAsDropDown(tlLoadingOrderTabs);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });

    }

    /**
     * Alpha 1 is fully opaque, and 0.8 dims the screen behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //显示DatePickerDialog组件
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {

        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId,
                // 绑定监听器
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // monthOfYear is zero-based, hence the +1. No padding is added, so month
                        // index 2 and day 5 give year-3-5.
                        tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }
                // 设置初始日期
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the list from page 1 each time the activity comes back to the foreground.
        srRequirementOrderList.autoRefresh(true);
    }

    /**
     * isRefresh true always asks for page 1 and replaces the list. False asks for curPage and
     * appends.
     */
    private void getOrderList(boolean isRefresh) {
        Map<String, String> info = new HashMap<>();
        // The type sent is order_type plus one: 0 sends 1, 1 sends 2 together with state, and 2
        // sends 3.
        info.put("type", String.valueOf(order_type + 1));
        if (order_type == 1) {
            info.put("state", "" + state);
        }
        info.put("time_st", sttime);
        info.put("time_end", endtime);
        info.put("keyword", keyword);
        ApiManager.getOrderList(isRefresh ? 1 : curPage, info).compose(bindUntilDestroy()).subscribe(orderListEntityBase -> {
            srRequirementOrderList.refreshComplete();
            if (isRefresh) {
                curPage = 1;
                orderListEntities.clear();
                orderListEntities.addAll(orderListEntityBase.getOrder_group_list());
                // Load-more is turned on only after a refresh succeeds, and it then fetches the
                // following pages.
                rvOrderList.setLoadDataListener(() -> getOrderList(false));
                rvOrderList.getAdapter().notifyDataSetChanged();
            } else {
                int curSize = orderListEntities.size();
                orderListEntities.addAll(orderListEntityBase.getOrder_group_list());
                // Only the new rows are announced, starting at the old size. For example, 10 rows
                // plus a page of 10 inserts positions 10 to 19.
                rvOrderList.getAdapter().notifyItemRangeInserted(curSize, orderListEntityBase.getOrder_group_list().size());
            }
            curPage++;
            // Passes true when hasmore is false, which marks the end of paging.
            rvOrderList.loadMoreComplete(!orderListEntityBase.isHasmore());
        }, throwable -> {
            // Both indicators are stopped on failure so the list can be pulled or scrolled again.
            // curPage is left unchanged, so the same page is asked for next.
            srRequirementOrderList.refreshComplete();
            rvOrderList.loadMoreComplete(false);
            ShowToast.show(throwable);
        });
    }

    /**
     * position is the index captured when the button was tapped. On success that row is removed
     * and the whole list is redrawn.
     */
    private void confirmToRejectOrder(int position) {
        showLoading("正在驳回订单");
        Map<String, String> info = new HashMap<>();
        info.put("approval_id", orderListEntities.get(position).getApproval_id());
        ApiManager.rejectOrder(info).compose(bindUntilDestroy()).subscribe(o -> {
            dismissLoading();
            ShowRichToast.show(R.drawable.ic_action_resist_operation, "审批被驳回", "业务员需要重新核对");
            orderListEntities.remove(position);
            rvOrderList.getAdapter().notifyDataSetChanged();
        }, throwable -> {
            dismissLoading();
            ShowToast.show(throwable);
        });
    }
}
