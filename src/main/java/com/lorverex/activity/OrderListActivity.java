/*
 * Shows a paged list of order groups filtered by the keyword passed in the "key" extra. A
 * pull-to-refresh triggers getOrderList(true), which requests page 1 and replaces the list. After
 * the first successful refresh, the recycler's load-more callback calls getOrderList(false) for
 * the next page, which appends. curPage tracks the next page to request, and loadGeneration lets a
 * refresh discard replies from requests started earlier. Tapping a row opens the order detail
 * route with that row's approval_id.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.OrderListAdapter;
import com.lorverex.entity.OrderBean;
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

public class OrderListActivity extends BaseActivity {

    private AutoRecyclerView rvOrderList;
    private PtrClassicFrameLayout srRequirementOrderList;

    /**
     * Next page to request on load-more; it starts at 1 and is set one past the last page loaded.
     */
    private int curPage = 1;
    /**
     * Bumped on each refresh; every request captures it and ignores its reply if a newer refresh
     * began meanwhile.
     */
    private int loadGeneration = 0;
    private String keyword = "";

    private OrderListAdapter orderListAdapter;
    private List<OrderBean.OrderGroupListBean> orderListEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orderlist);
        setAndroidNativeLightStatusBar(this.mActivity, true);
        rvOrderList = (AutoRecyclerView) findViewById(R.id.rv_order_list);
        srRequirementOrderList = findViewById(R.id.sr_requirement_order_list);

        ImageView iv_order_title_back = findViewById(R.id.iv_order_title_back);
        // May be null when the extra is absent; it is sent as the keyword parameter as is.
        keyword = getIntent().getStringExtra("key");
        // A grid with one span lays items out as a single vertical column.
        rvOrderList.setLayoutManager(new GridLayoutManager(mContext, 1, LinearLayoutManager.VERTICAL, false));
        orderListAdapter =new OrderListAdapter(mContext, orderListEntities, 1);
        rvOrderList.setAdapter(orderListAdapter);
        // The subject emits the tapped position, which indexes the shared orderListEntities list.
        orderListAdapter.getViewClickSubject().subscribe(index -> {
            ARouter.getInstance().build("/order/detail")
                    .withString("approval_id", orderListEntities.get(index).getApproval_id())
                    .navigation();
        });
        srRequirementOrderList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderList(true);
            }
        });
        // Starts the first load at once, through the same handler a manual pull uses.
        srRequirementOrderList.autoRefresh(true);
        iv_order_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    //状态栏文字的颜色
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // Fullscreen layout lets content draw under the status bar, and the light-status-bar
            // flag asks for dark icons on it; only true is passed here.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
    private void getOrderList(boolean clearOld) {
        Map<String, String> params = new HashMap<>();
        // Only keyword filters the query; the other filters are sent empty.
        params.put("type", "");
        params.put("state", "");
        params.put("time_st", "");
        params.put("time_end", "");
        params.put("keyword", keyword);
        if (clearOld) {
            loadGeneration++;
        }
        int generation = loadGeneration;
        ApiManager.getOrderList(clearOld ? 1 : curPage, params)
                .subscribe(orderListBean -> {
                    // Example: a load-more captured generation 3, then a refresh raised it to 4.
                    // The load-more reply is dropped, so it cannot append onto the fresh first
                    // page.
                    if (generation != loadGeneration) {
                        return;
                    }
                    srRequirementOrderList.refreshComplete();
                    if (clearOld) {
                        orderListEntities.clear();
                        orderListEntities.addAll(orderListBean.getOrder_group_list());
                        // Load-more is enabled only once the first page is in.
                        rvOrderList.setLoadDataListener(() -> getOrderList(false));
                        rvOrderList.getAdapter().notifyDataSetChanged();
                    } else {
                        int curLen = orderListEntities.size();
                        orderListEntities.addAll(orderListBean.getOrder_group_list());
                        // Notifies just the appended range, starting at the old size, so existing
                        // rows are not rebound.
                        rvOrderList.getAdapter().notifyItemRangeInserted(curLen, orderListBean.getOrder_group_list().size());
                    }
                    // After a refresh curPage becomes 2. Each load-more then requests curPage and
                    // advances it, for example from 2 to 3.
                    curPage = (clearOld ? 1 : curPage) + 1;
                    // Passes the inverse of hasmore, so the recycler learns whether pages remain.
                    rvOrderList.loadMoreComplete(!orderListBean.isHasmore());
                }, e -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srRequirementOrderList.refreshComplete();
                    // On error the recycler is told more may remain, which leaves load-more open
                    // for another try.
                    rvOrderList.loadMoreComplete(false);
                    ShowToast.show(e);
                });
    }
}
