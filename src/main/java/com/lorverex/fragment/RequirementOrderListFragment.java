package com.lorverex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.RequirementOrderListAdapter;
import com.lorverex.entity.RequirementOrderBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's requirement orders. The selected tab sets the order_state filter, and
 * pull-to-refresh and load-more fetch pages from the server.
 */
public class RequirementOrderListFragment extends BaseFragment {
    private static final String[] titles = new String[]{"全部", "未处理", "已处理", "已取消"};
    private AutoRecyclerView rvRequirementOrderList;
    private PtrClassicFrameLayout srRequirementOrderList;
    private TabLayout tlLoadingOrderTabs;
    private List<RequirementOrderBean.OrderGroupListEntity> orderListEntities = new ArrayList<>();
    /**
     * This is the next page to request. It is reset to 1 on every refresh or tab change, and only
     * advanced after a page loads successfully.
     */
    private int curPage = 1;
    /**
     * An empty string requests every state. Tabs 1, 2 and 3 map to "10", "20" and "0", in the same
     * order as titles.
     */
    private String order_state = "";//"10"待处理,"20"已处理,"0"已取消

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        srRequirementOrderList = (PtrClassicFrameLayout) view.findViewById(R.id.sr_requirement_order_list);
        rvRequirementOrderList = (AutoRecyclerView) view.findViewById(R.id.rv_order_list);
        tlLoadingOrderTabs = (TabLayout) view.findViewById(R.id.tl_loading_order_tabs);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        for (String title : titles) {
            tlLoadingOrderTabs.addTab(tlLoadingOrderTabs.newTab().setText(title));
        }
        tlLoadingOrderTabs.setVisibility(View.VISIBLE);
        // Tab 0 is selected before the listener is attached, so this does not start a load. The
        // first load comes from the posted autoRefresh at the end of init.
        tlLoadingOrderTabs.getTabAt(0).select();
        tlLoadingOrderTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing the filter restarts paging, so the new result replaces the old list
                // instead of being appended to it.
                curPage = 1;
                if (tab.getPosition() == 0) {
                    order_state = "";
                }
                if (1 == tab.getPosition()) {
                    order_state = "10";
                }
                if (2 == tab.getPosition()) {
                    order_state = "20";
                }
                if (3 == tab.getPosition()) {
                    order_state = "0";
                }
                srRequirementOrderList.autoRefresh(true);
                getRequirementOrderList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rvRequirementOrderList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        // The adapter is given this same list instance. It must therefore be cleared and filled in
        // place, never reassigned, or the adapter and the click positions would read a stale list.
        RequirementOrderListAdapter adapter = new RequirementOrderListAdapter(mContext, orderListEntities);
        adapter.getViewClickSubject().subscribe(position -> ARouter.getInstance().build("/requirement/order/detail").withString("order_id", orderListEntities.get(position).getOrder_id()).navigation());
        adapter.getLeftClickSubject().subscribe(position -> {
            // An order already marked urgent ("1") only shows a toast, so no second hurry request
            // is sent.
            if (TextUtils.equals("1", orderListEntities.get(position).getIs_urgent())) {
                ShowToast.show("已经加急，请耐心等待");
            } else {
                hurryUpRequirementOrder(position);
            }
        });
        adapter.getRightClickSubject().subscribe(position -> {
            // Cancelling is only sent after the user confirms in the dialog.
            ShowDialog.showSelectDialog(mContext,
                    "取消求购",
                "您确定要取消该求购单么？",
                "",
                v -> cancelRequirementOrder(position));
        });
        rvRequirementOrderList.setAdapter(adapter);
        srRequirementOrderList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getRequirementOrderList(true);
            }
        });
        srRequirementOrderList.post(() -> srRequirementOrderList.autoRefresh(true));
    }

    /**
     * With isRefresh true the page replaces the whole list. With false it is appended after the
     * items already loaded.
     */
    private void getRequirementOrderList(boolean isRefresh) {
        Map<String, String> params = new HashMap<>(1);
        params.put("order_state", order_state);//"10"待处理,"20"已处理,"0"已取消
        final String requestState = order_state;
        ApiManager.getRequirementOrderList(curPage, params).compose(bindUntilDestroy()).subscribe(requirementOrderBean -> {
            if (!TextUtils.equals(requestState, order_state)) {
                return;
            }
            srRequirementOrderList.refreshComplete();
            //将收到的数据添加到当前的页面
            if (isRefresh) {
                curPage = 1;
                orderListEntities.clear();
                orderListEntities.addAll(requirementOrderBean.getOrder_group_list());
                // The load-more listener is only installed after a successful refresh. Scrolling
                // therefore cannot request a later page before page 1 has arrived.
                rvRequirementOrderList.setLoadDataListener(() -> getRequirementOrderList(false));
                rvRequirementOrderList.getAdapter().notifyDataSetChanged();
            } else {
                int oldSize = orderListEntities.size();
                orderListEntities.addAll(requirementOrderBean.getOrder_group_list());
                // Only the new rows are announced. For example, 20 existing items plus 10 new ones
                // gives an insert at position 20 with a count of 10.
                rvRequirementOrderList.getAdapter().notifyItemRangeInserted(oldSize, requirementOrderBean.getOrder_group_list().size());
            }
            curPage++;
            // If the server reports no more pages, load-more is told to finish for good.
            rvRequirementOrderList.loadMoreComplete(!requirementOrderBean.isHasmore());
        }, throwable -> {
            ShowToast.show(throwable);
            srRequirementOrderList.refreshComplete();
            // On failure curPage is not advanced. Load-more stays open, so the next attempt
            // requests the same page again.
            rvRequirementOrderList.loadMoreComplete(false);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void cancelRequirementOrder(int pos) {
        showLoading("正在取消求购单");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_id", orderListEntities.get(pos).getOrder_id());
        ApiManager.cancelRequirement(hashMap)
                .compose(bindLifecycle())
                .subscribe((o) -> {
                    dismissLoading();
                    // "0" is the same code the 已取消 tab filters on. The row is updated locally
                    // rather than the list being reloaded.
                    orderListEntities.get(pos).setOrder_state("0");
                    orderListEntities.get(pos).setState_desc("已取消");
                    rvRequirementOrderList.getAdapter().notifyItemChanged(pos);
                    ShowToast.show("已取消");
                }, t -> {
                    dismissLoading();
                    ShowToast.show(t);
                });
    }

    private void hurryUpRequirementOrder(int pos) {
        showLoading("正在发送加急请求");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_id", orderListEntities.get(pos).getOrder_id());
        ApiManager.hurryRequirement(hashMap)
                .compose(bindLifecycle())
                .subscribe((o) -> {
                    dismissLoading();
                    // Marking the row urgent locally makes the next left click show the "already
                    // urgent" toast instead of sending again.
                    orderListEntities.get(pos).setIs_urgent("1");
                    rvRequirementOrderList.getAdapter().notifyItemChanged(pos);
                    ShowRichToast.show(R.drawable.ic_action_operation_success, "加急请求已发送", "我们会努力为您匹配商品");
                }, t -> {
                    dismissLoading();
                    ShowToast.show(t);
                });
    }
}
