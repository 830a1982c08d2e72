/*
 * Shows a paged, pull-to-refresh list of type "2" message details announcing new products. A tap
 * marks the row read when the member's id is not in its read list, then opens GoodsDetailActivity
 * with the row's goods_id. onCreate starts an automatic refresh, and firstResume makes the first
 * onResume skip its own reload so the first page is not requested twice. Later resumes,
 * pull-to-refresh and load-more all share curPage through getNewsList.
 */
package com.lorverex.activity.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.MessageNewProductListAdapter;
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
 * 上新提醒
 */
public class MessageProductInfoActivity extends TitleBarActivity {

    private PtrClassicFrameLayout srMessageNewProductList;
    private AutoRecyclerView rvMessageNewProductList;

    private int curPage = 1;
    /**
     * True only until the first onResume, which the automatic refresh in init already covers.
     */
    private boolean firstResume = true;
    private List<MessageDetailBean.MessageListBean> goodsData = new ArrayList<>();
    private MessageNewProductListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new_product);

        setTitleBarText("资讯");

        srMessageNewProductList = (PtrClassicFrameLayout) findViewById(R.id.sr_message_new_product_list);
        rvMessageNewProductList = (AutoRecyclerView) findViewById(R.id.rv_message_new_product_list);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume because the automatic refresh posted in init already loads page
        // 1.
        if (firstResume) {
            firstResume = false;
            return;
        }
        // Later resumes reset to page 1 so read marks made on the goods screen appear.
        curPage = 1;
        getNewsList(true);
    }

    private void init() {
        rvMessageNewProductList.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter = new MessageNewProductListAdapter(mContext, goodsData);
        rvMessageNewProductList.setAdapter(adapter);
        rvMessageNewProductList.setLoadDataListener(() -> getNewsList(false));
        srMessageNewProductList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getNewsList(true);
            }
        });

        // Posted so the automatic refresh starts after layout.
        srMessageNewProductList.post(() -> srMessageNewProductList.autoRefresh(true));

        adapter.getViewClickSubject().subscribe(integer -> {
            // Ids are matched with surrounding commas, so ",112," does not count as read for
            // member 12.
            if (!goodsData.get(integer).getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
                prepareRead(goodsData.get(integer).getMessage_id());
            }
            Intent intent=new Intent(mContext, GoodsDetailActivity.class);
            // Only goods_id from the row's goods_info is passed to the detail screen.
            intent.putExtra("goods_id",goodsData.get(integer).getGoods_info().getGoods_id());
            startActivity(intent);
        });
    }

    /**
     * 获取新产品上市提醒
     */
    private void getNewsList(boolean isRefresh) {
        Map<String, String> query = new HashMap<>();
        query.put("type", "2");

        ApiManager.getMessageDetailList(curPage, query)
                .compose(bindUntilDestroy())
                .subscribe(messageList -> {
                    srMessageNewProductList.refreshComplete();

                    if (isRefresh) {
                        // Scrolls to the top before the rows are replaced.
                        rvMessageNewProductList.scrollToPosition(0);
                        goodsData.clear();
                        goodsData.addAll(messageList.getMessage_list());
                        rvMessageNewProductList.setLoadDataListener(() -> getNewsList(false));
                        rvMessageNewProductList.getAdapter().notifyDataSetChanged();
                    } else {
                        final int start = goodsData.size();
                        goodsData.addAll(messageList.getMessage_list());
                        rvMessageNewProductList.getAdapter().notifyItemRangeInserted(start, messageList.getMessage_list().size());
                    }

                    // Refreshes set curPage to 1 beforehand, so after a refresh it is 2, and each
                    // load-more moves it up by one.
                    ++curPage;
                    rvMessageNewProductList.loadMoreComplete(!messageList.isHasmore());
                }, err -> {
                    // On error the indicators stop, curPage stays the same, and false keeps
                    // load-more possible for a retry.
                    srMessageNewProductList.refreshComplete();
                    rvMessageNewProductList.loadMoreComplete(false);
                });
    }

    /**
     * Marks one message read; both outcomes are ignored and the call is tied to the lifecycle.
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
