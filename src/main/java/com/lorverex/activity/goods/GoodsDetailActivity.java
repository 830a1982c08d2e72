/*
 * Shows one goods item's detail screen and runs the actions offered on it. onCreate binds views,
 * registers listeners, reads the goods and tracking ids from the intent, then calls getData, whose
 * result in goodsDetailBean feeds the banners, spec rows, related-goods pagers and the price and
 * activity area. For activities of type "p", getData splits the end time into day, hour, minute
 * and second fields, startRun ticks them down once a second through timeHandler, and reaching zero
 * reloads the data. Favourite, cart, join and cancel are server calls, and join and cancel reload
 * the page afterwards. A second timer counts visible seconds, which addLog reports before the
 * activity finishes.
 */
package com.lorverex.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.activity.RZActivity;
import com.lorverex.activity.TreeDetailActivity;
import com.lorverex.activity.im.ConsultActivity;
import com.lorverex.adapter.CagegoryViewPagerAdapter;
import com.lorverex.adapter.banner.BannerAdapter;
import com.lorverex.adapter.banner.MultipleTypesAdapter;
import com.lorverex.adapter.banner.VideoHolder;
import com.lorverex.adapter.goods.GoodsDetailAdapter;
import com.lorverex.adapter.goods.GoodsDetailPlayAdapter;
import com.lorverex.adapter.goods.GoodsDetail_xgcp_Adapter;
import com.lorverex.adapter.goods.GoodsDetail_xsjg_Adapter;
import com.lorverex.entity.BannerDataBean;
import com.lorverex.entity.GoodsDetailEntity;
import com.lorverex.event.CollectionRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.popupwindow.AddToCartPopup;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.widget.IndicatorView;
import com.fionera.base.util.DisplayUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import pers.loren.appupdate.AppUpdateUtils;

/**
 * State lives in fields shared by the network callbacks, the two timers and the popups.
 * goodsDetailBean stays null until the first getData success, and the click handlers that
 * dereference it assume that load has finished.
 */
public class GoodsDetailActivity extends BaseActivity {
    private Banner banner_home;
    private TextView tv_goods_price, tv_goods_price_old, tv_submit_activity, tv_submit_visit, tv_submit_no_stock, tv_goods_order, tv_goods_cart,
            tv_goods_activity_play, tv_goods_name, tv_goods_memo, tv_goods_grade, tv_goods_storage, tv_goods_gc_name, tv_goods_size,
            tv_goods_producing_name, tv_goods_warehouse_name, tv_goods_purpose_name, tv_goods_detail_goods_quality, tv_brand_name, tv_brand_memo, tv_activity_memo, tv_pt_memo,tv_bt_pt_cancel;
    /**
     * Shows either the sold quantity with "已拼" or the reminder state, depending on the activity
     * branch taken in getData, which also gives it a new click listener on every load.
     */
    TextView tv_yipin;
    private ImageView iv_goods_detail_back, iv_goods_detail_collect, iv_goods_detail_share, iv_image;
    private LinearLayout ll_goods_bt, ll_phone,ll_price_right, ll_price,ll_kf, ll_tree_detail, ll_brand, ll_xsjg, ll_xgcp, ll_pintuan, ll_tjsp;
    private RelativeLayout rl_tree_card;
    private RecyclerView rv_play_list, rv_boby;
    private ViewPager main_home_entrance_vp_xsjg, main_home_entrance_vp_xgcp;
    IndicatorView main_home_entrance_indicator_xgcp, main_home_entrance_indicator_xsjg;
    private GoodsDetailAdapter goodsDetailAdapter;
    private GoodsDetailPlayAdapter goodsDetailPlayAdapter;

    private AddToCartPopup addToCartPopup;

    /**
     * Each popup is rebuilt whenever it is opened. The field holds the most recent instance so
     * that its own buttons, and the activityOrder and pt_cancel success handlers, can dismiss it.
     */
    private PopupWindow pop_phone, pop_activity_order,pop_pt_cancel,pop_pt2_dialog;

    private TextView tv_xsjg_title, tv_xgcp_title, tv_xsjg_line, tv_xgcp_line, tv_time;
    private ProgressBar pb_line;
    private LinearLayout ll_pb;

    private TextView tv_ptcontent;

    /**
     * Items per pager page for the related and similar-price sections. With the three-column grid
     * used for each page, a page is one row, so 7 related items give ceil(7/3) = 3 pages holding
     * 3, 3 and 1.
     */
    public static final int HOME_ENTRANCE_PAGE_SIZE = 3;

    /**
     * Taken from the intent in onCreate, "" when absent. The detail, favourite, cart, join,
     * cancel, log and share requests all send it.
     */
    String goods_id = "";

    /**
     * Mirrors the server's favourite flag. getData sets it from the response and
     * sendFavoriteRequest flips it only after the request succeeds.
     */
    private boolean isFavorite;//被收藏
    private String message_id = "";

    String activity_id = "";

    private Banner banner_video;

    GoodsDetailEntity goodsDetailBean;

    /**
     * Time the screen was created, formatted in the device's default time zone. addLog sends it as
     * optime next to the closing time.
     */
    private String sttime = "";
    /**
     * Defaults to "g" unless the intent supplies a non-empty optype. share_Log sends its own value
     * and does not read this field.
     */
    private String optype = "g";
    private String item_id;

    private Handler mhandle = new Handler();

    /**
     * Volatile because onResume, onStop and onDestroy write it on the main thread while the mTimer
     * thread reads it inside its wait loop.
     */
    private volatile boolean isPause = false;
    /**
     * Seconds counted while the screen is not stopped. Only the mTimer task increments it, and
     * addLog sends it as "seconds".
     */
    public int currentSecond;

