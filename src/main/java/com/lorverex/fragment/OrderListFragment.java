package com.lorverex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.OrderListAdapter;
import com.lorverex.entity.OrderBean;
import com.lorverex.event.OrderRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.AutoRecyclerView;
import com.google.android.material.tabs.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * One page of the online order list. The "order_type" argument is 1 for orders in progress and 2
 * for finished ones. Orders in progress get a second tab row that filters by state, starting at
 * the tab item_pos.
 */
public class OrderListFragment extends BaseFragment {
    /**
     * A tab's index plus one is the state sent in the request, as in OrderActivity.
     */
    private static final String[] titles = new String[]{"全部", "待支付", "待发货", "待收货", "待结款"};

    private PtrClassicFrameLayout srOrderList;
    private AutoRecyclerView rvOrderList;
    private TabLayout tlLoadingOrderTabs;
    private List<OrderBean.OrderGroupListBean> orderListEntities = new ArrayList<>();

    private int item_pos;
    private int order_type = 1;
    private int state = 1;
    /**
     * This is the next page to request. It is reset to 1 before every full reload and only advanced
     * after a successful response.
     */
    private int curPage = 1;
    private int loadGeneration = 0;
    private String time_st = "";
    private String time_end = "";

    public OrderListFragment() {
    }

    public OrderListFragment(int item_pos) {
        this.item_pos = item_pos;
    }

    public void setTime_st(String time_st) {
        this.time_st = time_st;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        srOrderList = (PtrClassicFrameLayout) view.findViewById(R.id.sr_requirement_order_list);
        rvOrderList = (AutoRecyclerView) view.findViewById(R.id.rv_order_list);
        tlLoadingOrderTabs = (TabLayout) view.findViewById(R.id.tl_loading_order_tabs);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            order_type = bundle.getInt("order_type", 1);
        }

        if (order_type == 1) {
            for (String title : titles) {
                tlLoadingOrderTabs.addTab(tlLoadingOrderTabs.newTab().setText(title));
            }
            tlLoadingOrderTabs.setVisibility(View.VISIBLE);
            // Selected before the listener is attached, so this does not start a load.
            tlLoadingOrderTabs.getTabAt(item_pos).select();
            state = item_pos + 1;
            tlLoadingOrderTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    state = tab.getPosition() + 1;
                    srOrderList.autoRefresh(true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            tlLoadingOrderTabs.setVisibility(View.GONE);
        }

        rvOrderList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        OrderListAdapter adapter = new OrderListAdapter(mContext, orderListEntities, order_type);
        adapter.getViewClickSubject().subscribe(position -> ARouter.getInstance().build("/order/detail").withString("approval_id", orderListEntities.get(position).getApproval_id()).navigation());
        rvOrderList.setAdapter(adapter);

        srOrderList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getOrderList(true);
            }
        });
        srOrderList.post(() -> srOrderList.autoRefresh(true));
    }

    /**
     * Reloads from page 1 with the current time range.
     */
    public void getdata() {
        if (srOrderList != null) {
            srOrderList.autoRefresh(true);
        }
    }

    /**
     * With isRefresh true the page replaces the list and load-more is re-armed. With false the new
     * page is appended.
     */
    private void getOrderList(boolean isRefresh) {
        Map<String, String> info = new HashMap<>();
        // As in OrderActivity, the type parameter is order_type plus one.
        info.put("type", String.valueOf(order_type + 1));
        if (order_type == 1) {
            info.put("state", "" + state);
        }
        info.put("time_st", time_st);
        info.put("time_end", time_end);
        info.put("keyword", "");
        if (isRefresh) {
            loadGeneration++;
        }
        int generation = loadGeneration;
        ApiManager.getOrderList(curPage, info)
                .compose(this.<OrderBean>bindUntilDestroy())
                .subscribe(orderBean -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srOrderList.refreshComplete();
                    if (isRefresh) {
                        orderListEntities.clear();
                        orderListEntities.addAll(orderBean.getOrder_group_list());
                        rvOrderList.setLoadDataListener(() -> getOrderList(false));
                        rvOrderList.getAdapter().notifyDataSetChanged();
                    } else {
                        int curSize = orderListEntities.size();
                        orderListEntities.addAll(orderBean.getOrder_group_list());
                        rvOrderList.getAdapter().notifyItemRangeInserted(curSize, orderBean.getOrder_group_list().size());
                    }
                    curPage++;
                    rvOrderList.loadMoreComplete(!orderBean.isHasmore());
                }, throwable -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srOrderList.refreshComplete();
                    rvOrderList.loadMoreComplete(false);
                    ShowToast.show(throwable);
                });
    }

    /**
     * An order changed on the detail screen, so the list is loaded again.
     */
    @Subscribe
    public void onEventUpdateOrder(OrderRelationEvent.UpdateOrder updateOrder) {
        getdata();
    }
}
