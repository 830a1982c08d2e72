/*
 * Shows one brand's detail: a vertical list of images and a four-column grid of tree types, where
 * each tree-type tap opens TreeListActivity with its id and name. onCreate reads the title and
 * brand id from the intent, wires the views and the share button, then starts the detail load and
 * a visit log side by side. The load fills both lists in place, shows or hides the tree-type
 * section and stores the image path that a later share uses. Sharing sends a log, loads that image
 * with Glide, shrinks it to a JPEG thumbnail and sends a WX mini-program message. getImage is a
 * separate helper that downloads an image on a background thread and hands an 80 by 80 thumbnail
 * to a HttpCallBackListener.
 */
package com.lorverex.activity.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.adapter.brand.BrandDetailAdapter1;
import com.lorverex.adapter.brand.BrandDetailAdapter2;
import com.lorverex.entity.BrandDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

public class BrandDetailActivity extends BaseActivity {
    private LinearLayout ll_back;
    private RecyclerView rv_list;
    private RecyclerView rv_list2;
    private TextView tv_title;
    private LinearLayout ll_xgcz;
    private LinearLayout ll_share;
    private BrandDetailAdapter1 brandDetailAdapter1;
    /**
     * Empty or missing extras become empty strings. Both values go into the share title and path,
     * and brand_id also goes into the detail request and both logs.
     */
    private String title="";
    private String brand_id="";
    private BrandDetailAdapter2 brandDetailAdapter2;
    /**
     * Each list is handed to its adapter in onCreate and refilled in place by getData, so neither
     * may be reassigned.
     */
    private List<BrandDetailBean.ImgListBean> imgListBeanList=new ArrayList<>();
    private List<BrandDetailBean.TreetypeListBean> treetypeListBeanList = new ArrayList<>();
    /**
     * Set only by a successful getData. Until then it is null, and the share's image load has no
     * URL.
     */
    private String img_path;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI wxApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail_list);
        title=TextUtils.isEmpty(getIntent().getStringExtra("title"))?"":getIntent().getStringExtra("title");
        brand_id=!TextUtils.isEmpty(getIntent().getStringExtra("brand_id"))?getIntent().getStringExtra("brand_id"):"";
        setAndroidNativeLightStatusBar(this,true);
        // The API object must exist before any share, since the share callback sends through it.
        wxApi = WXAPIFactory.createWXAPI(this.mContext, WX_APP_ID, true);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        rv_list=(RecyclerView)findViewById(R.id.rv_list);
        rv_list2=(RecyclerView)findViewById(R.id.rv_list2);
        ll_xgcz=(LinearLayout)findViewById(R.id.ll_xgcz);
        tv_title=(TextView)findViewById(R.id.tv_title);
        ll_share=(LinearLayout)findViewById(R.id.ll_share);
        tv_title.setText(title);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Unlike ScreenActivity, this share button is wired at once, so a tap before the detail
        // loads uses whatever img_path holds at that moment.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWxMiniProgram();
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        brandDetailAdapter1=new BrandDetailAdapter1(mContext,imgListBeanList);
        rv_list.setAdapter(brandDetailAdapter1);
        // Tree types are laid out four per row.
        rv_list2.setLayoutManager(new GridLayoutManager(mContext,4));
        brandDetailAdapter2=new BrandDetailAdapter2(mContext,treetypeListBeanList);
        rv_list2.setAdapter(brandDetailAdapter2);
        // With nested scrolling off, these lists do not pass their scroll events up to a
        // nested-scrolling parent.
        rv_list.setNestedScrollingEnabled(false);
        rv_list2.setNestedScrollingEnabled(false);
        brandDetailAdapter2.setOnItemClickListener(new BrandDetailAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extras carry the tapped tree type's id and name, taken from the grid's
                // backing list by position.
                Intent intent=new Intent(mContext,TreeListActivity.class);
                intent.putExtra("treetype_id",treetypeListBeanList.get(position).getTreetype_id());
                intent.putExtra("new_gc_name",treetypeListBeanList.get(position).getNew_gc_name());
                startActivity(intent);
            }
        });
        // The detail load and the visit log are independent requests, and neither waits for the
        // other.
        getData();
        addLog();
    }
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
    /**
     * Requests the brand detail by brand_id for the stored user. On success it refreshes both
     * lists, toggles the tree-type section and records the share image path.
     */
    private void getData(){
        Map<String,String> map=new HashMap<>();
        map.put("member_id",SPUtil.getString("userId"));
        map.put("client","android");
        map.put("brand_id",brand_id);
        ApiManager.get_brand_detail(map).compose(this.<BrandDetailBean>bindUntilDestroy()).subscribe(brandDetailBean -> {
            imgListBeanList.clear();
            imgListBeanList.addAll(brandDetailBean.getImg_list());
            rv_list.getAdapter().notifyDataSetChanged();
            treetypeListBeanList.clear();
            treetypeListBeanList.addAll(brandDetailBean.getTreetype_list());
            rv_list2.getAdapter().notifyDataSetChanged();
            // The tree-type section is visible only when the response lists at least one tree
            // type; an empty list hides it.
            if (treetypeListBeanList.size()>0){
                ll_xgcz.setVisibility(View.VISIBLE);
            }else{
                ll_xgcz.setVisibility(View.GONE);
            }
            // Kept for shareToWxMiniProgram, which loads it as the share thumbnail.
            img_path=brandDetailBean.getImg_path();
        }, throwable -> {
            // Failures show a toast; both lists keep their earlier contents and img_path keeps its
            // previous value.
            ShowToast.show(throwable);
            try {
                throwable.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Logs the brand visit with optype "d", putting brand_id in goods_id and leaving activity_id
     * and item_id empty. Unlike share_Log, it sends no message_id key. A failure only shows a
     * toast.
     */
    private void addLog(){
        String member_id=SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        String optype="d";
        Map<String, String> map =new HashMap<>();
        map.put("member_id",member_id);
        map.put("optime",optime);
        map.put("optype",optype);
        map.put("goods_id",brand_id);
        map.put("activity_id","");
        map.put("ver",String.valueOf(AppUpdateUtils.getVersionCode(mContext)));
        map.put("item_id","");
        map.put("client","android");
        ApiManager.addLog(map).compose(bindLifecycle()).subscribe(apiResultBase -> {

        },throwable -> {
            ShowToast.show(throwable);
        });
    }
    /**
     * share_Log runs before the image load, so a share is logged even when no message is sent. The
     * message is built only once Glide delivers img_path as a bitmap.
     */
    private void shareToWxMiniProgram() {
        share_Log(mContext,brand_id);

        Glide.with(mContext).asBitmap().load(img_path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                int options = 90;
                // Same size loop as in ScreenActivity: it stops once length / 1024 is 128 or less
                // or quality 0 has been tried, with quality stepping from 100 to 90, 80 and so on.
                while (output.toByteArray().length / 1024 > 128 && options >= 0) {
                    output.reset();
                    resource.compress(Bitmap.CompressFormat.JPEG, options, output);
                    options -= 10;
                }
                byte[] bytes = output.toByteArray();
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.shop.example";
                miniProgramObj.userName ="YOUR_MINI_PROGRAM_ID";//小程序原始id
                // The model parameter holds the brand name and id, followed by the stored user id.
                // For title Oak and brand_id 12 the path is
                // /pages/index/index?type=brandDetail&model={"brand_name":"Oak","brand_id":"12"}&member_id=
                // and then the user id.
                String path1="/pages/index/index?type=brandDetail&model={\"brand_name\":\""+title+
                        "\",\"brand_id\":\""+brand_id+"\"}&member_id="+SPUtil.getString("userId");
                miniProgramObj.path =path1;//小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;
                msg.thumbData = bytes;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // The request goes to a chat session, with the brand name as its title.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }
        });
    }
    /**
     * Logs the share with optype "hd", brand_id as goods_id, and empty activity_id, item_id and
     * message_id. It subscribes without a compose step, and a failure only shows a toast.
     */
    private void share_Log(Context mContext,String brand_id) {
        String member_id = SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        String optype = "hd";
        String version = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", brand_id);
        map.put("activity_id", "");
        map.put("ver", version);
        map.put("item_id", "");
        map.put("message_id", "");
        map.put("client","android");
        ApiManager.addLog(map).subscribe(apiResultBase -> {
        }, throwable -> {
            ShowToast.show(throwable);
        });
    }
    /**
     * Downloads the image at path on a new thread and passes an 80 by 80 thumbnail to the
     * listener. onFinish and onError are both called on that worker thread, not the main thread,
     * so a listener that touches views has to post back to the main thread. A null listener simply
     * skips the callbacks, and the finally block closes the stream and disconnects.
     */
    public void getImage(final String path, final HttpCallBackListener httpCallBackListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageUrl = null;
                try {
                    imageUrl = new URL(path);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) imageUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // decodeStream reads the whole response into a full-size bitmap before it is
                    // shrunk.
                    Bitmap bmsrc = BitmapFactory.decodeStream(is);
                    // needRecycle is false here, so the full-size bitmap is not recycled after the
                    // thumbnail is made.
                    Bitmap bitmap=createBitmapThumbnail(bmsrc, false);
                    if (httpCallBackListener != null) {
                        httpCallBackListener.onFinish(bitmap);
                    }
                    is.close();
                } catch (IOException e) {
                    // Only an IOException reaches onError, and in that case the listener gets no
                    // onFinish.
                    if (httpCallBackListener != null) {
                        httpCallBackListener.onError(e);
                    }
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
            /**
             *
             * @param bitmap 原图
             * @param needRecycle 是否需要回收
             */
            public  Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
                // Scales each side to 80 pixels separately, ignoring the aspect ratio. For
                // example, a 400 by 200 image gets factors 0.2 and 0.4 and comes out 80 by 80.
                // With needRecycle true, the source bitmap is recycled after the copy is made.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // 计算压缩的比率
                float scaleByte = 80;
                // 获取想要缩放的matrix
                Matrix matrix = new Matrix();
                matrix.postScale(scaleByte / width, scaleByte / height);
                // 获取新的bitmap
                Bitmap thumbnail = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                if (needRecycle)
                    bitmap.recycle();
                return thumbnail;
            }
        }).start();
    }
    /**
     * Receives getImage's result on its worker thread: onFinish gets the thumbnail, and onError
     * gets the IOException.
     */
    public static interface HttpCallBackListener {
        void onFinish(Bitmap bitmap);
        void onError(Exception e);
    }
}
