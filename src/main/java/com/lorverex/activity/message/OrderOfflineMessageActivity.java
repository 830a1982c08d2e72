/*
 * Lists the member's messages of one server-side type in pages, with pull-to-refresh and
 * load-more, and opens the related order detail when a row is tapped. curPage is shared between
 * the load-more listener and getNewsList. The listener advances it before the request, a refresh
 * resets it to 1, and a failed load-more steps it back. Tapping a row also sends a read request
 * whose result is ignored, but only when the member's id is not yet in the row's read list.
 * autoRefresh runs at the end of onCreate and again in onResume.
 */
package com.lorverex.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.activity.order.OrderOfflineDetailActivity;
import com.lorverex.adapter.message.MessageOrderOfflineAdapter;
import com.lorverex.entity.MessageDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.UserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderOfflineMessageActivity extends TitleBarActivity {
    private RecyclerView rv_list;
    private SmartRefreshLayout refreshLayout;
    private MessageOrderOfflineAdapter messageOrderOfflineAdapter;
    /**
     * 1-based number of the page most recently requested.
     */
    private int curPage = 1;
    private List<MessageDetailBean.MessageListBean> messageListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_orderoffline);
        setTitleBarText("成交订单消息");
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        messageOrderOfflineAdapter = new MessageOrderOfflineAdapter(mContext, messageListBeanList);
        rv_list.setAdapter(messageOrderOfflineAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNewsList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the call so getNewsList asks for the next page, and
                // the error path undoes this.
                curPage++;
                getNewsList(false);
            }
        });

        messageOrderOfflineAdapter.setOnItemClickListener(new MessageOrderOfflineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // read_member_id is matched as a comma-wrapped id list, so searching for ",id,"
                // avoids partial hits. For member 12, ",5,12," matches but ",112," does not.
                if (!messageListBeanList.get(position).getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
                    prepareRead(messageListBeanList.get(position).getMessage_id());
                }
                // The detail screen opens whether or not a read request was sent, and it gets the
                // order id under the key "id".
                Intent intent = new Intent(mContext, OrderOfflineDetailActivity.class);
                intent.putExtra("id", messageListBeanList.get(position).getOrder_id());
                startActivity(intent);

            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * When isRefresh is true, this loads page 1 and replaces the list. When it is false, it
     * appends page curPage to the rows already shown.
     */
    private void getNewsList(final boolean isRefresh) {
        if (isRefresh) {
            curPage = 1;
            // A refresh turns load-more back on, since finishLoadMoreWithNoMoreData may have
            // turned it off at the end of an earlier list.
            refreshLayout.setNoMoreData(false);
        }

        Map<String, String> args = new HashMap<>();
        args.put("type", "31");

        ApiManager.getMessageDetailList(curPage, args)
                .compose(bindUntilDestroy())
                .subscribe(messageInfoBean -> {
                    refreshLayout.finishRefresh();
                    if (isRefresh) {
                        messageListBeanList.clear();
                    }
                    // hasmore sets the footer state. true ends this load normally, while false
                    // marks the list as exhausted, so no further load-more fires until a refresh
                    // resets it.
                    if (messageInfoBean.isHasmore()) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    messageListBeanList.addAll(messageInfoBean.getMessage_list());
                    rv_list.getAdapter().notifyDataSetChanged();
                    // Only a refresh scrolls back to the top; an appended page leaves the scroll
                    // position unchanged.
                    if (isRefresh) {
                        rv_list.smoothScrollToPosition(0);
                    }
                }, throwable -> {
                    // Both indicators are stopped as failed because one error handler serves both
                    // refresh and load-more.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    // This undoes the load-more increment so a retry asks for the same page. A
                    // refresh leaves curPage at 1.
                    if (!isRefresh) {
                        curPage--;
                    }
                    try {
                        throwable.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    private void prepareRead(String messageId) {
        Map<String, String> args = new HashMap<>();
        args.put("message_id_list", messageId);

        // Both the result and the error are ignored, so nothing in the shown list changes here.
        ApiManager.readMessage(args)
                .compose(bindLifecycle())
                .subscribe(o -> {

                }, throwable -> {

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is fetched again after returning from the
        // detail screen.
        refreshLayout.autoRefresh();
    }
}
