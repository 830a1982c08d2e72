/*
 * Shows a promotion landing page: a header image sized from the screen width, a paged goods list
 * below it, and a share action that sends the page to a WeChat chat as a mini-program card.
 * onCreate wires the views, logs an entry event through addLog, then calls getData1, which loads
 * the page info and on success calls getData2(true) for the first page. Later pages come from
 * getData2(false) on load-more. The share button's listener is attached only inside getData1's
 * success callback, so wx() runs only after taobaoInfoBean has been set. Back navigation, from
 * either the button or the key, checks the "ad_back" preference to decide whether to route to
 * "/main/main" before finishing.
 */
package com.lorverex.activity.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lorverex.adapter.taobao.TaoBaoListAdapter;
import com.lorverex.entity.TaoBaoGoodsListBean;
import com.lorverex.entity.TaoBaoInfoBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

public class TaoBaoActivity extends BaseActivity {

    /**
     * Passed to WXAPIFactory.createWXAPI in onCreate; the resulting wxApi sends the share request
     * in wx().
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private ImageView iv_image;
    private RecyclerView rv_list;
    private ImageView iv_back;
    private LinearLayout ll_list;
    private SmartRefreshLayout refreshLayout;
    private TaoBaoListAdapter taoBaoListAdapter;
    /**
     * Page info from get_taobao_info; it is null until getData1 succeeds, and wx() reads it for
     * the share image and bg_color.
     */
    private TaoBaoInfoBean.TaobaoInfoBean taobaoInfoBean;
    private String activity_id = "";
    /**
     * Page size, sent as the first paging argument to get_taobao_goodslist; nothing in this class
     * changes it.
     */
    private int page = 10;
    /**
     * One-based page number; it is reset to 1 on a pull load, incremented before each load-more,
     * and decremented back if that request fails, so a retry asks for the same page.
     */
    private int curpage = 1;
    private String message_id = "";
    /**
     * The same list object is handed to TaoBaoListAdapter, so the list view updates by adding to
     * or clearing this list and then calling notifyDataSetChanged; item clicks index into it by
     * position.
     */
    private List<TaoBaoGoodsListBean.TaobaoGoodslistBean> taobaoGoodslistBeanList = new ArrayList<>();
    private ImageView iv_share;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_taobao);
        iv_image = findViewById(R.id.iv_image);
        rv_list = findViewById(R.id.rv_list);
        ll_list = findViewById(R.id.ll_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        iv_share = findViewById(R.id.iv_share);

        wxApi = WXAPIFactory.createWXAPI(mContext,WX_APP_ID,true);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When "ad_back" equals "main", the user should land on the main screen; the flag
                // is cleared first so it applies once, and this activity finishes only in
                // onArrival, after the route has been reached.
                if ("main".equals(SPUtil.getString("ad_back"))) {
                    SPUtil.setString("ad_back","");
                    //跳转首页
                    ARouter.getInstance().build("/main/main").navigation(getApplicationContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            TaoBaoActivity.this.finish();
                        }
                    });
                } else {
                    TaoBaoActivity.this.finish();
                }
            }
        });

        //空判断
        activity_id = TextUtils.isEmpty(getIntent().getStringExtra("activity_id")) ? "" : getIntent().getStringExtra("activity_id");
        // getStringExtra gives null for a missing extra, and both values then fall back to "", so
        // the request maps never carry null for these keys.
        message_id = TextUtils.isEmpty(getIntent().getStringExtra("message_id")) ? "" : getIntent().getStringExtra("message_id");

        //埋点
        addLog(TextUtils.isEmpty(getIntent().getStringExtra("optype")) ? "a1" : getIntent().getStringExtra("optype"), activity_id);

        setAndroidNativeLightStatusBar(mActivity, true);

        //顶部图片的宽高
        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
        // The height is 1.1667 times the screen width, so a 1080 px wide screen gives a 1080 x
        // 1260 image area (1.1667 × 1080 = 1260.04, truncated by the int cast).
        layoutParams.height = (int) (1.1667 * ((double) getImageWidth_all()));
        layoutParams.width = getImageWidth_all();
        iv_image.setLayoutParams(layoutParams);

        //商品列表的
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        taoBaoListAdapter = new TaoBaoListAdapter(mContext, taobaoGoodslistBeanList);
        rv_list.setAdapter(taoBaoListAdapter);

        taoBaoListAdapter.setOnItemClickListener(new TaoBaoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", taobaoGoodslistBeanList.get(position).getGoods_id());
                intent.putExtra("optype", "a1g");
                intent.putExtra("activity_id", activity_id);
                startActivity(intent);
            }
        });

        // Pull-to-refresh is off and only load-more at the bottom is active; getData1 performs the
        // initial load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                curpage++;
                getData2(false);
            }
        });

        getData1();

    }

    private void getData1() {
        Map<String, String> par = new HashMap<>();
        par.put("member_id", SPUtil.getString("userId"));
        par.put("client", "android");
        par.put("activity_id", activity_id);

        ApiManager.get_taobao_info(par)
                .compose(bindUntilDestroy())
                .subscribe(taoBaoInfoBean -> {

                    // Replaces any earlier info; the placeholder shows until the image arrives,
                    // and SIZE_ORIGINAL asks Glide not to downscale the image to the view's size.
                    taobaoInfoBean = taoBaoInfoBean.getTaobao_info();
                    Glide.with(mContext)
                            .load(taobaoInfoBean.getImg_path2())
                            .dontAnimate()
                            .placeholder(R.drawable.bg_default_tb)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .into(iv_image);
                    // An empty bg_color falls back to white for the list background.
                    String bg_color = TextUtils.isEmpty(taobaoInfoBean.getBg_color()) ? "#ffffff" : taobaoInfoBean.getBg_color();
                    ll_list.setBackgroundColor(Color.parseColor(bg_color));
                    iv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            wx();
                        }
                    });

                    getData2(true);
                }, throwable -> {
                    ShowToast.show(throwable);
                    try {
                        throwable.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    private void getData2(boolean pull) {
        if (pull) {
            // A pull load restarts paging at page 1 and re-enables the load-more that an earlier
            // last page had turned off.
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }
        Map<String, String> par = new HashMap<>();
        par.put("member_id", SPUtil.getString("userId"));
        par.put("client", "android");
        par.put("activity_id", activity_id);

        ApiManager.get_taobao_goodslist(par, page + "", curpage + "")
                .compose(bindUntilDestroy())
                .subscribe(taoBaoGoodsListBean -> {
                    // hasmore decides whether the footer keeps offering more pages or shows that
                    // no more data exists.
                    if (taoBaoGoodsListBean.isHasmore()) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // Pull results replace the list and scroll back to the top; load-more results
                    // are appended after the existing rows.
                    if (pull) {
                        taobaoGoodslistBeanList.clear();
                    }
                    taobaoGoodslistBeanList.addAll(taoBaoGoodsListBean.getTaobao_goodslist());
                    rv_list.getAdapter().notifyDataSetChanged();
                    if (pull) {
                        rv_list.scrollToPosition(0);
                    }
                }, throwable -> {
                    // Stops the load-more spinner as failed; on a load-more failure curpage is
                    // rolled back, e.g. from 3 to 2, so the next load-more requests page 3 again.
                    refreshLayout.finishLoadMore(false);
                    if (!pull) {
                        curpage--;
                    }
                    try {
                        throwable.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    //图片宽度（屏幕宽度）
    public int getImageWidth_all() {
        // Returns the default display's full width in pixels, read from the DisplayMetrics that
        // getMetrics fills.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        float density = outMetrics.density;//像素密度
        return width;
    }

    /**
     * 修改状态栏文字颜色
     *
     * @param activity         需要设置的activity
     * @param isLightStatusBar 是否是浅色状态栏
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean isLightStatusBar) {
        View decor = activity.getWindow().getDecorView();
        if (isLightStatusBar) {
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LIGHT_STATUS_BAR
            // switches the status bar icons to a dark color for a light background; this activity
            // only calls it with true.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void addLog(String optype, String activity_id) {
        String member_id = SPUtil.getString("userId");
        // optime is the current local time formatted as year-month-day hours:minutes:seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String optime = sdf.format(new java.sql.Date(System.currentTimeMillis()));
        // The app version code is sent as ver, along with the user id, the activity id and the
        // message id from the intent; goods_id is always empty for this page.
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));

        Map<String, String> par = new HashMap<>();
        par.put("member_id", member_id);
        par.put("optime", optime);
        par.put("optype", optype);
        par.put("goods_id", "");
        par.put("activity_id", activity_id);
        par.put("ver", ver);
        par.put("message_id", message_id);
        par.put("client", "android");

        // bindLifecycle ties the request to this activity's lifecycle; a successful response is
        // ignored, and only errors show a toast.
        ApiManager.addLog(par)
                .compose(bindLifecycle())
                .subscribe(o -> {
                }, throwable -> {
                    ShowToast.show(throwable);
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key follows the same ad_back rule as the back button; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("main".equals(SPUtil.getString("ad_back"))) {
                SPUtil.setString("ad_back","");
                //跳转首页
                ARouter.getInstance().build("/main/main").navigation(getApplicationContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        TaoBaoActivity.this.finish();
                    }
                });
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //调用wx
    final void wx() {
        // share_Log is sent before the image loads, so a share is logged even if the bitmap never
        // arrives.
        share_Log(mContext, activity_id);
        Glide.with(mContext).asBitmap().load(taobaoInfoBean.getImg_path2()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                int options = 90;
                // length / 1024 counts whole kilobytes, so up to 131071 bytes still counts as 128
                // and passes. Quality steps through 90, 80 and so on down to 0; e.g. 300 KB at
                // 100, 180 KB at 90 and 120 KB at 80 stops at quality 80. After the pass at
                // quality 0 the counter drops to -10, and the loop ends whatever the size.
                while (output.toByteArray().length / 1024 > 128 && options >= 0) {
                    output.reset();
                    //逐步降低图片质量，直到小于128k
                    resource.compress(Bitmap.CompressFormat.JPEG, options, output);
                    options -= 10;
                }
                byte[] bytes = output.toByteArray();
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                //低版本微信打开的http链接
                miniProgramObj.webpageUrl = "http://www.shop.example";
                //原始id
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
                //小程序页面路径
                miniProgramObj.path = "/pages/index/index?type=taoBaoList&model={\"activity_id\":\"" + activity_id + "\",\"activity_name\":\"" + "淘宝专区" + "\",\"bg_color\":\"" + taobaoInfoBean.getBg_color() + "\"}&member_id=" + SPUtil.getString("userId");

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = "淘宝专区";// 小程序消息title
                msg.thumbData = bytes;// 小程序消息封面图片，小于128k

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the card to a single chat rather than to moments or
                // favorites.
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                wxApi.sendReq(req);
            }
        });
    }

    /**
     * Logs the share as optype "ha1" with empty goods_id, item_id and message_id; a successful
     * response is ignored, and errors only show a toast.
     */
    private void share_Log(Context context, String activity_id) {
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String optime = sdf.format(new java.sql.Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(context));

        Map<String, String> par = new HashMap<>();
        par.put("member_id", member_id);
        par.put("optime", optime);
        par.put("optype", "ha1");
        par.put("goods_id", "");
        par.put("activity_id", activity_id);
        par.put("ver", ver);
        par.put("item_id", "");
        par.put("message_id", "");
        par.put("client", "android");

        ApiManager.addLog(par)
                .subscribe(o -> {
                }, throwable -> {
                    ShowToast.show(throwable);
                });
    }
}
