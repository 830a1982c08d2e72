/*
 * Shows one product album: reads the album id, title and message id from the launching intent,
 * logs the visit, then loads the album detail and fills a square image banner, name and memo text,
 * a label flow list, a goods list and a tree-type list. getData loads into four lists that the
 * adapters already hold and then calls initView to refresh the views, so those list objects must
 * never be replaced. The back button and the back key share one exit path that may route to the
 * main screen first. The share button, wired only after data arrives, sends the album as a WeChat
 * mini-program card and logs the share.
 */
package com.lorverex.activity.product;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.FlowLayoutManager;
import com.lorverex.adapter.banner.BannerAdapter;
import com.lorverex.adapter.product.ProductListDeatilGoodsAdapter;
import com.lorverex.adapter.product.ProductListDeatilTreeAdapter;
import com.lorverex.adapter.product.ProductListDetailLabelAdapter;
import com.lorverex.entity.BannerDataBean;
import com.lorverex.entity.ProductListDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

public class ProductListDeatilActivity extends BaseActivity {

    private LinearLayout ll_back;
    private TextView tv_title;
    private Banner banner_home;
    private TextView tv_name;
    private TextView tv_content;
    private RecyclerView rv_label;
    private RecyclerView rv_goodslist;
    private RecyclerView rv_treelist;
    /**
     * Intent extras, each defaulting to an empty string when absent or empty; album_id is sent
     * with every request and log, and title also goes into the shared card.
     */
    private String album_id = "";
    private String title = "";
    /**
     * These four lists are handed to the banner data builder and the three adapters by reference;
     * getData clears and refills them in place so the adapters see the new rows.
     */
    private List<ProductListDetailBean.AlbumInfosBean.ImgListBean> imgListBeanList = new ArrayList<>();
    private List<ProductListDetailBean.AlbumInfosBean.AlbumTypeBean> albumTypeBeanList = new ArrayList<>();
    private List<ProductListDetailBean.GoodsInfoBean> goodsInfoBeanList = new ArrayList<>();
    private List<ProductListDetailBean.TreetypeInfoBean> treetypeInfoBeanList = new ArrayList<>();
    /**
     * Supplies the album name and memo shown by initView.
     */
    private ProductListDetailBean.AlbumInfosBean.AlbumInfoBean albumInfoBean;
    private ProductListDetailLabelAdapter productListDetailLabelAdapter;
    private ProductListDeatilGoodsAdapter productListDeatilGoodsAdapter;
    private ProductListDeatilTreeAdapter productListDeatilTreeAdapter;
    private String message_id = "";
    private LinearLayout ll_share;
    /**
     * Created at the end of onCreate and used by wx to send the share request.
     */
    private IWXAPI wxApi;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Each extra is read twice; the empty check turns a missing extra into "" instead of null.
        album_id = TextUtils.isEmpty(getIntent().getStringExtra("album_id")) ? "" : getIntent().getStringExtra("album_id");
        title = TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title");
        message_id = TextUtils.isEmpty(getIntent().getStringExtra("message_id")) ? "" : getIntent().getStringExtra("message_id");
        // optype falls back to "p" when the caller did not supply one, and is only used for the
        // visit log.
        String optype = TextUtils.isEmpty(getIntent().getStringExtra("optype")) ? "p" : getIntent().getStringExtra("optype");
        // message_id must be assigned before this call because addLog reads the field.
        addLog(optype, album_id);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        banner_home = (Banner) findViewById(R.id.banner_home);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rv_label = (RecyclerView) findViewById(R.id.rv_label);
        rv_goodslist = (RecyclerView) findViewById(R.id.rv_goodslist);
        rv_treelist = (RecyclerView) findViewById(R.id.rv_treelist);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        // Makes the banner a square as wide as the screen, e.g. a 1080-pixel-wide display gives a
        // 1080 x 1080 banner.
        ViewGroup.LayoutParams layoutParams = banner_home.getLayoutParams();
        layoutParams.height = getImageWidth() * 1;
        layoutParams.width = getImageWidth();
        banner_home.setLayoutParams(layoutParams);
        // bannerDataBeanList is a field initialised at construction, so it is an empty non-null
        // list here and is filled later by initView.
        banner_home.setAdapter(new BannerAdapter(bannerDataBeanList));
        banner_home.setIndicatorSelectedColor(Color.parseColor("#000000"));
        banner_home.setIndicatorNormalColor(Color.parseColor("#b6b6b6"));
        banner_home.setIndicator(new CircleIndicator(mContext));
        tv_title.setText(title);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "main" flag means the user should land on the main screen when leaving; it
                // is cleared first so it applies only once, and this activity finishes only after
                // the router reports arrival.
                String ad_back = SPUtil.getString("ad_back");
                if ("main".equals(ad_back)) {
                    SPUtil.setString("ad_back", "");
                    ARouter.getInstance()
                            .build("/main/main")
                            .navigation(getApplicationContext(), new NavCallback() {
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
        rv_label.setLayoutManager(new FlowLayoutManager(mContext, true));
        productListDetailLabelAdapter = new ProductListDetailLabelAdapter(mContext, albumTypeBeanList);
        rv_label.setAdapter(productListDetailLabelAdapter);
        rv_goodslist.setLayoutManager(new LinearLayoutManager(mContext));
        productListDeatilGoodsAdapter = new ProductListDeatilGoodsAdapter(mContext, goodsInfoBeanList);
        rv_goodslist.setAdapter(productListDeatilGoodsAdapter);
        productListDeatilGoodsAdapter.setOnItemClickListener(new ProductListDeatilGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // position indexes goodsInfoBeanList directly, so the adapter must be built on
                // this same list.
                intent.putExtra("goods_id", goodsInfoBeanList.get(position).getGoods_id());
                // Opening an item from here passes optype "pg" and the album id as item_id so the
                // next screen can log where it came from.
                intent.putExtra("optype", "pg");
                intent.putExtra("item_id", album_id);
                startActivity(intent);
            }
        });
        rv_treelist.setLayoutManager(new LinearLayoutManager(mContext));
        productListDeatilTreeAdapter = new ProductListDeatilTreeAdapter(mContext, treetypeInfoBeanList);
        rv_treelist.setAdapter(productListDeatilTreeAdapter);
        productListDeatilTreeAdapter.setOnItemClickListener(new ProductListDeatilTreeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, TreeListActivity.class);
                // Passes the tree type id and name plus optype "pc" and the album id, in the same
                // way as the goods click.
                intent.putExtra("treetype_id", treetypeInfoBeanList.get(position).getTreetype_id());
                intent.putExtra("new_gc_name", treetypeInfoBeanList.get(position).getNew_gc_name());
                intent.putExtra("optype", "pc");
                intent.putExtra("item_id", album_id);
                startActivity(intent);
            }
        });
        wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        getData();
    }

    /**
     * Requests the album detail for the stored user and this album id; on success it refills every
     * list in place and then calls initView, which depends on all of them.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        map.put("album_id", album_id);
        ApiManager.get_product_album_detail(map)
                .compose(bindUntilDestroy())
                .subscribe(productAlbumDetailBean -> {
                    // Clearing before addAll keeps a repeated load from appending duplicate rows.
                    imgListBeanList.clear();
                    imgListBeanList.addAll(productAlbumDetailBean.getAlbum_infos().getImg_list());
                    // albumInfoBean is only assigned here, so initView must run after this point.
                    // On failure an error toast is shown and the views stay empty.
                    albumInfoBean = productAlbumDetailBean.getAlbum_infos().getAlbum_info();
                    albumTypeBeanList.clear();
                    albumTypeBeanList.addAll(productAlbumDetailBean.getAlbum_infos().getAlbum_type());
                    goodsInfoBeanList.clear();
                    goodsInfoBeanList.addAll(productAlbumDetailBean.getGoods_info());
                    treetypeInfoBeanList.clear();
                    treetypeInfoBeanList.addAll(productAlbumDetailBean.getTreetype_info());
                    initView();
                }, throwable -> {
                    try {
                        throwable.printStackTrace();
                        ShowToast.show(throwable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Backing data for the banner; it is the same list given to BannerAdapter in onCreate.
     */
    List<BannerDataBean> bannerDataBeanList = new ArrayList<>();

    /**
     * Turns each image entry into a banner item with its path as the URL, pushes the rebuilt list
     * to the banner and notifies all three adapters. It must run after getData has set
     * albumInfoBean, or the name lines fail.
     */
    public void initView() {
        bannerDataBeanList.clear();
        for (ProductListDetailBean.AlbumInfosBean.ImgListBean imgListBean : imgListBeanList) {
            BannerDataBean bannerDataBean = new BannerDataBean();
            bannerDataBean.setImageUrl(imgListBean.getImg_path());
            bannerDataBeanList.add(bannerDataBean);
        }
        banner_home.setDatas(bannerDataBeanList);
        tv_name.setText(albumInfoBean.getAlbum_name());
        tv_content.setText(albumInfoBean.getAlbum_memo());
        rv_label.getAdapter().notifyDataSetChanged();
        rv_goodslist.getAdapter().notifyDataSetChanged();
        rv_treelist.getAdapter().notifyDataSetChanged();
        // The share click is attached only here, so the share button does nothing until the album
        // detail has loaded.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wx();
            }
        });
    }

    /**
     * Returns the screen width in pixels from the default display's metrics; onCreate uses it for
     * both banner dimensions.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        final float scale = dm.density;
        int width = dm.widthPixels;
        return width;
    }

    /**
     * Posts one visit record with the user id, the current time in the pattern yyyy-MM-dd
     * HH:mm:ss, the app version code, the given optype and item id, and the intent's message_id.
     * goods_id and activity_id are sent empty. The success result is ignored; a failure only shows
     * a toast.
     */
    private void addLog(String optype, String item_id) {
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String optime = sdf.format(new Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", "");
        map.put("activity_id", "");
        map.put("ver", ver);
        map.put("message_id", message_id);
        map.put("client", "android");
        map.put("item_id", item_id);
        ApiManager.addLog(map)
                .compose(bindLifecycle())
                .subscribe(addDeviceBean -> {

                }, throwable -> {
                    ShowToast.show(throwable);
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the on-screen back button, including the one-time
        // "main" redirect.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String ad_back = SPUtil.getString("ad_back");
            if ("main".equals(ad_back)) {
                SPUtil.setString("ad_back", "");
                ARouter.getInstance()
                        .build("/main/main")
                        .navigation(getApplicationContext(), new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
            } else {
                finish();
            }
            // For the back key super.onKeyDown is never reached, so only the exit path above runs.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Uses the first banner image as the thumbnail, or an empty URL when the album has no images.
     * The share is logged before the image is loaded, so it is recorded even if the load or send
     * never completes.
     */
    private void wx() {
        String mImgUrl = "";
        if (bannerDataBeanList.size() > 0) {
            mImgUrl = bannerDataBeanList.get(0).getImageUrl();
        }
        share_Log(mContext, album_id);
        Glide.with(mContext).asBitmap().load(mImgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // 将图片分享出去
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 将图片压缩到128KB以内
                resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Starting from the quality-100 result, each pass recompresses at 10 points lower
                // quality until the size is at most 128 KB or quality 0 has been tried. Because
                // the check divides by 1024 as an integer, 131,071 bytes (127.99 KB) counts as 127
                // and passes. A 300 KB first result retries at 90, then 80, and so on.
                int options = 90;
                // If even quality 0 stays above the limit, the loop ends and that last output is
                // used anyway.
                while (baos.toByteArray().length / 1024 > 128 && options >= 0) {
                    baos.reset();
                    resource.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;
                }
                byte[] imageData = baos.toByteArray();
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                //兼容低版本的网页链接
                miniProgramObj.webpageUrl = "http://www.shop.example";
                // 小程序原始id
                miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";
                // 小程序页面路径
                miniProgramObj.path = "/pages/index/index?type=productDetail&model={\"album_id\":\"" + album_id + "\",\"album_name\":\"" + title + "\"}&member_id=" + SPUtil.getString("userId");

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                // 小程序标题
                msg.title = title;
                //设置小程序消息的缩略图
                msg.thumbData = imageData;


                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the card into a chat session.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }
        });
    }

    /**
     * Builds the same log fields as addLog but with optype "hp", an empty message_id and the given
     * item id. Unlike addLog the request is not bound to the activity lifecycle, so it still
     * completes after the screen closes.
     */
    private void share_Log(Context mContext, String item_id) {
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String optime = sdf.format(new Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", "hp");
        map.put("goods_id", "");
        map.put("activity_id", "");
        map.put("ver", ver);
        map.put("item_id", item_id);
        map.put("message_id", "");
        map.put("client", "android");
        ApiManager.addLog(map)
                .subscribe(addDeviceBean -> {

                }, throwable -> {
                    ShowToast.show(throwable);
                });
    }
}
