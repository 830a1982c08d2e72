/*
 * Shows a paged list of messages fetched with type "99", filled by pull-to-refresh and by the
 * recycler's load-more callback, and opens a screen chosen by message type when a row is tapped.
 * The adapter and both fetch paths share systemMessageBeanList, which is changed in place and
 * announced with notify calls. curPage holds the next page for load-more and only advances after a
 * successful fetch. A refresh is started once the layout is posted and again on every onResume;
 * both request page 1.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.activity.GoodsActivity;
import com.lorverex.activity.activity.ScreenActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.product.ProductListDeatilActivity;
import com.lorverex.activity.video.VideoPlayerActivity;
import com.lorverex.adapter.MessageAllAdapter;
import com.lorverex.entity.SystemMessageBean;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.CommonRuntimeException;
import com.lorverex.util.UserInfoUtil;
import com.fionera.base.widget.AutoRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部消息
 * file name : MessageAllActivity.java
 */

public class MessageAllActivity extends TitleBarActivity {
    private AutoRecyclerView rvMessageNewSystemList;
    private MessageAllAdapter messageAllAdapter;
    private PtrClassicFrameLayout srMessageNewSystemList;
    /**
     * Handed to the adapter by reference, so it must be mutated in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<SystemMessageBean.MessageListBean> systemMessageBeanList = new ArrayList<>();
    /**
     * Page number used by the next load-more request; a refresh ignores it and asks for page 1.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_system);
        setTitleBarText("\u63a8\u8350\u6d88\u606f");
        setTitleBarBackgroundColor(R.color.white);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        // Passing true sets the light status bar flag, which draws dark status icons so they stay
        // visible on the white title bar.
        setAndroidNativeLightStatusBar(mActivity, true);
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        rvMessageNewSystemList = (AutoRecyclerView) findViewById(R.id.rv_message_new_system_list);
        srMessageNewSystemList = (PtrClassicFrameLayout) findViewById(R.id.sr_message_new_system_list);
        // A span count of 1 makes the grid a single-column list.
        rvMessageNewSystemList.setLayoutManager(new GridLayoutManager(MessageAllActivity.this.mContext, 1));
        messageAllAdapter = new MessageAllAdapter(mContext, systemMessageBeanList);
        rvMessageNewSystemList.setAdapter(messageAllAdapter);
        ((AutoRecyclerView) rvMessageNewSystemList).setLoadDataListener(() -> getSystemList(false));
        // Pulling down calls getSystemList(true), which replaces the whole list with page 1.
        srMessageNewSystemList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always fetches page 1; curPage is reset only once it succeeds.
                getSystemList(true);
            }
        });
        // Each tap first sends a read request for that message, whatever its type, then branches
        // on message_type; types other than 10, 12, 13, 23 and 24 only get marked read.
        messageAllAdapter.setOnItemClickListener((view, position) -> {
            prepareRead(systemMessageBeanList.get(position).getMessage_id());
            if ("10".equals(systemMessageBeanList.get(position).getMessage_type())) {
                String NewsId = "";
                // The id is the text between the first and second '=': "a?id=5" gives "5", "x=1=2"
                // gives "1", and a URL with no '=' leaves NewsId empty.
                String[] nameWXUrl = systemMessageBeanList.get(position).getData_url().split("=");
                if (nameWXUrl.length > 0) {
                    if (nameWXUrl.length > 1) {
                        NewsId = nameWXUrl[1];
                    }
                }
                // Opens the web route with the message title and full URL; news_id is empty when
                // the URL held no '='.
                ARouter.getInstance()
                        .build("/general/web")
                        .withInt("web_type", 1000)
                        .withString("web_title", systemMessageBeanList.get(position).getData_title())
                        .withString("web_content", systemMessageBeanList.get(position).getData_url())
                        .withString("news_id", NewsId)
                        .navigation();
            } else if ("12".equals(systemMessageBeanList.get(position).getMessage_type())) {

                // Builds a one-item playlist from the message fields, leaving duration, view count
                // and image blank because the message carries no values for them.
                List<VideoList_Bean.VideoListBean> videoListBeanList = new ArrayList<VideoList_Bean.VideoListBean>();
                VideoList_Bean.VideoListBean videoListBean = new VideoList_Bean.VideoListBean();
                videoListBean.setVideo_id(systemMessageBeanList.get(position).getParam_id());
                videoListBean.setVideo_title(systemMessageBeanList.get(position).getData_title());
                videoListBean.setVideo_memo(systemMessageBeanList.get(position).getMemo());
                videoListBean.setVideo_dur("");
                videoListBean.setView_times("");
                videoListBean.setVideo_path(systemMessageBeanList.get(position).getData_url());
                videoListBean.setImg_path("");
                // The link fields on the message are copied into the video's link info so the
                // player has the message's link data.
                VideoList_Bean.VideoListBean.LinkInfoBean linkInfoBean = new VideoList_Bean.VideoListBean.LinkInfoBean();
                linkInfoBean.setLink_type(systemMessageBeanList.get(position).getLink_type());
                linkInfoBean.setLink_name(systemMessageBeanList.get(position).getLink_name());
                linkInfoBean.setLink_id(systemMessageBeanList.get(position).getLink_id());
                linkInfoBean.setImg_pathX(systemMessageBeanList.get(position).getLink_img_path());
                videoListBean.setLink_info(linkInfoBean);
                videoListBeanList.add(videoListBean);


                // Passes the single-item list to the player together with the fixed arguments
                // shown.
                VideoPlayerActivity.start(MessageAllActivity.this.mContext,
                        0,
                        videoListBeanList,
                        1,
                        "",
                        "m"
                );
            } else if ("13".equals(systemMessageBeanList.get(position).getMessage_type())) {


                // For type 13, param_id is sent as album_id with optype "p".
                Intent itgoods = new Intent(MessageAllActivity.this.mContext, ProductListDeatilActivity.class);
                itgoods.putExtra("album_id", systemMessageBeanList.get(position).getParam_id()); //为产品ID
                itgoods.putExtra("title", systemMessageBeanList.get(position).getData_title());
                itgoods.putExtra("optype", "p");
                startActivity(itgoods);
            } else if ("23".equals(systemMessageBeanList.get(position).getMessage_type())) {

                // For type 23, param_id is sent as treetype_id and the title as new_gc_name, with
                // optype "c".
                Intent itGoodstype = new Intent(MessageAllActivity.this.mContext, TreeListActivity.class);
                itGoodstype.putExtra("treetype_id",
                        systemMessageBeanList.get(position).getParam_id());
                itGoodstype.putExtra("new_gc_name", systemMessageBeanList.get(position).getData_title());
                itGoodstype.putExtra("optype", "c");
                startActivity(itGoodstype);
            } else if ("24".equals(systemMessageBeanList.get(position).getMessage_type())) {
                // Type 24 picks ScreenActivity when is_screen is exactly "1", otherwise
                // GoodsActivity; both get the same extras and flags.
                if ("1".equals(systemMessageBeanList.get(position).getIs_screen())) {

                    Intent itInduction = new Intent(MessageAllActivity.this.mContext, ScreenActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    itInduction.putExtra("area_id", systemMessageBeanList.get(position).getParam_id());
                    itInduction.putExtra("activity_name", systemMessageBeanList.get(position).getData_title());
                    itInduction.putExtra("optype", "a3");
                    itInduction.putExtra("islog", true);
                    startActivity(itInduction);
                } else {
                    Intent teseGood = new Intent(MessageAllActivity.this.mContext, GoodsActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    //传递活动ID
                    teseGood.putExtra("area_id", systemMessageBeanList.get(position).getParam_id());
                    teseGood.putExtra("activity_name", systemMessageBeanList.get(position).getData_title());
                    teseGood.putExtra("optype", "a3");
                    teseGood.putExtra("islog", true);
                    startActivity(teseGood);

                }

            }
        });
        // Posting delays autoRefresh until the layout is attached, and autoRefresh then runs
        // onRefreshBegin, which fetches page 1.
        srMessageNewSystemList.post(() -> srMessageNewSystemList.autoRefresh(true));
    }

    /**
     * Sets the decor view's system UI flags; true requests a light status bar, false a stable
     * layout, and both keep the fullscreen layout flag.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 全部消息
     */
    private void getSystemList(final boolean refresh) {
        // Every request sends type "99"; only the page number changes between refresh and
        // load-more.
        Map<String, String> params = new HashMap<>();
        params.put("type", "99");
        // A refresh always asks for page 1; a load-more asks for curPage, the page after the last
        // one fetched successfully.
        ApiManager.getSystemMessageList(refresh ? 1 : curPage, params)
                .compose(bindUntilDestroy())
                .subscribe(systemMessageBean -> {
                    // Stops the pull-to-refresh indicator on success for both kinds of request.
                    srMessageNewSystemList.refreshComplete();
                    // A refresh sets curPage to 1, and the increment below makes it 2, so the next
                    // load-more asks for page 2 and, once that succeeds, page 3.
                    if (refresh) {
                        curPage = 1;
                        systemMessageBeanList.clear();
                        systemMessageBeanList.addAll(systemMessageBean.getMessage_list());
                        ((AutoRecyclerView) rvMessageNewSystemList).setLoadDataListener(() -> getSystemList(false));
                        rvMessageNewSystemList.getAdapter().notifyDataSetChanged();
                    } else {
                        // The old size is read before appending so the inserted range starts at
                        // the old end: with 20 rows and 10 new ones this calls
                        // notifyItemRangeInserted(20, 10).
                        int lastSize = systemMessageBeanList.size();
                        systemMessageBeanList.addAll(systemMessageBean.getMessage_list());
                        rvMessageNewSystemList.getAdapter().notifyItemRangeInserted(lastSize, systemMessageBean.getMessage_list().size());
                    }
                    ((AutoRecyclerView) rvMessageNewSystemList).loadMoreComplete(!systemMessageBean.isHasmore());
                    curPage++;
                }, throwable -> {
                    // On failure both indicators are stopped and curPage is left unchanged, so the
                    // next load-more asks for the same page again.
                    srMessageNewSystemList.refreshComplete();
                    ((AutoRecyclerView) rvMessageNewSystemList).loadMoreComplete(false);
                });
    }

