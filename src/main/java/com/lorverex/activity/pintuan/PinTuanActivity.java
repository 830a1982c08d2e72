/*
 * Shows one activity's banner, an optional countdown and a paged goods list, and lets the user set
 * reminders or share the activity to WeChat as a mini-program card. Each onResume calls getData1,
 * which loads the activity info, restyles the banner and countdown, restarts the timer and then
 * calls getData2(true) to reload page one of the list. Load-more calls getData2(false) with the
 * next page. A Timer thread posts a message each second to timeHandler, which steps the shared
 * mDay/mHour/mMin/mSecond fields on the main thread and calls getData1 again when they reach zero.
 */
package com.lorverex.activity.pintuan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.pintuan.PintuanListAdapter;
import com.lorverex.entity.PinTuanGoodsListBean;
import com.lorverex.entity.PinTuanInfoBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import pers.loren.appupdate.AppUpdateUtils;

/**
 * The state shared across callbacks is the list backing the adapter, the paging counters, the last
 * loaded pintuanInfoBean and the four countdown fields.
 */
public class PinTuanActivity extends BaseActivity {

    /**
     * App id passed to WXAPIFactory when wxApi is created in onCreate; every share request goes
     * through that wxApi.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private String activity_id = "";
    private ImageView iv_back;
    private ImageView iv_image;
    private ImageView iv_share;
    private LinearLayout ll_list;
    private LinearLayout ll_time;
    private RecyclerView rv_list;
    private SmartRefreshLayout refreshLayout;
    /**
     * Sent to get_pintuan_goodslist as the page size, so each request asks for up to 10 goods.
     */
    private int page = 10;
    /**
     * One-based index of the last requested page; getData2(true) resets it to 1 and a failed
     * load-more steps it back.
     */
    private int curpage = 1;
    private String message_id = "";
    private List<PinTuanGoodsListBean.PintuanGoodslistBean> pintuanGoodslistBeanList = new ArrayList<>();
    private PintuanListAdapter pintuanListAdapter;
    private PinTuanInfoBean.PintuanInfoBean pintuanInfoBean;
    private TextView tv_h, tv_m, tv_s, tv_d, tv_d_memo, tv_f1, tv_f2;
    private LinearLayout ll_day;
    private Space sp;
    private Timer mTimer;
    /**
     * Remaining countdown split into parts; getData1 sets them from the end time and computeTime
     * lowers them by one second per tick.
     */
    private long mDay = 0;
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 30;
    /**
     * Copied from the info response in getData1 and not read again in this class.
     */
    private String pingtuan_state;
    private IWXAPI wxApi;

