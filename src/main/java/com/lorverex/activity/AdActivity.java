/*
 * Shows a full-screen splash ad for about three seconds and then opens the main screen. onCreate
 * requests the ad, wires a skip label and an ad-image tap, starts a one-second countdown Timer and
 * a three-second RxJava delay. Whichever of the delay or the skip tap comes first calls tryToAuth,
 * which routes to the main screen and closes this one. Tapping the ad after the response has
 * arrived stops both timers and sends the user to login, or to the target named by the ad's route
 * type and id. The callbacks share the Timer, the Disposable and adSplashBean.
 */
package com.lorverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.activity.pintuan.PinTuanActivity;
import com.lorverex.activity.product.ProductListDeatilActivity;
import com.lorverex.activity.taobao.TaoBaoActivity;
import com.lorverex.activity.video.VideoPlayerActivity;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.entity.transmission.AdSplashBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pers.loren.appupdate.AppUpdateUtils;

public class AdActivity extends BaseActivity {

    private RelativeLayout relativeLayout;
    private ImageView iv_image;
    private TextView tv;

    /**
     * Seconds shown on the skip label; each timer tick decrements it before it is displayed, so
     * the label reads 2, 1, 0 and is hidden once it reaches -1.
     */
    private int recLen = 3;
    private Timer timer = new Timer();
    private IWXAPI wxApi;
    /**
     * The pending three-second auto-navigation; it is disposed on skip, on ad tap and in onDestroy
     * so tryToAuth cannot fire after the user has already left.
     */
    private Disposable splashDisposable;
    /**
     * Stays null until the splash request succeeds, so ad taps do nothing before then or after a
     * failed request.
     */
    private AdSplashBean adSplashBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        relativeLayout = findViewById(R.id.bg_ad);

