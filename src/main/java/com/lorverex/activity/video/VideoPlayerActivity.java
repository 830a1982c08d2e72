/*
 * Plays videos full screen in a vertical pager, one page at a time, starting from the list, index,
 * page and category passed through start(). One VideoView is moved by startPlay into whichever
 * page is selected. Each page change sends a view log through addLog, and when the selected page
 * is among the last three, addData1 fetches the next page and appends it. PreloadManager is paused
 * while the pager scrolls, resumed when it stops, and supplies the URL to play. The back button
 * and the back key run the same rule: if the "ad_back" preference is "main" it is cleared and the
 * "/main/main" route is opened before finishing.
 */
package com.lorverex.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.video.Tiktok2Adapter;
import com.lorverex.controller.TikTokController;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.video.Utils;
import com.lorverex.util.video.VerticalViewPager;
import com.lorverex.util.videocache.PreloadManager;
import com.dueeeke.videoplayer.player.VideoView;

import java.io.Serializable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

public class VideoPlayerActivity extends BaseActivity<VideoView> {
    private static final String KEY_INDEX = "index";
    private VerticalViewPager mViewPager;
    private TikTokController mController;
    private ImageView iv_back;

    private Tiktok2Adapter mTiktok2Adapter;
    private List<VideoList_Bean.VideoListBean> mVideoList = new ArrayList<>();
    /**
     * Index of the page that holds the VideoView. Only startPlay sets it, and it is the anchor
     * passed to PreloadManager.
     */
    private int mCurPos;

    private PreloadManager mPreloadManager;
    /**
     * Last page already in mVideoList, taken from the list screen, so the next fetch asks for
     * curpage + 1.
     */
    private int curpage = 1;
    /**
     * hasmore and isLoading gate addData1: no fetch starts while one is running or after a
     * response reported no more pages.
     */
    private boolean hasmore = true;
    private boolean isLoading = false;
    private String type_name = "";

    /**
     * Sent with the first log, then reset to "m" for every later page.
     */
    private String optype = "m";
    /**
     * start() does not put "message_id", so launches through start() leave it as "".
     */
    private String message_id = "";

