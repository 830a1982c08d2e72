/*
 * Shows a paged list of balance orders with pull-to-refresh and load-more. The balance_type
 * argument picks the list and goes to the request shifted by one. A refresh resets the page to 1,
 * replaces the list, and bumps a generation counter, so responses from older requests are dropped.
 * Load-more appends the next page, and its listener is installed only after the first successful
 * refresh. Tapping a row opens the detail route with that order's id.
 */
package com.lorverex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.BalanceListAdapter;
import com.lorverex.entity.BalanceOrderBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.AutoRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceListFragment extends BaseFragment {

    private PtrClassicFrameLayout srBalanceList;
    private AutoRecyclerView rvBalanceList;

    private List<BalanceOrderBean.OrderListEntity> orderListEntities = new ArrayList<>();
    /**
     * Read from the arguments and also handed to the adapter; the request sends it plus one.
     */
    private int balance_type = 0;
    /**
     * The page the next request will ask for: reset to 1 on refresh and advanced only after a
     * successful response.
     */
    private int curPage = 1;
    /**
     * Bumped on each refresh; a response whose captured value no longer matches is ignored.
     */
    private int loadGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_list, container, false);
        srBalanceList = view.findViewById(R.id.sr_balance_list);
        rvBalanceList = view.findViewById(R.id.rv_balance_list);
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
            // getInt returns 0 when the key is absent, so the type defaults to 0.
            balance_type = bundle.getInt("balance_type");
        }

        srBalanceList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getBalanceList(true);
            }
        });

        BalanceListAdapter adapter = new BalanceListAdapter(mContext, orderListEntities, balance_type);
        // The click emits a row position, which indexes the same list the adapter shows.
        adapter.getViewClickSubject().subscribe(integer -> ARouter.getInstance().build("/balance/detail")
                .withString("order_id", orderListEntities.get(integer).getOrder_id())
                .navigation());
        rvBalanceList.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false));
        rvBalanceList.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        rvBalanceList.addItemDecoration(itemDecoration);

        // Posting waits until the view is attached; autoRefresh then calls onRefreshBegin, which
        // starts the first load.
        srBalanceList.post(() -> srBalanceList.autoRefresh(true));
    }

    private void getBalanceList(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // For example, balance_type 0 sends type "1".
        params.put("type", String.valueOf(balance_type + 1));
        if (isRefresh) {
            loadGeneration++;
        }
        // Load-more leaves the counter alone, so a load-more that is in flight when a refresh
        // starts is discarded, while a refresh is never cancelled by a load-more.
        int generation = loadGeneration;
        ApiManager.getBalanceOrderList(curPage, params)
                .subscribe(bean -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srBalanceList.refreshComplete();
                    if (isRefresh) {
                        orderListEntities.clear();
                        orderListEntities.addAll(bean.getOrder_list());
                        // Installing the listener here means no load-more can fire before the
                        // first page has arrived.
                        rvBalanceList.setLoadDataListener(() -> getBalanceList(false));
                        rvBalanceList.getAdapter().notifyDataSetChanged();
                    } else {
                        // The old size is where insertion starts: with 20 rows and 10 new, rows 20
                        // to 29 are reported as inserted.
                        int itemCount = orderListEntities.size();
                        orderListEntities.addAll(bean.getOrder_list());
                        rvBalanceList.getAdapter().notifyItemRangeInserted(itemCount, bean.getOrder_list().size());
                    }
                    // After a refresh of page 1 this becomes 2, so the next load-more asks for
                    // page 2.
                    curPage++;
                    // Passes true when the server says there are no more pages.
                    rvBalanceList.loadMoreComplete(!bean.isHasmore());
                }, e -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srBalanceList.refreshComplete();
                    // curPage is not advanced on failure, so a retry asks for the same page again.
                    rvBalanceList.loadMoreComplete(false);
                    ShowToast.show(e);
                });
    }
}