    /**
     * Binds views, wires back, item and button clicks, sizes the banner from the screen width and
     * enables load-more only; the first data load comes from onResume, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan);
        iv_image = findViewById(R.id.iv_image);
        rv_list = findViewById(R.id.rv_list);
        ll_list = findViewById(R.id.ll_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        iv_share = findViewById(R.id.iv_share);
        sp = findViewById(R.id.sp);
        ll_time = findViewById(R.id.ll_time);
        tv_d = findViewById(R.id.tv_d);
        tv_h = findViewById(R.id.tv_h);
        tv_m = findViewById(R.id.tv_m);
        tv_s = findViewById(R.id.tv_s);
        ll_day = findViewById(R.id.ll_day);
        tv_d_memo = findViewById(R.id.tv_d_memo);
        tv_f1 = findViewById(R.id.tv_f1);
        tv_f2 = findViewById(R.id.tv_f2);

        wxApi = WXAPIFactory.createWXAPI(this.mContext, WX_APP_ID, true);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back when "ad_back" is "main" first clears that flag so it applies once,
                // then routes to "/main/main" and finishes only when ARouter reports arrival;
                // otherwise it just finishes.
                if ("main".equals(SPUtil.getString("ad_back"))) {
                    SPUtil.setString("ad_back", "");
                    ARouter.getInstance().build("/main/main").navigation(getApplicationContext(), new NavCallback() {

                        @Override
                        public void onArrival(Postcard postcard) {
                            PinTuanActivity.this.finish();
                        }
                    });
                } else {
                    PinTuanActivity.this.finish();
                }
            }
        });

        // A missing or empty extra becomes "", so requests never carry a null activity_id or
        // message_id.
        activity_id = TextUtils.isEmpty(getIntent().getStringExtra("activity_id")) ? "" : getIntent().getStringExtra("activity_id");
        message_id = TextUtils.isEmpty(getIntent().getStringExtra("message_id")) ? "" : getIntent().getStringExtra("message_id");
        // Reports this visit with the caller's "optype" extra, or "a2" when none was given.
        addLog(TextUtils.isEmpty(getIntent().getStringExtra("optype")) ? "a2": getIntent().getStringExtra("optype"), activity_id);
        setAndroidNativeLightStatusBar(mActivity, true);
        ViewGroup.LayoutParams p = iv_image.getLayoutParams();
        // Banner height is a fixed multiple of the screen width: a 1080 px wide screen gives a
        // 1080 x 1526 image.
        p.height = (int) (getImageWidth_all() * 1.41333);
        p.width = getImageWidth_all();
        iv_image.setLayoutParams(p);

        ViewGroup.LayoutParams p2 = sp.getLayoutParams();
        // The spacer takes 7/15 of the width in integer maths, so 1080 px gives 504 px.
        p2.height = getImageWidth_all() * 7 / 15;
        p2.width = getImageWidth_all();
        sp.setLayoutParams(p2);

        rv_list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.mContext));
        pintuanListAdapter = new PintuanListAdapter(this.mContext, pintuanGoodslistBeanList);
        rv_list.setAdapter(pintuanListAdapter);
        pintuanListAdapter.setOnItemClickListener(new PintuanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                jumpGoods(position);
            }
        });
        pintuanListAdapter.setOnButtonClickListener(new PintuanListAdapter.OnButtonClickListener() {
            @Override
            public void onItemClick(TextView view, int position) {
                // Goods whose first activity_info entry has state "2" open the detail page
                // instead; any other state sends set_remind.
                if (!"2".equals(pintuanGoodslistBeanList.get(position).getIs_activity().getActivity_info().get(0).getPintuan_state())) {
                    showLoading("正在提交信息...");
                    Map<String, String> map = new HashMap<>();
                    map.put("member_id", SPUtil.getString("userId"));
                    map.put("client", "android");
                    map.put("activity_id", activity_id);
                    map.put("goods_id", pintuanGoodslistBeanList.get(position).getGoods_id());
                    ApiManager.set_remind(map).subscribe(
                            o -> {
                                dismissLoading();
                                // The server returns the new remind flag, which is written into
                                // the first activity_info entry and redrawn with a full
                                // notifyDataSetChanged.
                                pintuanGoodslistBeanList.get(position).getIs_activity().getActivity_info().get(0).setIs_remind(o.getO_isremind());
                                pintuanListAdapter.notifyDataSetChanged();
                                Toast.makeText(mContext, o.getO_msg(), Toast.LENGTH_LONG).show();
                            },
                            e -> {
                                dismissLoading();
                                ShowToast.show(e);
                            });
                } else {
                    jumpGoods(position);
                }
            }
        });

        // Pull-to-refresh is off; the list reloads only through onResume, while the layout drives
        // paging at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter goes up before the request; getData2 undoes it if that request
                // fails.
                curpage++;
                getData2(false);
            }
        });
    }

    /**
     * Opens the goods detail for the tapped row, tagging the visit with optype "a2g" and this
     * activity's id.
     */
    private void jumpGoods(int position) {
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("goods_id",
                pintuanGoodslistBeanList.get(position).getGoods_id());
        intent.putExtra("optype", "a2g");
        intent.putExtra("activity_id", activity_id);
        startActivity(intent);
    }