    public static void start(Context context, int index, List<VideoList_Bean.VideoListBean> list, int curpage, String type_name, String optype) {
        Intent i = new Intent(context, VideoPlayerActivity.class);
        i.putExtra(KEY_INDEX, index);
        Bundle mBundle = new Bundle();
        // The list must be a Serializable implementation; VideoListActivity passes its ArrayList.
        mBundle.putSerializable("mVideoList", (Serializable) list);
        i.putExtras(mBundle);
        i.putExtra("curpage", curpage);
        i.putExtra("type_name", type_name);
        i.putExtra("optype", optype);

        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiktok2;
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTransparent();
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        final int index = getIntent().getIntExtra(KEY_INDEX, 0);
        curpage = getIntent().getIntExtra("curpage", 1);
        // An absent or empty extra falls back to the default on the right.
        type_name = TextUtils.isEmpty(getIntent().getStringExtra("type_name")) ? "" : getIntent().getStringExtra("type_name");
        optype = TextUtils.isEmpty(getIntent().getStringExtra("optype")) ? "m" : getIntent().getStringExtra("optype");
        message_id = TextUtils.isEmpty(getIntent().getStringExtra("message_id")) ? "" : getIntent().getStringExtra("message_id");

        Bundle mBundle = getIntent().getExtras();
        // Depends on the extras bundle set by start(); the cast back to ArrayList matches what
        // start() put in.
        mVideoList.addAll((ArrayList<VideoList_Bean.VideoListBean>) mBundle.getSerializable("mVideoList"));
        mTiktok2Adapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
        // For the first item, the logging, the near-end check and the optype reset that
        // onPageSelected performs are run here directly.
        if (index == 0) {
            addLog(optype,mVideoList.get(index).getVideo_id());
            // True only when the list has at most three items, e.g. size 3 gives 0 > -1, while
            // size 10 gives 0 > 6, which is false.
            if (index > mVideoList.size() - 4) {
                addData1();
            }
            if (!"m".equals(optype)) {
                optype = "m";
            }
        }

        // Posting defers startPlay until the pager's page views exist, since startPlay searches
        // the pager's children for the matching position.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    private void initVideoView() {
        iv_back = findViewById(R.id.iv_back);
        mVideoView = new VideoView(this);
        // Looping replays the current video for as long as its page stays selected.
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("main".equals(SPUtil.getString("ad_back")))  {
                    SPUtil.setString("ad_back", "");
                    // finish runs only in onArrival, so this screen closes after the route has
                    // been reached.
                    ARouter.getInstance().build("/main/main").navigation(getApplicationContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Up to four pages on each side stay attached, so startPlay can find their views among the
        // children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(VerticalViewPager.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the page current when a drag began; mIsReverseScroll tells
            // PreloadManager whether the user is moving toward earlier videos.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                // Example: a drag starting at page 5 that reports page 4 means scrolling back, so
                // the flag becomes true.
                mIsReverseScroll = (position < mCurItem);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                addLog(optype,mVideoList.get(position).getVideo_id());
                if (!"m".equals(optype)) {
                    optype = "m";
                }
                // With 20 items, positions 17, 18 and 19 trigger a fetch, since each is greater
                // than 16.
                if (position > mVideoList.size() - 4) {
                    addData1();
                }
                // A page that already holds the player, such as the start page, is not restarted.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == VerticalViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                //滚动停止后恢复预加载，滚动中暂停预加载
                if (state == VerticalViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    private void startPlay(int position) {
        // Only attached children are searched, matching by the ViewHolder stored in each view's
        // tag; if none matches, nothing starts.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // The player is released and detached from its old container first, because an
                // Android view with a parent cannot be added to another one.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                VideoList_Bean.VideoListBean tikTokBean = mVideoList.get(position);
                // The URL comes from PreloadManager rather than directly from video_path.
                String playUrl = mPreloadManager.getPlayUrl(tikTokBean.getVideo_path());
                Log.d("+++", "startPlay: position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Index 0 places the player behind the container's other children.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    private void addData1() {
        if (hasmore && !isLoading) {
            isLoading = true;
            // Raised before the request and lowered on error, so a failed page is requested again
            // next time.
            curpage = curpage + 1;

            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getString("userId"));
            map.put("client", "android");
            map.put("type_name", type_name);

            // Page size "10" matches the list screen's page value.
            ApiManager.get_video_list_new(map, "10", curpage + "")
                    .compose(this.bindUntilDestroy())
                    .subscribe(video_list_bean -> {
                        // Appended pages keep existing positions valid, so mCurPos and the current
                        // page are unaffected.
                        mVideoList.addAll(video_list_bean.getVideo_list());
                        mTiktok2Adapter.notifyDataSetChanged();
                        hasmore = video_list_bean.isHasmore();
                        isLoading = false;
                    }, e -> {
                        curpage = curpage - 1;
                        isLoading = false;
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    });
        }
    }

    private void addLog(String optype, String param1) {
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // java.sql.Date extends java.util.Date and keeps the full millisecond value, so the
        // formatter still renders the time of day.
        String optime = formatter.format(new Date(System.currentTimeMillis()));
        String version = AppUpdateUtils.getVersionCode(getApplicationContext()) + "";

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        // A video view leaves the goods and activity ids empty; the video id goes in item_id.
        map.put("goods_id", "");
        map.put("activity_id", "");
        map.put("ver", version);
        map.put("item_id", param1);
        map.put("message_id", message_id);
        map.put("client", "android");
        ApiManager.addLog(map)
                .compose(this.bindUntilDestroy())
                .subscribe(s -> {
                }, throwable -> ShowToast.show(throwable));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the iv_back handler; both must change together.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if ("main".equals(SPUtil.getString("ad_back")))  {
                SPUtil.setString("ad_back", "");
                ARouter.getInstance().build("/main/main").navigation(getApplicationContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            } else {
                finish();
            }
            // Back is fully handled here without calling super; the branches above decide when the
            // screen finishes.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
