/*
 * Shows a horizontal row of video categories above a two-column grid of videos, with
 * pull-to-refresh and load-more paging. At creation, getData fetches the categories, marks the
 * first one selected and calls autoRefresh. A refresh calls getData2(true), which restarts at page
 * 1, and a load-more bumps curpage and calls getData2(false). type_name and curpage are shared by
 * the tab clicks, both paging callbacks and the player launch, which receives the loaded list,
 * page and category so it can keep paging.
 */
package com.lorverex.activity.video;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.adapter.video.VideoListAdapter;
import com.lorverex.adapter.video.VideoListTabAdapter;
import com.lorverex.entity.VideoListTabBean;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListActivity extends com.lorverex.activity.BaseActivity {
    private LinearLayout ll_back;
    private RecyclerView rv_tab;
    private RecyclerView rv_list;
    private SmartRefreshLayout refreshLayout;

    private VideoListTabAdapter videoListTabAdapter;
    private VideoListAdapter videoListAdapter;

    /**
     * These two lists are handed to the adapters at construction and are only ever cleared or
     * appended to in place, never reassigned, with a notify call after each change.
     */
    private List<VideoListTabBean.VideoTypeBean> videoTypeBeanList = new ArrayList<>();
    private List<VideoList_Bean.VideoListBean> videoListBeans = new ArrayList<>();
    /**
     * Stays "" until categories arrive and is sent as type_name on every list request.
     */
    private String type_name = "";
    /**
     * One-based number of the last page asked for: reset to 1 on refresh, raised before a
     * load-more and lowered again if that load-more fails.
     */
    private int curpage = 1;
    /**
     * Page size, sent as the first paging argument of each list request.
     */
    private int page = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        ll_back = findViewById(R.id.ll_back);
        rv_tab = findViewById(R.id.rv_tab);
        rv_list = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.refreshLayout);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(linearLayoutManager);
        videoListTabAdapter = new VideoListTabAdapter(mContext, videoTypeBeanList);
        rv_tab.setAdapter(videoListTabAdapter);
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoListAdapter = new VideoListAdapter(mContext, videoListBeans);
        rv_list.setAdapter(videoListAdapter);

        videoListAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The player gets the whole loaded list plus curpage and type_name, so its own
                // paging asks for curpage + 1 in the same category, with "m" as the log type.
                VideoPlayerActivity.start(mContext, position, videoListBeans, curpage, type_name, "m");
            }
        });

        videoListTabAdapter.setOnItemClickListener(new VideoListTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every flag is cleared before the tapped tab is set.
                for (VideoListTabBean.VideoTypeBean videoTypeBean : videoTypeBeanList) {
                    videoTypeBean.setClick(false);
                }
                videoTypeBeanList.get(position).setClick(true);
                videoListTabAdapter.notifyDataSetChanged();
                type_name = videoTypeBeanList.get(position).getType_name();
                // autoRefresh leads to onRefresh and getData2(true), so the new category starts
                // again at page 1.
                refreshLayout.autoRefresh();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData2(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the error handler in getData2 lowers it again.
                curpage++;
                getData2(false);
            }
        });

        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");

        ApiManager.get_video_type_new(map)
                .compose(this.bindUntilDestroy())
                .subscribe(videoListTabBean -> {
                    videoTypeBeanList.clear();
                    videoTypeBeanList.addAll(videoListTabBean.getVideoType());
                    rv_tab.getAdapter().notifyDataSetChanged();
                    // An empty category list leaves type_name as "", so the refresh below lists
                    // without a category.
                    if (videoTypeBeanList.size() > 0) {
                        videoTypeBeanList.get(0).setClick(true);
                        type_name = videoTypeBeanList.get(0).getType_name();
                    }
                    refreshLayout.autoRefresh();
                }, e -> {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Without tabs, type_name stays "" and the list is still refreshed.
                    refreshLayout.autoRefresh();
                });
    }

    private void getData2(boolean refresh) {
        if (refresh) {
            curpage = 1;
            // Re-enables load-more after an earlier response had shown there were no more pages.
            refreshLayout.setNoMoreData(false);
        }

        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        map.put("type_name", type_name);

        ApiManager.get_video_list_new(map, page + "", curpage + "")
                .compose(this.bindUntilDestroy())
                .subscribe(video_list_bean -> {
                    // Runs for load-more responses too, since both paths share this handler.
                    refreshLayout.finishRefresh(true);
                    if (refresh) {
                        // Old items are cleared only once the new page has arrived, so they stay
                        // visible while the request runs.
                        videoListBeans.clear();
                    }
                    // When hasmore is false the footer shows no more data and load-more stays off
                    // until the next refresh resets it.
                    if (video_list_bean.isHasmore()) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    videoListBeans.addAll(video_list_bean.getVideo_list());
                    rv_list.getAdapter().notifyDataSetChanged();
                    if (refresh) {
                        // Only a refresh scrolls back to the top; appended pages keep the scroll
                        // position.
                        rv_list.smoothScrollToPosition(0);
                    }
                }, e -> {
                    // Both are finished with failure because the same handler serves refresh and
                    // load-more.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (!refresh) {
                        // The page was not loaded, so the next load-more asks for it again.
                        curpage--;
                    }
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
    }

}
