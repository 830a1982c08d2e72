/*
 * Shows the screen entries of one activity area in a list, logs the visit, and shares the area to
 * a WX mini program. onCreate reads the area id, name, message id and log type from the intent,
 * sends a visit log, wires the views and then calls getData. The fetched entries fill a list that
 * the adapter holds by reference, and each tap opens GoodsActivity with that entry's role fields.
 * The share button gets its handler only once a load succeeds, because the image URL comes from
 * the response. Sharing sends a log first, then loads that image with Glide, shrinks it to a JPEG
 * thumbnail and sends the request.
 */
package com.lorverex.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.activity.ScreenListAdapter;
import com.lorverex.entity.activity.ScreenBean;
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

public class ScreenActivity extends BaseActivity {
    private RecyclerView rv_list;
    private ScreenListAdapter screenListAdapter;
    private String activity_name="";
    private String area_id="";
    private LinearLayout ll_back;
    private TextView tv_title;
    private String message_id="";
    private LinearLayout ll_share;
    /**
     * The adapter receives this exact list in onCreate, and getData clears and refills it in
     * place, so assigning a new list here would leave the adapter showing the old one. Item clicks
     * index into it by adapter position.
     */
    private List<ScreenBean.ScreenListBean> screenListBeanList = new ArrayList<>();
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Created in onCreate from WX_APP_ID and used only by the share callback to send the request.
     */
    private IWXAPI wxApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woodlist);
        rv_list=(RecyclerView)findViewById(R.id.rv_list);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        ll_share=findViewById(R.id.ll_share);
        tv_title=(TextView)findViewById(R.id.tv_title);
        // A null extra becomes an empty string, so the title, the log and the share path never
        // carry null. These two test only for null, while message_id and optype below also treat
        // an empty string as missing.
        activity_name=getIntent().getStringExtra("activity_name")==null?"":getIntent().getStringExtra("activity_name");
        area_id=getIntent().getStringExtra("area_id")==null?"":getIntent().getStringExtra("area_id");
        tv_title.setText(activity_name);
        message_id=TextUtils.isEmpty(getIntent().getStringExtra("message_id"))?"":getIntent().getStringExtra("message_id");
        // With no optype extra, whether null or empty, the visit is logged as "a1".
        String optype= TextUtils.isEmpty(getIntent().getStringExtra("optype"))?"a1":getIntent().getStringExtra("optype");
        // addLog reads the message_id field, so it must run after message_id is assigned above;
        // moved earlier, it would log an empty message id.
        addLog(optype,area_id);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAndroidNativeLightStatusBar(this,true);
        // The API object must exist before any share, since the share callback sends through it.
        wxApi = WXAPIFactory.createWXAPI(this.mContext, WX_APP_ID, true);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter also gets area_id and activity_name, so the assignments from the intent must
        // stay above this line.
        screenListAdapter=new ScreenListAdapter(mContext,screenListBeanList,area_id,activity_name);
        rv_list.setAdapter(screenListAdapter);
        screenListAdapter.setOnItemClickListener(new ScreenListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extras pass the tapped entry's role_name, op and role_value to
                // GoodsActivity, along with the area name and id.
                Intent intent= new Intent(mContext,GoodsActivity.class);
                intent.putExtra("role_name",screenListBeanList.get(position).getRole_name());
                intent.putExtra("op",screenListBeanList.get(position).getOp());
                intent.putExtra("role_value",screenListBeanList.get(position).getRole_value());
                intent.putExtra("activity_name",activity_name);
                intent.putExtra("area_id",area_id);
                startActivity(intent);
            }
        });
        // The load is started last, after the adapter and click listener are in place, so the
        // first result has a list to fill.
        getData();
    }
    /**
     * Fetches the area's screen list for the stored user id. On success it replaces the list
     * contents, refreshes the adapter and rebinds the share button to this response's share image.
     * Until the first success the share button has no listener, so a tap does nothing.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("area_id",area_id);
        ApiManager.get_screen_page(map).compose(this.<ScreenBean>bindUntilDestroy()).subscribe(bean -> {
                    screenListBeanList.clear();
                    screenListBeanList.addAll(bean.getScreen_list());
                    rv_list.getAdapter().notifyDataSetChanged();
                    ll_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareToWxMiniProgram(bean.getShare_img());
                        }
                    });
                }, throwable -> {
                    // A failed load is printed and shown to the user; the list keeps whatever it showed before.
                    try {
                        throwable.printStackTrace();
                        ShowToast.show(throwable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Sets the decor view's system UI flags. With dark true, content is laid out behind the status
     * bar and the bar draws dark icons for a light background. With false, the layout is
     * fullscreen and stable, without the light-bar flag. The only call here passes true.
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
     * Sends one visit record: the stored user id, the current time as year-month-day
     * hour:minute:second in the default time zone, the given optype, the area id as activity_id,
     * the app version code, the message id and the client tag. goods_id is always empty, and a
     * failure only shows a toast.
     */
    private void addLog(String optype,String activity_id){
        String member_id= SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        String ver= String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> map=new HashMap<>();
        map.put("member_id",member_id);
        map.put("optime",optime);
        map.put("optype",optype);
        map.put("goods_id","");
        map.put("activity_id",activity_id);
        map.put("ver",ver);
        map.put("message_id",message_id);
        map.put("client","android");
        ApiManager.addLog(map).compose(bindLifecycle()).subscribe(apiResultBase -> {

        },throwable -> {
            ShowToast.show(throwable);
        });
    }
    /**
     * share_Log runs before the image is loaded, so the share is logged even if the image never
     * arrives. The message is built and sent only in onResourceReady, so a failed image load sends
     * nothing.
     */
    final void shareToWxMiniProgram(String imgUrl) {
        share_Log(mContext,area_id);
        Glide.with(mContext).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                // The first pass uses quality 100. While the size in whole kilobytes (integer
                // division) is above 128, it retries at 90, 80 and so on down to 0. For example,
                // 300 KB at 100, then 180 KB at 90, then 120 KB at 80 stops with the quality-80
                // bytes. If even quality 0 is above the limit, those bytes are sent anyway.
                int options = 90;
                while (output.toByteArray().length / 1024 > 128 && options >= 0) {
                    output.reset();
                    resource.compress(Bitmap.CompressFormat.JPEG, options, output);
                    options -= 10;
                }
                byte[] bytes = output.toByteArray();
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.shop.example";
                miniProgramObj.userName ="YOUR_MINI_PROGRAM_ID";//小程序原始id
                // The model query parameter is a JSON-like object built by string concatenation,
                // followed by the stored user id. For area_id 7 and activity_name Spring it reads
                // model={"area_info":{"area_id":"7","activity_name":"Spring"}}.
                String path1="/pages/index/index?type=activityAreaScreen&model={\"area_info\":{\"area_id\":\""+area_id+"\",\"activity_name\":\""+activity_name+"\"}}&member_id="+SPUtil.getString("userId");
                miniProgramObj.path =path1;//小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = activity_name;
                msg.thumbData = bytes;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the share to a chat session, and the share title is the
                // activity name.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }
        });
    }
    /**
     * Logs a share of this area with optype "ha3". Compared with addLog it also sends an empty
     * item_id, always sends an empty message_id, and subscribes without a compose step. A failure
     * only shows a toast.
     */
    private void share_Log(Context mContext,String area_id) {
        String member_id = SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        String optype = "ha3";
        String version = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", "");
        map.put("activity_id", area_id);
        map.put("ver", version);
        map.put("item_id", "");
        map.put("message_id", "");
        map.put("client","android");
        ApiManager.addLog(map).subscribe(apiResultBase -> {

        }, throwable -> {
            ShowToast.show(throwable);
        });
    }
}