    /**
     * Loads the activity info, then in its success callback applies colours and countdown and
     * chains the first goods page, so the list never loads before the info does.
     */
    @SuppressLint("CheckResult")
    private void getData1() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        map.put("activity_id", activity_id);
        ApiManager.get_pintuan_info(map).compose(bindUntilDestroy()).subscribe(
                o -> {
                    pintuanInfoBean = o.getPintuan_info();
                    // The image is loaded at its full size into the banner whose size onCreate
                    // already fixed.
                    Glide.with(mContext).load(pintuanInfoBean.getImg_path2()).dontAnimate().placeholder(R.drawable.bg_default_pt).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv_image);
                    // An empty background colour falls back to white; any other value must be a
                    // colour string that Color.parseColor accepts.
                    ll_list.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(pintuanInfoBean.getBg_color()) ? "#ffffff" : pintuanInfoBean.getBg_color()));
                    // The share button is wired only here, so wx() always finds pintuanInfoBean
                    // set by a successful info load.
                    iv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wx();
                        }
                    });
                    pingtuan_state = pintuanInfoBean.getPintuan_state();
                    // "1" shows the countdown block and paints all digit boxes with the frame
                    // colour and every label with the font colour; any other value hides it.
                    if ("1".equals(pintuanInfoBean.getIs_cd())) {
                        ll_time.setVisibility(View.VISIBLE);
                        tv_d.setBackgroundColor(Color.parseColor(pintuanInfoBean.getFrame_color()));
                        tv_h.setBackgroundColor(Color.parseColor(pintuanInfoBean.getFrame_color()));
                        tv_m.setBackgroundColor(Color.parseColor(pintuanInfoBean.getFrame_color()));
                        tv_s.setBackgroundColor(Color.parseColor(pintuanInfoBean.getFrame_color()));
                        tv_d.setTextColor(Color.parseColor(pintuanInfoBean.getFont_color()));
                        tv_h.setTextColor(Color.parseColor(pintuanInfoBean.getFont_color()));
                        tv_m.setTextColor(Color.parseColor(pintuanInfoBean.getFont_color()));
                        tv_s.setTextColor(Color.parseColor(pintuanInfoBean.getFont_color()));
                        tv_d_memo.setTextColor(Color.parseColor(pintuanInfoBean.getFont_color()));
                        tv_f1.setTextColor(Color.parseColor(pintuanInfoBean.getFont_color()));
                        tv_f2.setTextColor(Color.parseColor(pintuanInfoBean.getFont_color()));
                    } else {
                        ll_time.setVisibility(View.GONE);
                    }
                    try {
                        if ("2".equals(pintuanInfoBean.getPintuan_state())) {
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            f.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                            Date dtend = f.parse(pintuanInfoBean.getDtend());
                            Date curDate = f.parse(f.format(new Date(System.currentTimeMillis())));
                            // Both times are parsed in the same GMT+08 zone and "now" is formatted
                            // and reparsed, dropping its milliseconds. A diff of 93,784,000 ms
                            // gives 1 day, 2 h, 3 min and 4 s; a negative diff yields non-positive
                            // parts that computeTime later clamps to zero.
                            long diff = dtend.getTime() - curDate.getTime();
                            this.mDay = diff / 86400000L;
                            this.mHour = (diff - this.mDay * 86400000L) / 3600000L;
                            this.mMin = (diff - this.mDay * 86400000L - this.mHour * 3600000L) / (60000L);
                            this.mSecond = (diff - this.mDay * 86400000L - this.mHour * 3600000L - this.mMin * 60000L) / 1000L;
                        } else {
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            f.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                            Date dtend = f.parse(pintuanInfoBean.getDtend());
                            Date curDate = f.parse(f.format(new Date(System.currentTimeMillis())));
                            long diff = dtend.getTime() - curDate.getTime();
                            this.mDay = diff / 86400000L;
                            this.mHour = (diff - this.mDay * 86400000L) / 3600000L;
                            this.mMin = (diff - this.mDay * 86400000L - this.mHour * 3600000L) / (60000L);
                            this.mSecond = (diff - this.mDay * 86400000L - this.mHour * 3600000L - this.mMin * 60000L) / 1000L;
                        }
                    } catch (Exception e1) {
                    }
                    // Cancels the timer from the previous load before starting a new one, so
                    // repeated onResume calls never leave two timers ticking.
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    startRun();
                    getData2(true);
                },
                e -> {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
    }

    /**
     * Loads one goods page; loadType true means a fresh reload from page 1, false means append the
     * page curpage already points to.
     */
    @SuppressLint("CheckResult")
    private void getData2(boolean loadType) {

        // A fresh reload clears the no-more-data state so load-more works again after the list was
        // exhausted.
        if (loadType) {
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }

        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        map.put("activity_id", activity_id);

        ApiManager.get_pintuan_goodslist(map, page + "", curpage + "").compose(bindUntilDestroy()).subscribe(
                o -> {
                    // The hasmore flag decides whether the footer stays ready for another load or
                    // shows no more data.
                    if (o.isHasmore()) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The list is cleared only inside the success callback, so a failed reload
                    // leaves the old rows visible.
                    if (loadType) {
                        pintuanGoodslistBeanList.clear();
                    }
                    pintuanGoodslistBeanList.addAll(o.getPintuan_goodslist());
                    rv_list.getAdapter().notifyDataSetChanged();
                    if (loadType) {
                        rv_list.scrollToPosition(0);
                    }
                },
                e -> {
                    // Undoes the increment made in onLoadMore, so the same page is asked for again
                    // on the next attempt.
                    if (!loadType) {
                        curpage--;
                    }
                    refreshLayout.finishLoadMore(false);
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
    }

    /**
     * Returns the display width in pixels from the default display's metrics, used to size the
     * banner and spacer.
     */
    public int getImageWidth_all() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;//window宽度
        float density = dm.density;
        return width;
    }

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // With dark set, content lays out under the status bar and the status bar uses dark icons
        // on a light background; onCreate always passes true.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 用户访问，日志
     */
    @SuppressLint("CheckResult")
    private void addLog(String optype, String activity_id) {
        // The member id comes from stored preferences, the time uses the device's default zone,
        // and goods_id is always sent empty.
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String optime = df.format(new Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        String goods_id = "";
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", goods_id);
        map.put("activity_id", activity_id);
        map.put("ver", ver);
        map.put("message_id", message_id);
        map.put("client", "android");
        // Bound to the activity lifecycle; success is ignored and failures are shown as a toast.
        ApiManager.addLog(map).compose(bindLifecycle()).subscribe(
                o -> {
                },
                e -> {
                    ShowToast.show(e);
                });
    }


    /**
     * The back key follows the same "ad_back" routing as the back arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if ("main".equals(SPUtil.getString("ad_back"))) {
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
            // Returning false after handling back skips the superclass handling, so finishing is
            // left to the code above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the info, restarts the countdown and resets the list to page 1.
        getData1();

    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Removes ticks already queued by the timer thread so none reach views after destroy.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Logs the share, loads the banner as a bitmap and sends it as a WeChat mini-program card to a
     * chat once the bitmap is ready.
     */
    final void wx() {
        share_Log(mContext, activity_id);
        Glide.with(mContext).
                asBitmap().
                load(pintuanInfoBean.getImg_path2()).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The first pass compresses at 100; while the result is 128 KB or more it
                        // recompresses at 90, 80 and so on down to 0. A 300 KB image that drops to
                        // 150 KB at 90 and 110 KB at 80 stops there; after quality 0 the loop ends
                        // even if the data is still larger.
                        int quality = 90;

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        while (baos.toByteArray().length / 1024 >= 128 && quality >= 0) {
                            baos.reset();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            quality -= 10;
                        }

                        byte[] bmp = baos.toByteArray();

                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "http://www.shop.example"; // 兼容低版本的网页链接
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                        // The page path carries the activity id, background colour and member id
                        // as query values, with the model written inline as JSON text.
                        miniProgramObj.path = "/pages/index/index?type=pinTuanList&model={\"activity_id\":\"" + activity_id + "\",\"activity_name\":\"拼团专区\",\"bg_color\":\"" + pintuanInfoBean.getBg_color() + "\"}" + "&member_id=" + SPUtil.getString("userId");            //小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = "拼团专区";                    // 小程序消息title
                        msg.thumbData = bmp;                      // 小程序消息封面图片，小于128k

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        // WXSceneSession sends the card to a chat picked by the user rather than
                        // to a timeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxApi.sendReq(req);
                    }
                });
    }

    /**
     * 分享摘要，记录日志
     */
    @SuppressLint("CheckResult")
    private void share_Log(Context context, String activity_id) {
        // Logs the share with optype "ha2" and empty goods, item and message ids.
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String optime = df.format(new Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(context));
        String goods_id = "";
        String item_id = "";
        String optype = "ha2";
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", goods_id);
        map.put("activity_id", activity_id);
        map.put("ver", ver);
        map.put("item_id", item_id);
        map.put("message_id", "");
        map.put("client", "android");

        // Not bound to the lifecycle, unlike addLog; failures show a toast.
        ApiManager.addLog(map).subscribe(
                o -> {
                },
                e -> {
                    ShowToast.show(e);
                });
    }

    /**
     * Created on the main thread, so every tick posted from the timer thread is handled where
     * views may be changed.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Records whether the countdown was already at or below zero before this tick,
                    // so a finished or expired countdown does not reload again.
                    boolean ended = mSecond <= 0L && mDay <= 0L && mHour <= 0L && mMin <= 0L;
                    computeTime();
                    try {
                        tv_d.setText(mDay + "");
                        tv_h.setText(getTv(mHour));
                        tv_m.setText(getTv(mMin));
                        tv_s.setText(getTv(mSecond));

                        // Counting down to 0:00:00:00 stops this timer and reloads the info, unless
                        // the end time had already passed. That
                        // recomputes the remainder and starts a fresh timer.
                        if (mSecond == 0L && mDay == 0L && mHour == 0L && mMin == 0L) {
                            mTimer.cancel();
                            if (!ended) {
                                getData1();
                            }
                        }
                        // The day part is hidden at zero days and shown at one or more, so the
                        // block shrinks as the last day starts.
                        if (mDay == 0) ll_day.setVisibility(View.GONE);
                        if (mDay > 0)
                            ll_day.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };


    /**
     * Pads to two digits: 7 shows as "07" and 12 as "12".
     */
    private String getTv(long a) {
        if (a >= 10) return a + "";
        return "0" + a;
    }

    /**
     * Schedules a tick with no delay and then every 1000 ms; the TimerTask runs on the timer's own
     * thread and only posts a message.
     */
    private void startRun() {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                timeHandler.sendMessage(msg);
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Lowers the countdown by one second with borrow: 1 d 0:00:00 becomes 0 d 23:59:59.
     */
    private void computeTime() {
        this.mSecond--;
        if (this.mSecond < 0L) {
            this.mMin--;
            this.mSecond = 59L;
            if (this.mMin < 0L) {
                this.mMin = 59L;
                this.mHour--;
                if (this.mHour < 0L) {
                    this.mHour = 23L;
                    this.mDay--;
                    // Borrowing past zero days clamps every part to zero, so the countdown stops
                    // at 0:00:00:00 and never shows negatives.
                    if (this.mDay < 0L) {
                        this.mDay = 0L;
                        this.mHour = 0L;
                        this.mMin = 0L;
                        this.mSecond = 0L;
                    }
                }
            }
        }
    }
}