    /**
     * Target of the 10086 message the mTimer task posts at the start of each run. Its
     * handleMessage body is empty, so those messages change no state.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
        }

        ;
    };

    /**
     * Created once by startTimer. The task blocks inside its own run loop, so at most one run is
     * in progress at a time.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    /**
     * Remaining activity time split into units. getData sets them from the end time, and
     * computeTime decrements them on the main thread. Until an end time has been parsed they keep
     * the start values 0 d, 0 h, 0 m, 30 s.
     */
    private long mDay = 0;
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 30;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Ticks
     * posted from mTimer_time's background thread therefore run computeTime and the text update on
     * the UI thread, and the countdown fields are only written there.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only message startRun posts.
            if (msg.what == 1) {
                // The decrement happens before the display. Because startRun posts the first tick
                // with no delay, the first value shown is one second below the computed one: 0 h 2
                // m 0 s appears as 00:01:59.
                computeTime();
                try {
                    // Days are shown only when non-zero and are not padded. With Str2 as prefix, 0
                    // d 1 h 5 m 9 s renders as prefix + "01:05:09", and 2 d as prefix +
                    // "2天01:05:09".
                    if (mDay==0) {
                        tv_time.setText(goodsDetailBean.getActivity_info().getActivity_info().get(0).getStr2() + getTv(mHour) + ":" + getTv(mMin) + ":" + getTv(mSecond));
                    } else {
                        tv_time.setText(goodsDetailBean.getActivity_info().getActivity_info().get(0).getStr2() + mDay + "天" + getTv(mHour) + ":" + getTv(mMin) + ":" + getTv(mSecond));
                    }
                    // Once every unit is zero, this timer is cancelled so no further ticks arrive.
                    // getData then refetches the detail, which may start a new countdown from the
                    // server's next end time.
                    if (mDay == 0 && mSecond == 0 && mHour == 0 && mMin == 0) {
                        mTimer_time.cancel();
                        //这里处理时间到0的情况
                        getData();
                    }
                } catch (Exception e) {
                }

            }
        }
    };

    /**
     * Pads a unit to two digits for the clock text: 7 becomes "07", 10 and above are returned as
     * they are.
     */
    private String getTv(long l) {
        if (l >= 10) {
            return l + "";
        } else {
            return "0" + l;
        }
    }

    /**
     * Countdown timer for the activity. startRun replaces it, getData cancels the previous one
     * before calling startRun, the tick handler cancels it at zero, and onDestroy cancels it.
     */
    private Timer mTimer_time;

    /**
     * Both lists belong to the activity and are handed to their adapters once in onCreate. getData
     * clears and refills the same instances and then notifies, so the adapters never need
     * replacing.
     */
    private List<GoodsDetailEntity.GoodsBodyBean> goodsBodyBeanList = new ArrayList<>();
    private List<GoodsDetailEntity.PintuanInfoBean> pintuanInfoBeanList = new ArrayList<>();

    /**
     * Created in onCreate from WX_APP_ID. wx sends the mini-program share request through it.
     */
    private IWXAPI wxApi;

    /**
     * Each call with time left creates a new Timer thread that posts message 1 at once and then
     * every 1000 ms; with no time left it starts nothing. Callers cancel the previous mTimer_time
     * first; otherwise two timers would both decrement the same fields.
     */
    private void startRun() {
        // An end time that has already passed gives a negative difference, and Java's truncating
        // division then makes every unit zero or negative. No timer is created in that case, and
        // mTimer_time keeps the instance getData just cancelled.
        if (mDay <= 0 && mHour <= 0 && mMin <= 0 && mSecond <= 0) {
            return;
        }
        mTimer_time = new Timer();

        TimerTask task = new TimerTask() {

            @Override

            public void run() {

                Message message = Message.obtain();
                message.what = 1;

                timeHandler.sendMessage(message);

            }
        };
        // Fixed-delay scheduling: the first tick fires at once, and each later one fires 1000 ms
        // after the previous run started.
        mTimer_time.schedule(task, 0, 1000);
    }

    /**
     * Decrements one second, borrowing down the chain. 1 d 0 h 0 m 0 s becomes 0 d 23 h 59 m 59 s.
     * Called at all zeros, the borrow drives mDay to -1, which is clamped back to all zeros, so
     * the display never shows negative values.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;

            if (mMin < 0) {

                mMin = 59;
                mHour--;

                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Page views for the related (xgcp) and similar-price (xsjg) pagers. They are cleared and
     * rebuilt on every getData success.
     */
    List<View> viewList = new ArrayList<>();
    List<View> viewList1 = new ArrayList<>();
    /**
     * Shared by both banner adapters built in onCreate. getData rebuilds its contents and passes
     * it to whichever banner is made visible.
     */
    List<BannerDataBean> bannerDataBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_goods_detail);
        iv_goods_detail_back = findViewById(R.id.iv_goods_detail_back);
        banner_home = findViewById(R.id.banner_home);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_price_old = findViewById(R.id.tv_goods_price_old);
        ll_price = findViewById(R.id.ll_price);
        tv_activity_memo = findViewById(R.id.tv_activity_memo);
        tv_yipin = findViewById(R.id.tv_yipin);
        ll_price_right=findViewById(R.id.ll_price_right);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_memo = findViewById(R.id.tv_goods_memo);
        tv_goods_grade = findViewById(R.id.tv_goods_grade);

        tv_goods_storage = findViewById(R.id.tv_goods_storage);

        tv_goods_gc_name = findViewById(R.id.tv_goods_gc_name);
        tv_goods_size = findViewById(R.id.tv_goods_size);
        tv_goods_producing_name = findViewById(R.id.tv_goods_producing_name);
        tv_goods_warehouse_name = findViewById(R.id.tv_goods_warehouse_name);
        tv_goods_purpose_name = findViewById(R.id.tv_goods_purpose_name);
        tv_goods_detail_goods_quality = findViewById(R.id.tv_goods_detail_goods_quality);
        tv_brand_name = findViewById(R.id.tv_brand_name);
        tv_brand_memo = findViewById(R.id.tv_brand_memo);
        ll_brand = findViewById(R.id.ll_brand);

        iv_image = findViewById(R.id.iv_image);

        rl_tree_card = findViewById(R.id.rl_tree_card);
        ll_tree_detail = findViewById(R.id.ll_tree_detail);
        rv_boby = findViewById(R.id.rv_boby);
        ll_pintuan = findViewById(R.id.ll_pintuan);
        tv_goods_activity_play = findViewById(R.id.tv_goods_activity_play);
        rv_play_list = findViewById(R.id.rv_play_list);

        ll_tjsp = findViewById(R.id.ll_tjsp);
        ll_xgcp = findViewById(R.id.ll_xgcp);
        ll_xsjg = findViewById(R.id.ll_xsjg);

        main_home_entrance_vp_xgcp = findViewById(R.id.main_home_entrance_vp_xgcp);
        main_home_entrance_indicator_xgcp = findViewById(R.id.main_home_entrance_indicator_xgcp);
        main_home_entrance_vp_xsjg = findViewById(R.id.main_home_entrance_vp_xsjg);
        main_home_entrance_indicator_xsjg = findViewById(R.id.main_home_entrance_indicator_xsjg);


        tv_xgcp_title = findViewById(R.id.tv_xgcp_title);
        tv_xgcp_line = findViewById(R.id.tv_xgcp_line);

        tv_xsjg_title = findViewById(R.id.tv_xsjg_title);
        tv_xsjg_line = findViewById(R.id.tv_xsjg_line);

        ll_goods_bt = findViewById(R.id.ll_goods_bt);

        tv_submit_activity = findViewById(R.id.tv_submit_activity);
        tv_submit_visit = findViewById(R.id.tv_submit_visit);
        tv_submit_no_stock = findViewById(R.id.tv_submit_no_stock);

        iv_goods_detail_collect = findViewById(R.id.iv_goods_detail_collect);
        iv_goods_detail_share = findViewById(R.id.iv_goods_detail_share);
        ll_phone = findViewById(R.id.ll_phone);

        tv_goods_order = findViewById(R.id.tv_goods_order);
        tv_goods_cart = findViewById(R.id.tv_goods_cart);
        ll_kf=findViewById(R.id.ll_kf);
        tv_pt_memo=findViewById(R.id.tv_pt_memo);
        tv_bt_pt_cancel=findViewById(R.id.tv_bt_pt_cancel);

        banner_video = findViewById(R.id.banner_video);
        tv_time = findViewById(R.id.tv_time);
        ll_pb = findViewById(R.id.ll_pb);
        pb_line = findViewById(R.id.pb_line);
        tv_ptcontent = findViewById(R.id.tv_ptcontent);

        // Formatted with the device's default zone, unlike the activity countdown, which parses in
        // GMT+08.
        sttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        // Visible time starts counting as soon as the screen is created, independent of whether
        // the detail request succeeds.
        startTimer();

        ll_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the consult screen for this goods item, passing only goods_id.
                Intent intent=new Intent(mContext, ConsultActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
            }
        });

        rv_play_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical list of play entries separated by the item_line drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_line));
        rv_play_list.addItemDecoration(dividerItemDecoration);
        goodsDetailPlayAdapter = new GoodsDetailPlayAdapter(mContext, pintuanInfoBeanList);
        rv_play_list.setAdapter(goodsDetailPlayAdapter);
        rv_boby.setLayoutManager(new LinearLayoutManager(mContext));
        goodsDetailAdapter = new GoodsDetailAdapter(mContext, goodsBodyBeanList);
        rv_boby.setAdapter(goodsDetailAdapter);
        // A missing or empty extra becomes "" ("g" for optype), so the request maps built later
        // hold "" instead of null for these keys.
        goods_id = TextUtils.isEmpty(getIntent().getStringExtra("goods_id")) ? "" : getIntent().getStringExtra("goods_id");
        message_id = TextUtils.isEmpty(getIntent().getStringExtra("message_id")) ? "" : getIntent().getStringExtra("message_id");
        activity_id = TextUtils.isEmpty(getIntent().getStringExtra("activity_id")) ? "" : getIntent().getStringExtra("activity_id");
        optype = TextUtils.isEmpty(getIntent().getStringExtra("optype")) ? "g" : getIntent().getStringExtra("optype");
        item_id = TextUtils.isEmpty(getIntent().getStringExtra("item_id")) ? "" : getIntent().getStringExtra("item_id");
        // Passing true requests dark status-bar icons and lets content draw under the status bar.
        setAndroidNativeLightStatusBar(GoodsDetailActivity.this, true);
        iv_goods_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through addLog, so the screen closes only after the log
                // request returns, whether it succeeds or fails.
                addLog();
            }
        });
        // The image banner is a square whose side is the screen width in pixels: on a 1080 px wide
        // screen it is 1080 × 1080.
        ViewGroup.LayoutParams layoutParams = banner_home.getLayoutParams();
        layoutParams.height = getImageWidth();
        layoutParams.width = getImageWidth();
        banner_home.setLayoutParams(layoutParams);
        banner_home.setAdapter(new BannerAdapter(bannerDataBeanList));
        banner_home.setIndicatorSelectedColor(Color.parseColor("#000000"));
        banner_home.setIndicatorNormalColor(Color.parseColor("#b6b6b6"));
        banner_home.setIndicator(new CircleIndicator(mContext));

        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Opens the large-photo route with the tapped index and the whole getGoods_banner
                // value. This reads goodsDetailBean, so it relies on a completed load.
                ARouter.getInstance()
                        .build("/order/bigphoto")
                        .withSerializable("pos", position)
                        .withSerializable("url", goodsDetailBean.getGoods_banner())
                        .navigation();
            }
        });

        //视频
        ViewGroup.LayoutParams layoutParams1 = banner_video.getLayoutParams();
        // The video banner keeps a 3:4 width-to-height ratio: 1080 px wide gives 1080 * 4 / 3 =
        // 1440 px tall.
        layoutParams1.height = getImageWidth() * 4 / 3;
        layoutParams1.width = getImageWidth();
        banner_video.setLayoutParams(layoutParams1);
        // Auto-loop is off so that the video page does not slide away on its own.
        banner_video.setAdapter(new MultipleTypesAdapter(mContext, bannerDataBeanList)).setIndicator(new CircleIndicator(mContext)).isAutoLoop(false).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first page selection only captures the player from the current view holder,
                // if it is a VideoHolder, and returns without resetting, even when that page is
                // not 0. From then on, selecting any page other than 0 resets the video, because
                // getData gives the video view type only to item 0.
                if (player == null) {
                    RecyclerView.ViewHolder viewHolder = banner_video.getAdapter().getViewHolder();
                    if (viewHolder instanceof VideoHolder) {
                        VideoHolder videoHolder = (VideoHolder) viewHolder;
                        player = videoHolder.player;
                    }
                    return;
                }
                if (position != 0) {
                    player.onVideoReset();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner_video.setIndicatorSelectedColor(Color.parseColor("#000000"));
        banner_video.setIndicatorNormalColor(Color.parseColor("#b6b6b6"));

        ViewGroup.LayoutParams layoutParams2 = iv_image.getLayoutParams();
        // The tree card is the screen width minus 20 dp, with a height of 0.388 times that width.
        // At 1080 px and density 3 it is 1020 px wide and (int) 395.76 = 395 px tall.
        layoutParams2.height = (int) (getImageWidth_tree() * 0.388);
        layoutParams2.width = getImageWidth_tree();
        iv_image.setLayoutParams(layoutParams2);

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when has_content is "1", the same flag getData uses
                // to show ll_tree_detail. Otherwise the tap does nothing.
                if ("1".equals(goodsDetailBean.getTreetype_info().getHas_content())) {
                    Intent intent = new Intent(mContext, TreeDetailActivity.class);
                    intent.putExtra("title", goodsDetailBean.getTreetype_info().getNew_gc_name());
                    intent.putExtra("treetype_id", goodsDetailBean.getTreetype_info().getNew_gc_id());
                    startActivity(intent);
                }
            }
        });
        ll_xgcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tab handlers mirror each other. The chosen tab's pager and indicator
                // become visible, its title turns red2 and its underline shows. The other tab's
                // pager and indicator become GONE, its title turns black, and its underline turns
                // INVISIBLE so the header keeps its spacing.
                main_home_entrance_vp_xgcp.setVisibility(View.VISIBLE);
                main_home_entrance_indicator_xgcp.setVisibility(View.VISIBLE);
                tv_xgcp_title.setTextColor(getResources().getColor(R.color.red2));
                tv_xgcp_line.setVisibility(View.VISIBLE);

                main_home_entrance_vp_xsjg.setVisibility(View.GONE);
                main_home_entrance_indicator_xsjg.setVisibility(View.GONE);
                tv_xsjg_title.setTextColor(getResources().getColor(R.color.black));
                tv_xsjg_line.setVisibility(View.INVISIBLE);
            }
        });
        ll_xsjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_home_entrance_vp_xgcp.setVisibility(View.GONE);
                main_home_entrance_indicator_xgcp.setVisibility(View.GONE);
                tv_xgcp_title.setTextColor(getResources().getColor(R.color.black));
                tv_xgcp_line.setVisibility(View.INVISIBLE);

                main_home_entrance_vp_xsjg.setVisibility(View.VISIBLE);
                main_home_entrance_indicator_xsjg.setVisibility(View.VISIBLE);
                tv_xsjg_title.setTextColor(getResources().getColor(R.color.red2));
                tv_xsjg_line.setVisibility(View.VISIBLE);
            }
        });

        iv_goods_detail_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the opposite of the current state. isFavorite itself changes only when
                // the request succeeds.
                sendFavoriteRequest(!isFavorite);
            }
        });
        wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        iv_goods_detail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wx();
            }
        });
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only call to showPopupWindow, and it always passes true, so this button
                // shows the customer-service contact.
                showPopupWindow(true);
            }
        });
        tv_submit_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the user to RZActivity. getData shows this button only when the stored
                // is_limit value is not "0".
                startActivity(new Intent(mContext, RZActivity.class));
            }
        });

        tv_submit_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when is_activity is "1" and at least one activity entry exists;
                // otherwise the tap does nothing. For type "p", pintuan_state "2" opens the
                // quantity popup and any other state shows the state1_info dialog. Every other
                // type goes straight to buy.
                if ("1".equals(goodsDetailBean.getActivity_info().getIs_activity())) {
                    if (goodsDetailBean.getActivity_info().getActivity_info().size() > 0) {
                        if ("p".equals(goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_type())) {
                            if ("2".equals(goodsDetailBean.getActivity_info().getActivity_info().get(0).getPintuan_state())) {
                                showActivityOrderpop();
                            } else {
                                pop_pt2_dialog();
                            }

                        } else {
                            buy();
                        }
                    }
                }
            }
        });
        tv_goods_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Regular buy, also used for non-"p" activities. It always orders quantity 1.
                buy();
            }
        });
        /*加入购物车*/
        tv_goods_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the cart popup that getData builds on each successful load, anchored to
                // the bottom of the window.
                addToCartPopup.showAtLocation(tv_goods_cart, Gravity.BOTTOM, 0, 0);
            }
        });

        tv_bt_pt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the confirmation dialog. The server call happens only when its button is
                // tapped.
                show_pt_cancel();
            }
        });

        // The first load. The countdown reaching zero and successful joins and cancels call it
        // again later.
        getData();
    }

    /**
     * Requests the detail with the stored userId, goods_id and client "android". Because it also
     * runs on countdown expiry and after joins and cancels, the success handler rebuilds every
     * list, pager, listener and visibility from scratch instead of adding to what a previous load
     * left.
     */
    private void getData() {
        showLoading("正在获取详情");
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("goods_id", goods_id);
        map.put("client", "android");
        ApiManager.get_goods_detail(map)
                .compose(bindUntilDestroy())
                .subscribe(goodsDetailBean -> {
                    dismissLoading();
                    this.goodsDetailBean = goodsDetailBean;
                    // A new popup is built on every load. Its callback reads the quantity from the
                    // tag of the view it receives and sends it to sendRequestToAddCart. The last
                    // argument is 1 when the unit is "吨" and 10 otherwise.
                    addToCartPopup = new AddToCartPopup(mContext, this.goodsDetailBean.getGoods_info().getUnits_name(), "确认加入购物车", cartView -> {
                        sendRequestToAddCart(cartView.getTag().toString());
                    }, "吨".equals(this.goodsDetailBean.getGoods_info().getUnits_name()) ? 1 : 10);
                    this.isFavorite = goodsDetailBean.getGoods_info().isIs_favorate();
                    // The collect icon's selected state mirrors the favourite flag just read from
                    // the server.
                    iv_goods_detail_collect.setSelected(this.isFavorite);

                    goodsBodyBeanList.clear();
                    goodsBodyBeanList.addAll(goodsDetailBean.getGoods_body());
                    goodsDetailAdapter.notifyDataSetChanged();

                    pintuanInfoBeanList.clear();
                    pintuanInfoBeanList.addAll(goodsDetailBean.getPintuan_info());
                    // Notifies through the RecyclerView's adapter, which is the
                    // goodsDetailPlayAdapter attached in onCreate.
                    rv_play_list.getAdapter().notifyDataSetChanged();

                    bannerDataBeanList.clear();

                    // Builds one entry per banner image. With has_video "1" and three images,
                    // entry 0 gets view type 2 plus the video URL and entries 1 and 2 get type 1.
                    // Without a video, no view type is set.
                    for (int i = 0; i < this.goodsDetailBean.getGoods_banner_array().size(); i++) {
                        BannerDataBean b = new BannerDataBean();
                        b.setImageUrl(this.goodsDetailBean.getGoods_banner_array().get(i).getBanner_img());
                        if ("1".equals(this.goodsDetailBean.getGoods_info().getHas_video())) {
                            if (i == 0) {
                                b.setViewType(2);
                                b.setVideoUrl(this.goodsDetailBean.getGoods_info().getBanner_video());
                            } else {
                                b.setViewType(1);
                            }
                        }
                        bannerDataBeanList.add(b);
                    }
                    // Exactly one of the two banners is visible: the video banner when has_video
                    // is "1", the image banner otherwise.
                    if ("1".equals(this.goodsDetailBean.getGoods_info().getHas_video())) {
                        banner_home.setVisibility(View.GONE);
                        banner_video.setVisibility(View.VISIBLE);
                        banner_video.setDatas(bannerDataBeanList);
                    } else {
                        banner_home.setDatas(bannerDataBeanList);
                        banner_home.setVisibility(View.VISIBLE);
                        banner_video.setVisibility(View.GONE);
                    }

                    tv_goods_name.setText(this.goodsDetailBean.getGoods_info().getGoods_name());
                    tv_goods_grade.setText(this.goodsDetailBean.getGoods_info().getGrade_name());

                    // Size is the three dimension strings joined with "*", so 2, 3 and 4 show as
                    // "2*3*4".
                    tv_goods_size.setText(this.goodsDetailBean.getGoods_info().getSize_length() + "*" + this.goodsDetailBean.getGoods_info().getSize_width() + "*" + this.goodsDetailBean.getGoods_info().getSize_height());
                    tv_goods_gc_name.setText(this.goodsDetailBean.getGoods_info().getNew_gc_name());
                    tv_goods_producing_name.setText(this.goodsDetailBean.getGoods_info().getProducing_name());
                    tv_goods_warehouse_name.setText(this.goodsDetailBean.getGoods_info().getWarehouse_name());
                    tv_goods_purpose_name.setText(this.goodsDetailBean.getGoods_info().getPurpose_name());
                    if ("1".equals(this.goodsDetailBean.getGoods_info().getGoods_quota())) {
                        tv_goods_detail_goods_quality.setVisibility(View.VISIBLE);
                    } else {
                        tv_goods_detail_goods_quality.setVisibility(View.GONE);
                    }

                    // The brand row is hidden when the brand id is empty. Otherwise it shows the
                    // name and the English name.
                    if (TextUtils.isEmpty(this.goodsDetailBean.getBrand_info().getBrand_id())) {
                        ll_brand.setVisibility(View.GONE);
                    } else {
                        ll_brand.setVisibility(View.VISIBLE);
                        tv_brand_name.setText(this.goodsDetailBean.getBrand_info().getBrand_name());
                        tv_brand_memo.setText(this.goodsDetailBean.getBrand_info().getBrand_english());
                    }
                    // The tree card appears only with a treetype id. The image loads at its
                    // original size over a placeholder, and the detail link is shown only when
                    // has_content is "1".
                    if (TextUtils.isEmpty(this.goodsDetailBean.getTreetype_info().getNew_gc_id())) {
                        rl_tree_card.setVisibility(View.GONE);
                    } else {
                        rl_tree_card.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(this.goodsDetailBean.getTreetype_info().getImg_card())
                                .dontAnimate()
                                .placeholder(R.drawable.bg_def_tree_card)
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .into(iv_image);
                        if ("1".equals(this.goodsDetailBean.getTreetype_info().getHas_content())) {
                            ll_tree_detail.setVisibility(View.VISIBLE);
                        } else {
                            ll_tree_detail.setVisibility(View.GONE);
                        }
                    }
                    // The related-goods section ll_tjsp is always hidden for a type "p" activity.
                    // In every other case it is hidden only when both the related and the
                    // similar-price lists are empty.
                    if ("1".equals(this.goodsDetailBean.getActivity_info().getIs_activity())) {
                        if (this.goodsDetailBean.getActivity_info().getActivity_info().size() > 0 && "p".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_type())) {
                            ll_tjsp.setVisibility(View.GONE);
                        } else {
                            if (this.goodsDetailBean.getGoods_related().size() == 0 && this.goodsDetailBean.getGoods_similar_price().size() == 0) {
                                ll_tjsp.setVisibility(View.GONE);
                            } else {
                                ll_tjsp.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (this.goodsDetailBean.getGoods_related().size() == 0 && this.goodsDetailBean.getGoods_similar_price().size() == 0) {
                            ll_tjsp.setVisibility(View.GONE);
                        } else {
                            ll_tjsp.setVisibility(View.VISIBLE);
                        }
                    }

                    // When one list is empty, only the non-empty tab shows, already highlighted.
                    // When both have items, both tabs show with the related tab selected and the
                    // similar-price pager hidden until its tab is tapped.
                    if (this.goodsDetailBean.getGoods_related().size() == 0 || this.goodsDetailBean.getGoods_similar_price().size() == 0) {
                        if (this.goodsDetailBean.getGoods_related().size() == 0) {
                            ll_xgcp.setVisibility(View.GONE);
                            main_home_entrance_vp_xgcp.setVisibility(View.GONE);
                            main_home_entrance_indicator_xgcp.setVisibility(View.GONE);
                        } else {
                            ll_xgcp.setVisibility(View.VISIBLE);
                            tv_xgcp_title.setTextColor(getResources().getColor(R.color.red2));
                            tv_xgcp_line.setVisibility(View.VISIBLE);
                            main_home_entrance_vp_xgcp.setVisibility(View.VISIBLE);
                            main_home_entrance_indicator_xgcp.setVisibility(View.VISIBLE);
                        }
                        if (this.goodsDetailBean.getGoods_similar_price().size() == 0) {
                            ll_xsjg.setVisibility(View.GONE);
                            main_home_entrance_vp_xsjg.setVisibility(View.GONE);
                            main_home_entrance_indicator_xsjg.setVisibility(View.GONE);
                        } else {
                            ll_xsjg.setVisibility(View.VISIBLE);
                            tv_xsjg_title.setTextColor(getResources().getColor(R.color.red2));
                            tv_xsjg_line.setVisibility(View.VISIBLE);
                            main_home_entrance_vp_xsjg.setVisibility(View.VISIBLE);
                            main_home_entrance_indicator_xsjg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_xgcp.setVisibility(View.VISIBLE);
                        ll_xsjg.setVisibility(View.VISIBLE);
                        main_home_entrance_vp_xgcp.setVisibility(View.VISIBLE);
                        main_home_entrance_indicator_xgcp.setVisibility(View.VISIBLE);
                        tv_xgcp_title.setTextColor(getResources().getColor(R.color.red2));
                        tv_xgcp_line.setVisibility(View.VISIBLE);
                        main_home_entrance_vp_xsjg.setVisibility(View.GONE);
                        main_home_entrance_indicator_xsjg.setVisibility(View.GONE);
                        tv_xsjg_title.setTextColor(getResources().getColor(R.color.black));
                        tv_xsjg_line.setVisibility(View.INVISIBLE);
                    }
                    LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                    // Pages needed at three items each: 7 related goods give ceil(7 / 3.0) = 3,
                    // and an empty list gives 0 pages.
                    int pageCount = (int) Math.ceil(this.goodsDetailBean.getGoods_related().size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
                    viewList.clear();
                    for (int i = 0; i < pageCount; i++) {
                        RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.item_home_entrance_vp, main_home_entrance_vp_xgcp, false);
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        // Each page's adapter receives the whole related list together with its
                        // page index i and the page size.
                        recyclerView.setAdapter(new GoodsDetail_xgcp_Adapter(mContext, this.goodsDetailBean.getGoods_related(), i, HOME_ENTRANCE_PAGE_SIZE));
                        viewList.add(recyclerView);
                    }
                    //viewpager设置adapter
                    CagegoryViewPagerAdapter viewPagerAdapter = new CagegoryViewPagerAdapter(viewList);
                    main_home_entrance_vp_xgcp.setAdapter(viewPagerAdapter);

                    // The indicator gets one dot per page and starts at the pager's current item
                    // after the adapter is set.
                    main_home_entrance_indicator_xgcp.setIndicatorCount(main_home_entrance_vp_xgcp.getAdapter().getCount());
                    main_home_entrance_indicator_xgcp.setCurrentIndicator(main_home_entrance_vp_xgcp.getCurrentItem());

                    //监听
                    main_home_entrance_vp_xgcp.clearOnPageChangeListeners();
                    main_home_entrance_vp_xgcp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            //设置indicator位置
                            main_home_entrance_indicator_xgcp.setCurrentIndicator(i);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });


                    LayoutInflater layoutInflater1 = LayoutInflater.from(mContext);
                    int pageCount1 = (int) Math.ceil(this.goodsDetailBean.getGoods_similar_price().size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
                    viewList1.clear();
                    for (int i = 0; i < pageCount1; i++) {
                        RecyclerView recyclerView = (RecyclerView) layoutInflater1.inflate(R.layout.item_home_entrance_vp, main_home_entrance_vp_xsjg, false);
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        recyclerView.setAdapter(new GoodsDetail_xsjg_Adapter(mContext, this.goodsDetailBean.getGoods_similar_price(), i, HOME_ENTRANCE_PAGE_SIZE));
                        viewList1.add(recyclerView);
                    }
                    //viewpager设置adapter
                    CagegoryViewPagerAdapter viewPagerAdapter1 = new CagegoryViewPagerAdapter(viewList1);
                    main_home_entrance_vp_xsjg.setAdapter(viewPagerAdapter1);

                    main_home_entrance_indicator_xsjg.setIndicatorCount(main_home_entrance_vp_xsjg.getAdapter().getCount());
                    main_home_entrance_indicator_xsjg.setCurrentIndicator(main_home_entrance_vp_xsjg.getCurrentItem());

                    //监听
                    main_home_entrance_vp_xsjg.clearOnPageChangeListeners();
                    main_home_entrance_vp_xsjg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            //设置indicator位置
                            main_home_entrance_indicator_xsjg.setCurrentIndicator(i);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });


                    // These three start hidden on every load so that nothing a previous load
                    // showed stays visible. The branches below show only what applies to the
                    // current state.
                    tv_pt_memo.setVisibility(View.GONE);
                    tv_bt_pt_cancel.setVisibility(View.GONE);
                    tv_activity_memo.setVisibility(View.GONE);

                    // A stored is_limit of "0" gives the full view with stock, price and order
                    // actions. Any other stored value takes the final else branch, which hides
                    // stock and price behind the verification prompts.
                    if ("0".equals(SPUtil.getString("is_limit"))) {
                        tv_submit_visit.setVisibility(View.GONE);
                        // Stock is shown with its unit, for example "120" and "吨" become "120 吨".
                        tv_goods_storage.setText(this.goodsDetailBean.getGoods_info().getGoods_storage()+" "+this.goodsDetailBean.getGoods_info().getUnits_name());
                        // During an activity the price strip uses the goods_price background and
                        // the normal order and cart bar is hidden. The actions then go through
                        // tv_submit_activity.
                        if ("1".equals(this.goodsDetailBean.getActivity_info().getIs_activity())) {
                            ll_price.setBackgroundResource(R.color.goods_price);
                            ll_goods_bt.setVisibility(View.GONE);
                            if (this.goodsDetailBean.getActivity_info().getActivity_info().size() > 0) {
                                // Zero stock replaces the action button with the no-stock label.
                                // Otherwise the button reads "联系下单" until a type "p" branch below
                                // relabels it.
                                if ("0".equals(this.goodsDetailBean.getGoods_info().getGoods_storage())) {
                                    tv_submit_no_stock.setVisibility(View.VISIBLE);
                                    tv_submit_activity.setVisibility(View.GONE);
                                } else {
                                    tv_submit_no_stock.setVisibility(View.GONE);
                                    tv_submit_activity.setVisibility(View.VISIBLE);
                                    tv_submit_activity.setText("联系下单");
                                }
                                if (TextUtils.isEmpty(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule())) {
                                    tv_goods_memo.setVisibility(View.GONE);
                                } else {
                                    tv_goods_memo.setVisibility(View.VISIBLE);
                                    tv_goods_memo.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule());
                                }
                                if ("t".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_type())) {
                                    tv_goods_price_old.setVisibility(View.GONE);
                                    if ("0".equals(this.goodsDetailBean.getGoods_info().getGoods_storage())) {
                                        tv_submit_no_stock.setVisibility(View.VISIBLE);
                                        tv_submit_activity.setVisibility(View.GONE);
                                    } else {
                                        tv_submit_no_stock.setVisibility(View.GONE);
                                        tv_submit_activity.setVisibility(View.VISIBLE);
                                        tv_submit_activity.setText("联系下单");
                                    }
                                } else {
                                    // The prices are compared as strings, so the old price is
                                    // hidden only when both texts match exactly. "100" against
                                    // "100.00" counts as different and shows the old price.
                                    if (this.goodsDetailBean.getGoods_info().getGoods_price().equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getDiscount_price42())) {
                                        tv_goods_price_old.setVisibility(View.GONE);
                                    } else {
                                        tv_goods_price_old.setVisibility(View.VISIBLE);
                                        tv_goods_price_old.setText("¥" + this.goodsDetailBean.getGoods_info().getGoods_price());
                                    }
                                }
                                if ("p".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_type())) {
                                    tv_activity_memo.setVisibility(View.VISIBLE);
                                    tv_activity_memo.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStr1());

                                    // pintuan_state "2" is the state in which tv_submit_activity
                                    // opens the quantity popup. A storage_percent of exactly "100"
                                    // shows the no-stock label instead of the button.
                                    if ("2".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getPintuan_state())) {
                                        if ("100".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStorage_percent())) {
                                            tv_submit_no_stock.setVisibility(View.VISIBLE);
                                            tv_submit_activity.setVisibility(View.GONE);
                                        } else {
                                            tv_submit_no_stock.setVisibility(View.GONE);
                                            tv_submit_activity.setVisibility(View.VISIBLE);
                                            tv_submit_activity.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStr3());
                                        }
                                        ll_pintuan.setVisibility(View.VISIBLE);
                                        tv_yipin.setVisibility(View.VISIBLE);
                                        ll_price_right.setVisibility(View.VISIBLE);
                                        tv_time.setVisibility(View.VISIBLE);

                                        // When the server sends a non-empty pintuan_info_member
                                        // text, that text is shown, both submit buttons are hidden
                                        // and the cancel button appears.
                                        if(TextUtils.isEmpty(this.goodsDetailBean.getPintuan_info_member())){
                                            tv_pt_memo.setVisibility(View.GONE);
                                            tv_bt_pt_cancel.setVisibility(View.GONE);
                                        }else{
                                            tv_pt_memo.setVisibility(View.VISIBLE);
                                            tv_pt_memo.setText(this.goodsDetailBean.getPintuan_info_member());

                                            tv_submit_activity.setVisibility(View.GONE);
                                            tv_submit_no_stock.setVisibility(View.GONE);
                                            tv_bt_pt_cancel.setVisibility(View.VISIBLE);
                                        }

                                        tv_yipin.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getSold_storage() + this.goodsDetailBean.getGoods_info().getUnits_name() + "已拼");
                                        tv_yipin.setBackgroundResource(R.drawable.bg_yipin_corner23);
                                        tv_goods_activity_play.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_play());
                                        tv_time.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStr2());
                                        ll_pb.setVisibility(View.VISIBLE);
                                        // The bar takes the trimmed percentage truncated to an
                                        // int: "45.8" sets progress to 45, while the label keeps
                                        // the original text, "已拼45.8%".
                                        pb_line.setProgress((int) Float.parseFloat(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStorage_percent().trim()));
                                        tv_ptcontent.setText("已拼" + this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStorage_percent() + "%");
                                        try{
                                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");        //设置时间格式
                                            sd.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                            // The end time and "now" are both parsed in GMT+08.
                                            // "Now" goes through format and parse so its
                                            // milliseconds are dropped. A difference of 90,061,000
                                            // ms gives 1 d, then 3,661,000 ms gives 1 h, 61,000 ms
                                            // gives 1 m, and 1 s.
                                            Date beginTimes = sd.parse(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getDtend());
                                            Date now = sd.parse(sd.format(new Date()));//当前系统时间

                                            long day = beginTimes.getTime() - now.getTime();
                                            mDay = day / (24 * 60 * 60 * 1000);
                                            long hour = (day - mDay * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);

                                            mHour = hour;
                                            long min = ((day - mDay * (24 * 60 * 60 * 1000)) - mHour * (60 * 60 * 1000)) / (60 * 1000);
                                            mMin = min;
                                            long s = (day - mDay * (24 * 60 * 60 * 1000) - mHour * (60 * 60 * 1000) - mMin * (60 * 1000)) / 1000;
                                            mSecond = s;
                                        }catch (Exception e){

                                        }

                                        if (mTimer_time != null) {
                                            mTimer_time.cancel();
                                        }
                                        startRun();
                                    } else {
                                        ll_price_right.setVisibility(View.VISIBLE);
                                        ll_pb.setVisibility(View.GONE);
                                        ll_pintuan.setVisibility(View.VISIBLE);
                                        tv_goods_activity_play.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_play());

                                        try{
                                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");        //设置时间格式
                                            sd.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                            Date beginTimes = sd.parse(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getDtend());
                                            Date now = sd.parse(sd.format(new Date()));//当前系统时间

                                            long day = beginTimes.getTime() - now.getTime();
                                            mDay = day / (24 * 60 * 60 * 1000);
                                            long hour = (day - mDay * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);

                                            mHour = hour;
                                            long min = ((day - mDay * (24 * 60 * 60 * 1000)) - mHour * (60 * 60 * 1000)) / (60 * 1000);
                                            mMin = min;
                                            long s = (day - mDay * (24 * 60 * 60 * 1000) - mHour * (60 * 60 * 1000) - mMin * (60 * 1000)) / 1000;
                                            mSecond = s;
                                        }catch (Exception e){

                                        }

                                        if (mTimer_time != null) {
                                            mTimer_time.cancel();
                                        }
                                        startRun();

                                        tv_yipin.setVisibility(View.VISIBLE);
                                        // An is_remind of "0" offers the reminder with a green
                                        // background. Any other value shows it as already set,
                                        // with a red background.
                                        if ("0".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getIs_remind())) {
                                            tv_yipin.setText("提醒我");
                                            tv_yipin.setBackgroundResource(R.drawable.bg_green_corner23);
                                        } else {
                                            tv_yipin.setText("已设置提醒");
                                            tv_yipin.setBackgroundResource(R.drawable.bg_red_corner23);
                                        }
                                        tv_time.setVisibility(View.VISIBLE);
                                        tv_time.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStr2());
                                        tv_submit_activity.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getStr3());
                                    }
                                } else {
                                    // For activity types other than "p", all the widgets specific
                                    // to type "p" are hidden.
                                    ll_price_right.setVisibility(View.GONE);
                                    tv_yipin.setVisibility(View.GONE);
                                    ll_pintuan.setVisibility(View.GONE);
                                    tv_time.setVisibility(View.GONE);
                                    ll_pb.setVisibility(View.GONE);
                                }
                                // The price text is "¥" + price + "/" + unit. Characters 0 to 1
                                // (the "¥") get size 21, and the last two characters get size 14.
                                // For "¥800/吨", that is "/吨".
                                SpannableString ss1 = DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s", "¥" + this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getDiscount_price42() + "/" + this.goodsDetailBean.getGoods_info().getUnits_name()), 21, true, 0, 1);
                                SpannableString ss2 = DisplayUtil.changeTextSize(ss1, 14, true, ss1.length() - 2, ss1.length());
                                // A price string of exactly "0" shows "面议" instead of a number.
                                if ("0".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getDiscount_price42())) {
                                    tv_goods_price.setText("面议");
                                } else {
                                    tv_goods_price.setText(ss2);
                                }
                            } else {
                                // is_activity "1" with an empty activity list hides every activity
                                // widget and blanks the price. The normal order bar was hidden
                                // above too, so this state offers no purchase action.
                                tv_bt_pt_cancel.setVisibility(View.GONE);
                                tv_submit_no_stock.setVisibility(View.GONE);
                                tv_submit_activity.setVisibility(View.GONE);
                                ll_pintuan.setVisibility(View.GONE);
                                tv_goods_price.setText("");
                                tv_goods_price_old.setVisibility(View.GONE);
                                tv_activity_memo.setVisibility(View.GONE);
                                tv_yipin.setVisibility(View.GONE);
                                ll_price_right.setVisibility(View.GONE);
                                tv_time.setVisibility(View.GONE);
                                ll_pb.setVisibility(View.GONE);
                                tv_goods_memo.setVisibility(View.GONE);
                            }
                        } else {
                            // Without an activity, the normal order and cart bar shows unless
                            // stock is "0", in which case the no-stock label takes its place.
                            tv_bt_pt_cancel.setVisibility(View.GONE);
                            if ("0".equals(this.goodsDetailBean.getGoods_info().getGoods_storage())) {
                                tv_submit_no_stock.setVisibility(View.VISIBLE);
                                ll_goods_bt.setVisibility(View.GONE);
                            } else {
                                tv_submit_no_stock.setVisibility(View.GONE);
                                ll_goods_bt.setVisibility(View.VISIBLE);
                            }
                            tv_submit_activity.setVisibility(View.GONE);
                            ll_pintuan.setVisibility(View.GONE);
                            tv_goods_memo.setVisibility(View.GONE);
                            tv_yipin.setVisibility(View.GONE);
                            ll_price_right.setVisibility(View.GONE);
                            tv_time.setVisibility(View.GONE);
                            ll_pb.setVisibility(View.GONE);
                            tv_activity_memo.setVisibility(View.GONE);
                            ll_price.setBackgroundResource(R.color.red2);
                            tv_goods_price_old.setVisibility(View.GONE);
                            SpannableString ss1 = DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s", "¥" + this.goodsDetailBean.getGoods_info().getGoods_price() + "/" + this.goodsDetailBean.getGoods_info().getUnits_name()), 21, true, 0, 1);
                            SpannableString ss2 = DisplayUtil.changeTextSize(ss1, 14, true, ss1.length() - 2, ss1.length());
                            if ("0".equals(this.goodsDetailBean.getGoods_info().getGoods_price())) {
                                tv_goods_price.setText("面议");
                            } else {
                                tv_goods_price.setText(ss2);
                            }
                        }
                    } else {
                        // Unverified users see the verification button in place of every purchase
                        // action, and prompts in place of stock and price.
                        tv_bt_pt_cancel.setVisibility(View.GONE);
                        tv_submit_no_stock.setVisibility(View.GONE);
                        tv_submit_visit.setVisibility(View.VISIBLE);
                        tv_submit_activity.setVisibility(View.GONE);
                        ll_goods_bt.setVisibility(View.GONE);
                        ll_pintuan.setVisibility(View.GONE);

                        tv_goods_storage.setText("认证信息后查看");

                        tv_goods_memo.setVisibility(View.GONE);
                        tv_yipin.setVisibility(View.GONE);
                        ll_price_right.setVisibility(View.GONE);
                        tv_time.setVisibility(View.GONE);
                        ll_pb.setVisibility(View.GONE);
                        tv_activity_memo.setVisibility(View.GONE);
                        tv_goods_price_old.setVisibility(View.GONE);
                        tv_goods_price.setText("认证信息后查看价格");
                        // Only a type "t" activity reveals its discount price and rule to
                        // unverified users. Every other case keeps the verification prompt as the
                        // price.
                        if ("1".equals(this.goodsDetailBean.getActivity_info().getIs_activity())) {
                            ll_price.setBackgroundResource(R.color.goods_price);
                            if (this.goodsDetailBean.getActivity_info().getActivity_info().size() > 0) {
                                if ("t".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_type())) {
                                    SpannableString ss1 = DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s", "¥" + this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getDiscount_price42() + "/" + this.goodsDetailBean.getGoods_info().getUnits_name()), 21, true, 0, 1);
                                    SpannableString ss2 = DisplayUtil.changeTextSize(ss1, 14, true, ss1.length() - 2, ss1.length());
                                    if ("0".equals(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getDiscount_price42())) {
                                        tv_goods_price.setText("面议");
                                    } else {
                                        tv_goods_price.setText(ss2);
                                    }
                                    tv_activity_memo.setVisibility(View.GONE);
                                    if (TextUtils.isEmpty(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule())) {
                                        tv_goods_memo.setVisibility(View.GONE);
                                    } else {
                                        tv_goods_memo.setVisibility(View.VISIBLE);
                                        tv_goods_memo.setText(this.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule());
                                    }
                                } else {
                                    tv_goods_price.setText("认证信息后查看价格");
                                }
                            } else {
                                tv_goods_price.setText("认证信息后查看价格");
                            }
                        } else {
                            ll_price.setBackgroundResource(R.color.red2);
                            tv_goods_price.setText("认证信息后查看价格");
                        }
                    }
                    // The strike-through flag is added to the existing paint flags on every load,
                    // whether or not the old price is visible.
                    tv_goods_price_old.setPaintFlags(tv_goods_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A new RemindClickListener replaces the previous one on each load.
                    tv_yipin.setOnClickListener(new RemindClickListener(this));

                }, e -> {
                    // On failure, the loading dialog closes and the error is shown. The views keep
                    // whatever a previous load set.
                    dismissLoading();
                    ShowToast.show(e);
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
    }

    /**
     * Returns the screen width in pixels from the default display's metrics. It sizes both banners
     * in onCreate.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        float density = metrics.density;
        return width;
    }

    /**
     * 获取屏幕宽度减去20dp后的宽度，用于树种卡片
     */
    public int getImageWidth_tree() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Subtracts 20 dp converted to pixels: at density 2.75 and 1080 px, 1080 − 55 = 1025.
        int width = (int) (metrics.widthPixels - metrics.density * 20);
        return width;
    }

    /**
     * Replaces all system UI flags. true gives dark icons on a light status bar with the layout
     * extended under it; false gives the full-screen and stable layout flags without light icons.
     * onCreate calls it only with true.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * favorite_type is "1" to add and "2" to remove, and the loading text says which.
     */
    private void sendFavoriteRequest(boolean isAdd) {
        showLoading("正在" + (isAdd ? "添加" : "取消") + "收藏");
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("favorite_type", isAdd ? "1" : "2");
        ApiManager.addToFavorite(map)
                .compose(bindUntilDestroy())
                .subscribe(response -> {
                    dismissLoading();
                    // Toggles the flag rather than setting it to isAdd, then posts
                    // UpdateCollection on the default EventBus for any subscribers.
                    iv_goods_detail_collect.setSelected(this.isFavorite = !this.isFavorite);
                    EventBus.getDefault().post(new CollectionRelationEvent.UpdateCollection());
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    /**
     * Does nothing before the first successful load, since the share needs the goods name and
     * image.
     */
    private void wx() {
        if (goodsDetailBean == null) {
            return;
        }
        // The share is logged before the image request, so it is recorded even if the image never
        // loads.
        share_Log(mContext, goods_id);
        Glide.with(mContext)
                .asBitmap()
                .load(goodsDetailBean.getGoods_info().getGoods_image())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        int options = 90;
                        // Recompresses at quality 90, 80 and so on down to 0 while the result is
                        // at least 129 KiB (the division truncates, so 132,096 bytes is the first
                        // size over 128). After the quality-0 attempt, options is −10 and the loop
                        // stops, whatever the size.
                        while (baos.toByteArray().length / 1024 > 128 && options >= 0) {
                            baos.reset();
                            resource.compress(Bitmap.CompressFormat.JPEG, options, baos);
                            options -= 10;
                        }
                        byte[] result = baos.toByteArray();
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "http://www.shop.example";
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始ID
                        // The mini-program path carries goods_id and the stored userId as query
                        // parameters.
                        miniProgramObj.path = "/pages/index/index?goods_id=" + goods_id + "&member_id=" + SPUtil.getString("userId");
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        // 小程序消息标题
                        msg.title = goodsDetailBean.getGoods_info().getGoods_name();
                        msg.thumbData = result;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        // WXSceneSession targets a chat conversation.
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                        wxApi.sendReq(req);
                    }
                });
    }

    /**
     * Fills the shared dialog layout from customer_services_info when isKf is true, or from
     * renzheng_info otherwise. It reads goodsDetailBean, so it needs a completed load.
     */
    private void showPopupWindow(boolean isKf) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_goods_detail_dialog, null);
        pop_phone = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_phone.setContentView(view);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView tv_call = view.findViewById(R.id.tv_call);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        if (isKf) {
            tv_title.setText(goodsDetailBean.getCustomer_services_info().getTitle());
            tv_content.setText(goodsDetailBean.getCustomer_services_info().getContent());
            // The label shows the mobile_head text before the number, but the dial intent uses
            // only getMobile.
            tv_phone.setText(goodsDetailBean.getCustomer_services_info().getMobile_head() + " " + goodsDetailBean.getCustomer_services_info().getMobile());
        } else {
            tv_title.setText(goodsDetailBean.getRenzheng_info().getTitle());
            tv_content.setText(goodsDetailBean.getRenzheng_info().getContent());
            tv_phone.setText(goodsDetailBean.getRenzheng_info().getMobile_head() + " " + goodsDetailBean.getRenzheng_info().getMobile());
        }
        tv_call.setText("拨打电话");
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                if (isKf) {
                    intent.setData(Uri.parse("tel:" + goodsDetailBean.getCustomer_services_info().getMobile()));
                } else {
                    intent.setData(Uri.parse("tel:" + goodsDetailBean.getRenzheng_info().getMobile()));
                }

                startActivity(intent);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_phone.dismiss();
            }
        });
        //设置背景颜色
        backgroundAlpha(0.8f);
        // The window is dimmed just before showing. The dismiss listener restores full opacity
        // however the popup closes.
        pop_phone.showAtLocation(view, Gravity.CENTER, 0, 0);
        pop_phone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Reuses the contact-dialog layout with the phone line hidden. Its button calls pt_cancel,
     * whose success handler dismisses this popup and reloads the detail.
     */
    private void show_pt_cancel() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_goods_detail_dialog, null);
        pop_pt_cancel = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_pt_cancel.setContentView(view);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView tv_call = view.findViewById(R.id.tv_call);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_phone.setVisibility(View.GONE);
        tv_call.setText("取消拼团");

        tv_title.setText("取消拼团");
        tv_content.setText(goodsDetailBean.getPintuan_info_cancel());

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pt_cancel();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_pt_cancel.dismiss();
            }
        });
        //设置背景颜色
        backgroundAlpha(0.8f);
        pop_pt_cancel.showAtLocation(view, Gravity.CENTER, 0, 0);
        pop_pt_cancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Informational dialog filled from state1_info. Both the confirm button and the close icon
     * only dismiss it.
     */
    private void pop_pt2_dialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_goods_detail_dialog, null);
        pop_pt2_dialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_pt2_dialog.setContentView(view);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView tv_call = view.findViewById(R.id.tv_call);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_phone.setVisibility(View.GONE);
        tv_call.setVisibility(View.VISIBLE);
        tv_call.setText("确定");
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_pt2_dialog.dismiss();
            }
        });
        tv_title.setText(goodsDetailBean.getState1_info().getTitle());
        tv_content.setText(goodsDetailBean.getState1_info().getContent());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_pt2_dialog.dismiss();
            }
        });
        //设置背景颜色
        backgroundAlpha(0.8f);
        pop_pt2_dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        pop_pt2_dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
        // Each popup sets 0.8 when it opens and 1 when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Quantity popup for a type "p" activity in pintuan_state "2". The hint and explanation come
     * from the first activity entry, and the unit label from the goods.
     */
    private void showActivityOrderpop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_goods_detail_activit_order, null);
        pop_activity_order = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_activity_order.setContentView(view);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_content = view.findViewById(R.id.tv_content);
        EditText et_num = view.findViewById(R.id.et_num);
        TextView tv_call = view.findViewById(R.id.tv_call);
        TextView tv_units = view.findViewById(R.id.tv_units);
        if ("1".equals(goodsDetailBean.getActivity_info().getIs_activity())) {
            if (goodsDetailBean.getActivity_info().getActivity_info().size() > 0) {
                et_num.setHint(goodsDetailBean.getActivity_info().getActivity_info().get(0).getAr_str());
            }
        }
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    Toast.makeText(mContext, "数量不能为空，请重新输入", Toast.LENGTH_LONG).show();
                } else {
                    if ("1".equals(goodsDetailBean.getActivity_info().getIs_activity())) {
                        if (goodsDetailBean.getActivity_info().getActivity_info().size() > 0) {
                            // Validates against bounds, where an empty rule value becomes 0 and a
                            // zero bound is not checked. With min 5 and max 50, 3 and 60 are
                            // rejected with a toast and 20 calls activityOrder. With both bounds
                            // empty, any number passes.
                            BigDecimal num = new BigDecimal(et_num.getText().toString());//用户输入的
                            BigDecimal min = new BigDecimal(TextUtils.isEmpty(goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule_value()) ? "0" : goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule_value());
                            BigDecimal max = new BigDecimal(TextUtils.isEmpty(goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule_value_up()) ? "0" : goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_rule_value_up());
                            if (min.compareTo(new BigDecimal(0)) != 0) {
                                if (num.compareTo(min) == -1) {
                                    Toast.makeText(mContext, "数量不能小于起拼量，请重新输入", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            if (max.compareTo(new BigDecimal(0)) != 0) {
                                if (num.compareTo(max) == 1) {
                                    Toast.makeText(mContext, "数量不能大于最高可拼量，请重新输入", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            activityOrder(num);
                        }
                    }
                }
            }
        });
        if ("1".equals(goodsDetailBean.getActivity_info().getIs_activity())) {
            if (goodsDetailBean.getActivity_info().getActivity_info().size() > 0) {
                tv_content.setText(goodsDetailBean.getActivity_info().getActivity_info().get(0).getAr_str2());
            } else {
                tv_content.setText("");
            }
        } else {
            tv_content.setText("");
        }
        // The unit text beside the input matches the goods' unit name.
        tv_units.setText(goodsDetailBean.getGoods_info().getUnits_name());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_activity_order.dismiss();
            }
        });
        //设置背景颜色
        backgroundAlpha(0.8f);
        pop_activity_order.showAtLocation(view, Gravity.CENTER, 0, 0);
        pop_activity_order.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void buy() {
        // Orders a fixed quantity of 1: cart_info is goods_id + "|1", and cart_from "0" is sent
        // with it.
        ARouter.getInstance()
                .build("/goods/order")
                .withString("cart_from", "0")
                .withString("cart_info", goods_id + "|1")
                .navigation();
    }

    /**
     * @param num 数量
     */
    private void sendRequestToAddCart(String num) {
        // On success, stores update_cart = true and shows a toast. Errors are shown through
        // ShowToast.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("quantity", num);
        ApiManager.addToCart(map)
                .compose(bindUntilDestroy())
                .subscribe(response -> {
                    ShowToast.show("加入购物车成功");
                    SPUtil.setBoolean("update_cart", true);
                }, ShowToast::show);
    }

    /**
     * 拼团
     *
     * @param num
     */
    private void activityOrder(BigDecimal num) {
        // Joins with the first activity entry's detail id and the validated quantity as
        // order_storage. On success the popup closes, the server message is shown, and getData
        // reloads so the new state appears. On failure the popup stays open.
        showLoading("正在拼团，请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("goods_id", goods_id);
        map.put("activity_detail_id", goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_id());
        map.put("order_storage", num.toString());
        ApiManager.join_pintuan(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    pop_activity_order.dismiss();
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_LONG).show();
                    getData();
                }, e -> {
                    dismissLoading();
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
    }

    /**
     * 取消拼团
     */
    private void pt_cancel() {
        // Cancels for the first activity entry's detail id. On success the dialog closes, the
        // server message shows and the page reloads. Failures are only printed.
        showLoading("正在取消拼团，请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("goods_id", goods_id);
        map.put("activity_detail_id", goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_detail_id());
        ApiManager.cancel_pintuan(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    pop_pt_cancel.dismiss();
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_LONG).show();
                    getData();
                }, e -> {
                    dismissLoading();
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
    }

    /**
     * Sends open time (sttime), close time, visible seconds and the intent's tracking ids. The
     * activity finishes in both the success and the error callback, so a failed log never leaves
     * the user stuck on the screen.
     */
    private void addLog() {
        String member_id = SPUtil.getString("userId");
        String opendtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.sql.Date(System.currentTimeMillis()));
        String optime = sttime;
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("opendtime", opendtime);
        map.put("optype", optype);
        map.put("optime", optime);
        map.put("goods_id", goods_id);
        map.put("activity_id", activity_id);
        map.put("ver", ver);
        map.put("client", "android");
        map.put("seconds", currentSecond + "");
        map.put("message_id", message_id);
        map.put("item_id", item_id);
        ApiManager.addLog(map)
                .compose(bindLifecycle())
                .subscribe(response -> {
                    // The ad_back marker is cleared before navigating, so the main-screen redirect
                    // happens once. The screen finishes when the route arrives or is not found; an
                    // interrupted route leaves it open.
                    if ("main".equals(SPUtil.getString("ad_back"))) {
                        SPUtil.setString("ad_back", "");
                        ARouter.getInstance().build("/main/main").navigation(mContext, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {

                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                finish();
                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {

                            }
                        });
                    } else {
                        finish();
                    }
                }, e -> {
                    if ("main".equals(SPUtil.getString("ad_back"))) {
                        SPUtil.setString("ad_back", "");
                        ARouter.getInstance().build("/main/main").navigation(mContext, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {

                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                finish();
                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {

                            }
                        });
                    } else {
                        finish();
                    }
                });

    }

    /**
     * The back key starts the log request and returns false without calling super for that key.
     * Closing is left to addLog's callbacks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            addLog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the given code to mHandler. The only caller is the mTimer task, with 10086.
     */
    public void sendMessage(int what) {
        if (mHandler != null) {
            Message message = Message.obtain(mHandler, what);
            mHandler.sendMessage(message);
        }
    }

    /**
     * Timer runs its tasks one at a time on one thread. Each run sleeps at least 1000 ms, looping
     * while isPause is true, and then adds one to currentSecond. The 1 ms period therefore starts
     * the next run almost at once, which gives about one increment per second while the screen is
     * not stopped.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                    sendMessage(10086);
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (isPause) {//是否暂停计时
                            continue;
                        }
                        currentSecond++;
                        break;
                    }
                }
            };
        }

        // The checks above guarantee both are non-null here. The task is scheduled once per
        // activity, since startTimer is called only from onCreate.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 1, 1);
    }

    //<editor-fold desc="video">

    StandardGSYVideoPlayer player;

    @Override
    protected void onResume() {
        super.onResume();
        // Counting of visible seconds resumes and the captured video, if any, resumes.
        isPause = false;
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing the counter in onStop rather than onPause means time still counts while the
        // screen is only partly covered.
        isPause = true;
    }

    /**
     * Logs a share with optype "hg" and empty activity, message and item ids. The request is not
     * composed with a lifecycle binding, and an error only shows a toast.
     */
    private void share_Log(Context context, String goods_id) {
        String member_id = SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.sql.Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(context));
        String optype = "hg";
        String activity_id = "";
        final String message_id = "";
        String item_id = "";

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", goods_id);
        map.put("activity_id", activity_id);
        map.put("ver", ver);
        map.put("item_id", item_id);
        map.put("message_id", message_id);
        map.put("client", "android");
        ApiManager.addLog(map)
                .subscribe(response -> {
                }, e -> {
                    ShowToast.show(e);
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing the video here, while the counter pauses in onStop, keeps playback from
            // continuing behind a dialog or another window.
            player.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player before the timers stop.
        GSYVideoManager.releaseAllVideos();
        if (mTimer != null) {
            // Lets the running task leave its wait loop, so the cancelled timer's thread ends.
            isPause = false;
            mTimer.cancel();
        }
        if (mTimer_time != null) {
            mTimer_time.cancel();
        }
        // Drops tick messages still queued, so no computeTime or getData runs after destruction.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // Clears the player's callbacks before the default back handling runs.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }
    //</editor-fold>
}
