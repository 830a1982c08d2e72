/*
 * Shows the tree types of one producing area in a three-column grid, opens a detail screen for a
 * tapped type, shares the area to WeChat as a mini-program card, and posts usage logs. onCreate
 * reads new_gc_id and treetype_name from the launching Intent, wires the back button and grid,
 * logs a visit with optype "f", then calls getData. getData refills treetypeListBeans in place, so
 * the adapter built over that same list shows the new rows after notifyDataSetChanged; only then
 * is the share button given a handler. Sharing logs with optype "hf", loads the share image
 * through Glide, shrinks its JPEG bytes and sends a chat-scene request through wxApi.
 */
package com.lorverex.activity.five;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.five.WoodListAdapter;
import com.lorverex.entity.WoodlistBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

/**
 * Description:木头种类列表
 */
public class WoodListActivity extends BaseActivity {
    /**
     * App id passed to WXAPIFactory when wxApi is created in onCreate.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI  wxApi;
    private LinearLayout ll_back, ll_share;
    private TextView tv_title;
    private RecyclerView rv_list;
    private WoodListAdapter woodListAdapter;
    /**
     * Producing-area id from the Intent, empty rather than null when absent; reused as the request
     * parameter, the log item id, the item_id handed to TreeListActivity and the share path.
     */
    private String new_gc_id = "";
    private String treetype_name = "";
    private String bg_color = "";
    /**
     * Owned by this activity and shared with the adapter; it is cleared and refilled, never
     * replaced, so the adapter keeps reading the live list.
     */
    private List<WoodlistBean.TreetypeListBean> treetypeListBeans = new ArrayList<>();
    /**
     * Latest server response, replaced on each successful load; the share handler reads its share
     * image when tapped.
     */
    WoodlistBean woodlistBean = new WoodlistBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woodlist);

        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        ll_share = findViewById(R.id.ll_share);

        wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });
        // getStringExtra gives null for a missing extra; that becomes an empty string so the
        // title, request map and share path never hold null.
        new_gc_id = getIntent().getStringExtra("new_gc_id")==null?"":getIntent().getStringExtra("new_gc_id");
        treetype_name = getIntent().getStringExtra("treetype_name")==null?"":getIntent().getStringExtra("treetype_name");
        tv_title.setText(treetype_name);
        // Passing true sets the light-status-bar flag so the status bar icons are drawn dark.
        setAndroidNativeLightStatusBar(WoodListActivity.this, true);
        rv_list = findViewById(R.id.rv_list);
        //每行3个item
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        woodListAdapter = new WoodListAdapter(mContext, treetypeListBeans);
        rv_list.setAdapter(woodListAdapter);
        woodListAdapter.setOnItemClickListener(new WoodListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                //跳转到 木头详情
                Intent intent = new Intent(mContext, TreeListActivity.class);
                // postion indexes treetypeListBeans directly, which lines up with the grid because
                // the adapter renders that same list.
                intent.putExtra("treetype_id", treetypeListBeans.get(postion).getTreetype_id());
                intent.putExtra("bg_color", treetypeListBeans.get(postion).getBg_color());
                intent.putExtra("new_gc_name",treetypeListBeans.get(postion).getNew_gc_name());
                // Besides the tapped type's id, colour and name, the detail screen gets optype
                // "fc" and this area's id as item_id.
                intent.putExtra("optype","fc");
                intent.putExtra("item_id", new_gc_id);
                startActivity(intent);
            }
        });

        // Logs the visit with the area id as item id and the other ids empty; it is sent
        // independently of and before the data request.
        addLog("f",new_gc_id,"","","");

        getData();
    }

    /**
     * Loads the tree types for new_gc_id for the current member and swaps them into the grid;
     * failures leave the previous rows in place.
     */
    private void getData() {
        //查询原产地木头品种 界面数据
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("new_gc_id", new_gc_id);
        ApiManager.get_producingarea_treetype(params)
            .compose(bindUntilDestroy())
            .subscribe((WoodlistBean bean) -> {
                woodlistBean = bean;
                // Clearing before addAll keeps a reload from appending duplicates to the earlier
                // rows.
                treetypeListBeans.clear();
                //设置数据
                treetypeListBeans.addAll(woodlistBean.getTreetype_list());
                rv_list.getAdapter().notifyDataSetChanged();
                // The share handler exists only after a successful load, so tapping share earlier
                // or after a failed request does nothing here; each reload reattaches it, and it
                // reads whatever woodlistBean holds at tap time.
                ll_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //分享木头
                        wx(woodlistBean.getShare_img());
                    }
                });
            }, (Throwable e) -> {
                // Errors are printed and toasted; any exception from the toast itself is caught
                // and printed so it does not escape the error callback.
                try {
                    e.printStackTrace();
                    ShowToast.show(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
    }
    /**
     * 设置 时钟信息 和状态栏颜色、或者导航栏颜色
     * Android代码实现 通过  View 来修改状态栏颜色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Both branches replace every system UI flag instead of adding to the current ones: true
        // gives layout-fullscreen plus light status bar, false gives layout-fullscreen plus
        // layout-stable.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    //日志
    private void addLog(String optype,String itemId,String activityId,String goodsId, String message_id) {
        String member_id = SPUtil.getString("userId");
        // Time comes from the device clock in its default zone, formatted as 24-hour
        // year-month-day hour:minute:second.
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // The installed version code is sent as a decimal string.
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> parmas = new HashMap<>();
        parmas.put("member_id", member_id);
        parmas.put("optime", optime);
        parmas.put("optype",optype);
        parmas.put("goods_id", goodsId);
        parmas.put("activity_id", activityId);
        parmas.put("ver", ver);
        parmas.put("message_id",message_id);
        parmas.put("item_id",itemId);
        parmas.put("client","android");
        // The result is ignored on success; only failures are shown as a toast.
        ApiManager.addLog(parmas)
            .compose(bindLifecycle())
            .subscribe(bean -> {

            }, (Throwable throwable) -> {
                //错误的时候回调
                ShowToast.show(throwable);
            });
    }

    /**
     * Logs the share first, so the log is sent even if the image never loads; the WeChat request
     * goes out only from onResourceReady.
     */
    final void wx(String imgUrlStr) {
        share_Log(mContext, new_gc_id);

        Glide.with(mContext)
            .asBitmap()
            .load(imgUrlStr)
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // Starts at quality 100; while the bytes exceed 128 KB it recompresses at 90,
                    // 80, … 0 and stops at the first result at or under the limit. With integer
                    // division, 128 KB plus up to 1023 bytes still counts as 128. Example: a 300
                    // KB first pass retried at 90 gives 150 KB, at 80 gives 110 KB, and the loop
                    // ends with options at 70. After quality 0 the loop ends whatever the size.
                    int options = 90;
                    // 循环判断如果压缩后图片是否大于 128kb,大于继续压缩
                    while (baos.toByteArray().length / 1024 > 128 && options >= 0) {
                        baos.reset();// 重置 baos 清空 baos
                        resource.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩 options% ，把压缩后的数据存放到 baos 中
                        options -= 10; // 每次都减少 10
                    }
                    byte[] bytes = baos.toByteArray();
                    WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
                    wxMiniProgramObject.webpageUrl = "http://www.woodshop.example"; // 兼容低版本的网页链接
                    wxMiniProgramObject.userName = "gh_000000000000";// 小程序原始id
                    // new_gc_id, treetype_name and the member id are inserted as-is into the page
                    // path and its JSON-style model parameter.
                    wxMiniProgramObject.path = "/pages/index/index?type=activityArea&model={\"new_gc_id\":\"" + new_gc_id + "\",\"new_gc_name\":\"" + treetype_name + "\"}&member_id=" + SPUtil.getString("userId"); // 小程序页面路径

                    //用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
                    WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
                    // Card title is the type name from the launching Intent, empty if that extra
                    // was missing.
                    msg.title = treetype_name;
                    msg.thumbData = bytes;// 小程序消息封面图片，小于 128k

                    //构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();

                    //将上面创建的 WXMediaMessage 对象赋值给 SendMessageToWX.Req 的成员变量 message
                    req.message = msg;
                    /**
                     * public static final int WXSceneSession = 0;//聊天界面
                     *  public static final int WXSceneTimeline = 1;//朋友圈
                     *  public static final int WXSceneFavorite = 2;//收藏
                     */
                    //设置 scene 参数判断发送到微信好友(会话) 还是微信朋友圈  还是微信收藏
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    //调用 api 接口，发送消息到微信
                    wxApi.sendReq(req);
                }
            });
    }


    //添加分享日志
    private void share_Log(Context mContext, String item_id) {
        // Sends the same fields as addLog with optype fixed to "hf" and empty goods, activity and
        // message ids.
        String member_id = SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("optime", optime);
        params.put("optype", "hf");
        params.put("goods_id", "");
        params.put("activity_id", "");
        params.put("ver", ver);
        params.put("item_id", item_id);
        params.put("message_id", "");
        params.put("client", "android");

        // Unlike addLog, this request is not composed with a lifecycle binding; success is ignored
        // and failures are toasted.
        ApiManager.addLog(params)
            .subscribe(bean -> {

            }, (Throwable e) -> {
                ShowToast.show(e);
            });
    }
}