    /**
     * Joins with commas the ids of messages whose read_member_id does not contain ",memberId,";
     * for member 7, a message with ",7,9," is skipped, and unread ids 3 and 5 give "3,5". It
     * throws CommonRuntimeException("empty") when nothing is unread, and returns the request
     * without subscribing to it.
     */
    private Observable<Object> prepareRead(List<SystemMessageBean.MessageListBean> systemMessageBeanListMx) {
        String IdList = "";
        for (SystemMessageBean.MessageListBean messageListBean : systemMessageBeanListMx) {
            // The commas around the member id stop partial matches, so member 7 does not match
            // ",17,".
            if (!messageListBean.getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
                if (!TextUtils.isEmpty(IdList)) {
                    IdList = IdList + ",";
                }
                IdList = IdList + messageListBean.getMessage_id();
            }
        }
        if (TextUtils.isEmpty(IdList)) {
            throw new CommonRuntimeException("empty");
        }
        Map<String, String> params = new HashMap<>();
        params.put("message_id_list", IdList);
        return ApiManager.readMessage(params);
    }

    /**
     * Reloads page 1 each time the screen comes back to the foreground, which also discards any
     * pages loaded earlier.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSystemList(true);
    }

    /**
     * Sends a read request for one id and ignores both its result and any error, so a failed
     * request leaves the list unchanged.
     */
    private void prepareRead(String messageId) {
        Map<String, String> params = new HashMap<>();
        params.put("message_id_list", messageId);
        ApiManager.readMessage(params)
                .compose(bindLifecycle())
                .subscribe(map -> {
                }, e -> {
                });
    }
}
