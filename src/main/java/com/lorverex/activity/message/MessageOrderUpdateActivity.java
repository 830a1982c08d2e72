/*
 * Shows a paged, pull-to-refresh list of type "1" message details for order updates. Tapping a row
 * marks it read when the member's id is missing from its read list, then opens the /order/detail
 * route with the order's approval_id. Pull-to-refresh, load-more and every onResume all go through
 * getNewsList, which reads and advances the shared curPage. A failed request leaves the list as it
 * was and only stops the loading indicators.
 */
package com.lorverex.activity.message;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.adapter.MessageOrderUpdateListAdapter;
import com.lorverex.entity.MessageDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.UserInfoUtil;
import com.fionera.base.widget.AutoRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单更新LIST
 */
public class MessageOrderUpdateActivity extends TitleBarActivity {

    private PtrClassicFrameLayout srMessageOrderUpdateList;
    private AutoRecyclerView rvMessageOrderUpdateList;

    /**
     * Page sent by the next getNewsList call; set to 1 before each refresh.
     */
    private int curPage = 1;
    private List<MessageDetailBean.MessageListBean> goodsData = new ArrayList<>();
    private MessageOrderUpdateListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_order_update);

        setTitleBarText("订单更新消息");

        srMessageOrderUpdateList = (PtrClassicFrameLayout) findViewById(R.id.sr_message_order_update_list);
        rvMessageOrderUpdateList = (AutoRecyclerView) findViewById(R.id.rv_message_order_update_list);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so rows read on the detail screen show as read when
        // the user returns.
        curPage = 1;
        getNewsList(true);
    }

    private void init() {
        rvMessageOrderUpdateList.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter = new MessageOrderUpdateListAdapter(mContext, goodsData);
        rvMessageOrderUpdateList.setAdapter(adapter);
        rvMessageOrderUpdateList.setLoadDataListener(() -> getNewsList(false));
        srMessageOrderUpdateList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getNewsList(true);
            }
        });

        // Posted so the refresh animation and first load start after layout.
        srMessageOrderUpdateList.post(() -> srMessageOrderUpdateList.autoRefresh(true));

        adapter.getViewClickSubject().subscribe(integer -> {
            // Ids are matched with surrounding commas, so id 12 is not treated as read because
            // ",112," is present.
            if (!goodsData.get(integer).getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
                prepareRead(goodsData.get(integer).getMessage_id());
            }
            // approval_id is taken from the row's order_info and is the only value passed to the
            // detail route.
            ARouter.getInstance()
                    .build("/order/detail")
                    .withString("approval_id", goodsData.get(integer).getOrder_info().getApproval_id())
                    .navigation();
        });
    }

    /**
     * 获取订单更新消息
     */
    private void getNewsList(boolean isRefresh) {
        Map<String, String> query = new HashMap<>();
        query.put("type", "1");

        // curPage is read when the request is sent, not captured, so a refresh started meanwhile
        // can change which page is counted next.
        ApiManager.getMessageDetailList(curPage, query)
                .compose(bindUntilDestroy())
                .subscribe(messageList -> {
                    srMessageOrderUpdateList.refreshComplete();

                    if (isRefresh) {
                        // Scrolls to the top before replacing the rows, so a refresh does not
                        // leave the view deep in old data.
                        rvMessageOrderUpdateList.scrollToPosition(0);
                        goodsData.clear();
                        goodsData.addAll(messageList.getMessage_list());
                        rvMessageOrderUpdateList.setLoadDataListener(() -> getNewsList(false));
                        rvMessageOrderUpdateList.getAdapter().notifyDataSetChanged();
                    } else {
                        final int start = goodsData.size();
                        goodsData.addAll(messageList.getMessage_list());
                        rvMessageOrderUpdateList.getAdapter().notifyItemRangeInserted(start, messageList.getMessage_list().size());
                    }

                    // After a refresh the next page is 2; each load-more adds one, so page 2 leads
                    // to 3.
                    curPage = isRefresh ? 2 : curPage + 1;
                    rvMessageOrderUpdateList.loadMoreComplete(!messageList.isHasmore());
                }, err -> {
                    // On error the indicators stop, and passing false keeps further loading
                    // possible; curPage is not advanced.
                    srMessageOrderUpdateList.refreshComplete();
                    rvMessageOrderUpdateList.loadMoreComplete(false);
                });
    }

    /**
     * Marks a single message read; success and error are both ignored.
     */
    private void prepareRead(String messageId) {
        Map<String, String> param = new HashMap<>();
        param.put("message_id_list", messageId);

        ApiManager
                .readMessage(param)
                .compose(bindLifecycle())
                .subscribe(success -> {}, err -> {});
    }
}