        iv_image = findViewById(R.id.iv_image);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Starts the network request early. Its callback touches only iv_image and adSplashBean,
        // both of which exist by now.
        findSplash();
        tv = findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown and the delayed call before navigating, so tryToAuth runs
                // once here rather than again when the three seconds elapse.
                task.cancel();
                timer.cancel();
                splashDisposable.dispose();
                tryToAuth();
            }
        });
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=adSplashBean){
                    // An empty route type means the ad has no target, so the tap is ignored and
                    // the countdown keeps running.
                    if("".equals(adSplashBean.getRoute_type())){
                    }else{
                        task.cancel();
                        timer.cancel();
                        splashDisposable.dispose();

                        // A logged-out user is routed to login and this screen is closed on
                        // arrival, without opening the main screen.
                        if (!UserInfoUtil.isLogin()) {
                            ARouter.getInstance().build("/user/login")
                                    .navigation(mContext, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            closeActivity();
                                        }
                                    });
                        }else{

                            // Each recognized route type stores ad_back as "main" and opens one
                            // destination with an optype tag. For any other value no case matches,
                            // and the activity just closes at the end without navigating to main.
                            switch (adSplashBean.getRoute_type()){

                                case "n"://资讯
                                        String str1 = adSplashBean.getRoute_id();
                                        // Takes the text after the first "=" as the news id. For
                                        // example, "detail?id=42" splits into "detail?id" and
                                        // "42", giving "42". A route id with no "=" leaves news_id
                                        // empty, while the full route id still goes to the web
                                        // page as its content.
                                        String[] arr1 = str1.split("=");
                                        String news_id = "";
                                        if (arr1.length > 0) {
                                            if (arr1.length > 1)
                                                news_id = arr1[1];
                                        }

                                        SPUtil.setString("ad_back", "main");
                                        ARouter.getInstance()
                                                .build("/general/web")
                                                .withInt("web_type", 1000)
                                                .withString("web_title", "资讯详情")
                                                .withString("web_content", adSplashBean.getRoute_id())
                                                .withString("optype", "ovn")
                                                .withString("news_id", news_id)
                                                .navigation(mContext, new NavCallback() {
                                                    @Override
                                                    public void onArrival(Postcard postcard) {

                                                    }
                                                });
                                        break;

                                case "g"://商品详情
                                    SPUtil.setString("ad_back", "main");
                                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                    intent.putExtra("goods_id", adSplashBean.getRoute_id());
                                    intent.putExtra("optype", "ovg");
                                    startActivity(intent);
                                    break;

                                case "v"://视频
                                    SPUtil.setString("ad_back", "main");

                                    // The player takes a list, so a one-item list is built from
                                    // the ad fields. Duration, view count and paths are set to
                                    // empty strings because the ad does not carry them.
                                    List<VideoList_Bean.VideoListBean> videoListBeans = new ArrayList<>();
                                    VideoList_Bean.VideoListBean videoListBean = new VideoList_Bean.VideoListBean();
                                    videoListBean.setVideo_id(adSplashBean.getRoute_id());
                                    videoListBean.setVideo_title(adSplashBean.getItem_title());
                                    videoListBean.setVideo_memo(adSplashBean.getMemo());
                                    videoListBean.setVideo_dur("");
                                    videoListBean.setView_times("");
                                    videoListBean.setVideo_path("");
                                    videoListBean.setImg_path("");

                                    // The ad's link fields are copied into the video's link info,
                                    // so the player can show the same linked item the ad points
                                    // to.
                                    VideoList_Bean.VideoListBean.LinkInfoBean linkInfo = new VideoList_Bean.VideoListBean.LinkInfoBean();

                                    linkInfo.setLink_type(adSplashBean.getLink_type());
                                    linkInfo.setLink_name(adSplashBean.getLink_name());
                                    linkInfo.setLink_id(adSplashBean.getLink_id());
                                    linkInfo.setImg_pathX(adSplashBean.getImg_path());
                                    videoListBean.setLink_info(linkInfo);

                                    videoListBeans.add(videoListBean);
                                    VideoPlayerActivity.start(mContext, 0, videoListBeans, 1, "", "ovm");
                                    break;
                                case "c"://商品分类
                                    SPUtil.setString("ad_back", "main");
                                    Intent treeIntent = new Intent(mContext, TreeListActivity.class);
                                    treeIntent.putExtra("treetype_id", adSplashBean.getRoute_id());
                                    treeIntent.putExtra("new_gc_name", adSplashBean.getItem_title());
                                    treeIntent.putExtra("optype", "ovc");
                                    startActivity(treeIntent);
                                    break;

                                case "p"://产品套餐
                                    SPUtil.setString("ad_back", "main");
                                    Intent productIntent = new Intent(mContext, ProductListDeatilActivity.class);
                                    productIntent.putExtra("album_id", adSplashBean.getRoute_id());
                                    productIntent.putExtra("title", adSplashBean.getItem_title());
                                    productIntent.putExtra("optype", "ovp");
                                    startActivity(productIntent);
                                    break;

                                case "a1"://淘宝或者其他平台的商城
                                    SPUtil.setString("ad_back", "main");
                                    Intent taobaoIntent = new Intent(mContext, TaoBaoActivity.class);
                                    taobaoIntent.putExtra("activity_id", adSplashBean.getRoute_id());
                                    taobaoIntent.putExtra("optype", "ova1");
                                    startActivity(taobaoIntent);
                                    break;

                                case "a2"://自有平台的商城
                                    SPUtil.setString("ad_back", "main");
                                    // Login is checked again here. When is_limit is "0" the
                                    // group-buy screen opens; otherwise the activity just closes
                                    // without opening anything.
                                    if (UserInfoUtil.isLogin()) {

                                        if ("0".equals(SPUtil.getString("is_limit"))) {
                                            // 拼团
                                            Intent pintuanIntent = new Intent(mContext, PinTuanActivity.class);
                                            pintuanIntent.putExtra("activity_id", adSplashBean.getRoute_id());
                                            pintuanIntent.putExtra("optype", "ova2");
                                            startActivity(pintuanIntent);
                                        } else {
                                            closeActivity();
                                        }
                                    }else{
                                        closeActivity();
                                    }
                                    break;
                            }

                            // Runs after every logged-in branch, so the splash screen is gone once
                            // the chosen screen starts.
                            closeActivity();
                        }
                    }
                }
            }
        });
        // The first tick comes after one second and then one each second. The label therefore
        // counts down alongside the three-second delay started next.
        timer.schedule(task, 1000, 1000);       // timeTask
        initWeChatAndDelayAuth();
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            // Timer ticks run on a background thread, so the label update and recLen change are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    tv.setText("跳过 " + recLen);
                    // The check comes after the decrement, so the Timer stops on the fourth tick,
                    // when recLen becomes -1.
                    if (recLen < 0) {
                        timer.cancel();
                        tv.setVisibility(View.GONE);//倒计时结束隐藏字体
                    }
                }
            });
        }
    };

    private void initWeChatAndDelayAuth() {
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // After three seconds the emission is observed on the main thread, so tryToAuth can start
        // navigation directly.
        splashDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> tryToAuth());
    }

    private void tryToAuth() {
        ARouter.getInstance()
                .build("/main/main")
                .navigation(mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Binds the push alias to the member id only for a logged-in user, then
                        // closes this screen after the main screen has arrived.
                        if (UserInfoUtil.isLogin())
                            PushManager.getInstance().bindAlias(mContext, UserInfoUtil.getMemberId());
                        closeActivity();
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        // The check guards against onDestroy running before initWeChatAndDelayAuth has assigned
        // the Disposable.
        if (splashDisposable != null) {
            splashDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns false so this screen opts out of swipe-back.
        return false;
    }

    /**
     * Reports one ad action with member id, timestamp, app version code and client type. It closes
     * the activity right away without waiting for the response; only a failure is shown, as a
     * toast.
     */
    private void addLog(String optype, String goods_id, String activity_id) {
        String userId = SPUtil.getString("userId");

        String kk;
        // java.sql.Date extends java.util.Date, so SimpleDateFormat formats it with the time of
        // day, for example "2000-01-01 12:30:05".
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        kk = sDateFormat.format(new Date(System.currentTimeMillis()));

        String versionCode = String.valueOf(AppUpdateUtils.getVersionCode(mContext));

        Map<String, String> params = new HashMap<>();
        params.put("member_id", userId);
        params.put("optime", kk);
        params.put("optype", optype);
        params.put("goods_id", goods_id);
        params.put("activity_id", activity_id);
        params.put("ver", versionCode);
        params.put("client", "android");

        ApiManager.addLog(params).compose(this.bindLifecycle())
                .subscribe(qiNiuToken -> {

                }, throwable -> {
                    ShowToast.show(throwable);
                });
        closeActivity();
    }

    private void findSplash() {
        String userId = SPUtil.getString("userId");

        Map<String, String> params = new HashMap<>();
        params.put("member_id", userId);

        // The request is passed through the base class's lifecycle binding before subscribing. On
        // failure the error is shown as a toast, and the countdown still leads to the main screen.
        ApiManager.adSplash(params).compose(this.bindLifecycle())   // 获取闪屏
                .subscribe(adSplashBean -> {
                    this.adSplashBean = adSplashBean;
                    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();// 屏幕宽（像素，如：480px）
                    int height = wm.getDefaultDisplay().getHeight();// 屏幕高（像素，如：800p）

                    // Integer division yields the height-to-width ratio rounded down. For example,
                    // 2340/1080 gives 2 and picks the tall ad_limg, while 1920/1080 gives 1 and
                    // picks ad_img.
                    int i = height / width;//屏幕高宽比

                    if (i >= 2) {
                        // Loads at the image's original size. The bundled splash drawable shows
                        // while loading and if the load fails.
                        Glide.with(mContext).load(this.adSplashBean.getAd_limg()).placeholder(R.drawable.splash).error(R.drawable.splash).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv_image);
                    } else {
                        Glide.with(mContext).load(this.adSplashBean.getAd_img()).placeholder(R.drawable.splash).error(R.drawable.splash).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv_image);
                    }

                }, throwable -> {
                    ShowToast.show(throwable);
                });
    }
}
