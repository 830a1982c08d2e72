/*
 * Shows a paged news list with pull-to-refresh and load-more. onCreate styles the title bar, binds
 * the two views and calls init. init wires the adapter, click-to-detail navigation, dividers and
 * both paging callbacks, then starts an automatic refresh. getNewsList either replaces the shared
 * newsData list with page 1 or appends the next page, and it advances curPage only after a
 * response succeeds.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.NewsListAdapter;
import com.lorverex.entity.NewsBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.AutoRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListActivity extends TitleBarActivity {

    // injected from the "title" intent extra
    String title;

    private PtrClassicFrameLayout srNewsList;
    private AutoRecyclerView rvNewsList;

    /**
     * Next page a load-more will request. After the first refresh loads page 1 it is 2; a
     * successful load-more of page 2 makes it 3.
     */
    private int curPage = 1;
    /**
     * The adapter holds this same instance, so it is only mutated in place and never reassigned.
     * Click positions index into it.
     */
    private List<NewsBean.NewsListBean> newsData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        setTitleBarText(title);
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this, true);

        srNewsList = findViewById(R.id.sr_news_list);
        rvNewsList = findViewById(R.id.rv_news_list);
        init();
    }

    private void init() {
        rvNewsList.setLayoutManager(new GridLayoutManager(mContext, 1));
        NewsListAdapter newsListAdapter = new NewsListAdapter(mContext, newsData);
        // The subject emits the clicked position. The news id and url of the item at that position
        // are passed to the web route.
        newsListAdapter.getViewClickSubject().subscribe(integer -> ARouter.getInstance()
                .build("/general/web")
                .withInt("web_type", 1000)
                .withString("news_id", newsData.get(integer).getNews_id())
                .withString("web_title", "资讯详情")
                .withString("web_content", newsData.get(integer).getUrl())
                .navigation());
        rvNewsList.setAdapter(newsListAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        rvNewsList.addItemDecoration(dividerItemDecoration);
        // Load-more never clears the list and always asks for curPage.
        rvNewsList.setLoadDataListener(() -> getNewsList(false));
        srNewsList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always fetches page 1; curPage is reset only once it succeeds.
                getNewsList(true);
            }
        });
        // Posting defers autoRefresh until the view is attached. That fires onRefreshBegin, so the
        // first page is loaded through the refresh path.
        srNewsList.post(() -> srNewsList.autoRefresh(true));
    }

    private void getNewsList(boolean clearList) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        // Pages hold 10 items.
        ApiManager.getNewsList(clearList ? 1 : curPage, 10, params)
                .compose(bindLifecycle())
                .subscribe(newsDataInfo -> {
                    srNewsList.refreshComplete();
                    if (clearList) {
                        // Jumps to the top before the old items are replaced, so the view is not
                        // left scrolled past the new list's end.
                        rvNewsList.scrollToPosition(0);
                        newsData.clear();
                        newsData.addAll(newsDataInfo.getNews_list());
                        rvNewsList.setLoadDataListener(() -> getNewsList(false));
                        rvNewsList.getAdapter().notifyDataSetChanged();
                    } else {
                        // Notifies only the appended range. With 10 items held and 10 received,
                        // this inserts positions 10 to 19.
                        int curSize = newsData.size();
                        newsData.addAll(newsDataInfo.getNews_list());
                        rvNewsList.getAdapter().notifyItemRangeInserted(curSize, newsDataInfo.getNews_list().size());
                    }
                    // After a refresh curPage becomes 2. After a load-more of page 3 it becomes 4.
                    curPage = (clearList ? 1 : curPage) + 1;
                    // Passes true when the server reports no further pages.
                    rvNewsList.loadMoreComplete(!newsDataInfo.isHasmore());
                }, throwable -> {
                    ShowToast.show(throwable);
                    srNewsList.refreshComplete();
                    // curPage is left unchanged on failure, so the next load-more requests the
                    // same page again.
                    if (!clearList) rvNewsList.loadMoreComplete(false);
                });

    }


    /**
     * 设置顶部状态栏是否为浅色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean isOn) {
        // setSystemUiVisibility replaces every flag at once, so the off branch drops
        // LIGHT_STATUS_BAR. Both branches keep LAYOUT_FULLSCREEN, so content stays drawn under the
        // status bar.
        View decorView = activity.getWindow().getDecorView();
        if (isOn) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
