/*
 * Supplies video pages to a ViewPager and reuses page views through a pool. destroyItem detaches a
 * page, drops its preload task and puts the view in mViewPool; instantiateItem takes the oldest
 * pooled view back and recovers its ViewHolder from the view tag. Each page queues its video with
 * PreloadManager and fills title and memo text. It also shows at most one goods or tree link panel
 * that opens a detail screen. A share button logs the action and sends a WeChat mini-program card
 * with a compressed thumbnail.
 */
package com.lorverex.adapter.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.video.TikTokView;
import com.lorverex.util.videocache.PreloadManager;
import com.google.gson.Gson;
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

public class Tiktok2Adapter extends PagerAdapter {

    /**
     * Held by reference; the positions the pager passes in index straight into this list.
     */
    private List<VideoList_Bean.VideoListBean> mVideoBeans;
    /**
     * Detached page views waiting for reuse. destroyItem appends to it and instantiateItem takes
     * from the front.
     */
    private List<View> mViewPool = new ArrayList<>();

    public Tiktok2Adapter(List<VideoList_Bean.VideoListBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their own root view, because instantiateItem returns the view itself
        // as the page object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Context context = container.getContext();
        View itemView = null;
        // A pooled view is reused when one exists. Only a fresh inflate builds a new ViewHolder,
        // and that holder stores itself as the view's tag.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        final ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        final VideoList_Bean.VideoListBean item = mVideoBeans.get(position);
        // Queues this video's path for preloading together with its position; destroyItem removes
        // the same path.
        PreloadManager.getInstance(context).addPreloadTask(item.getVideo_path(), position);

        viewHolder.tv_memo.setText(item.getVideo_memo());
        viewHolder.tv_video_title.setText(item.getVideo_title());
        // A new WeChat API handle is made for each page and captured by the share handler below.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: " + new Gson().toJson(item));
                // A share tap first posts a log entry, then loads the cover, or a video frame URL
                // when there is no cover, as a bitmap to build the card thumbnail.
                addLog(context, item.getVideo_id());
                String imgpath = item.getImg_path();
                if (TextUtils.isEmpty(imgpath)) {
                    // No cover image: take a snapshot frame of the video instead
                    imgpath = item.getVideo_path() + "?x-oss-process=video/snapshot,t_10,m_fast";
                }
                Glide.with(context)
                        .asBitmap()
                        .load(imgpath)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The first pass already used quality 100, so retries start at 90
                                // and step down by 10: 100, 90, 80 and so on until the size fits.
                                int options = 90;
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                // Shrink the thumbnail until it is at most 128 KB
                                while (true) {
                                    // This compares bytes directly. Anything over 131,072 bytes
                                    // compresses again, down to quality 0 at the lowest.
                                    if (output.toByteArray().length > 128 * 1024 && options >= 0) {
                                        output.reset();
                                        resource.compress(Bitmap.CompressFormat.JPEG,
                                                options,
                                                output);
                                        options -= 10;
                                    } else {
                                        break;
                                    }
                                }
                                byte[] bytes = output.toByteArray();
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "http://www.shop.example";
                                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                                // The page path embeds the whole item serialized by Gson and the
                                // stored userId value as query values.
                                miniProgramObj.path = "/pages/index/index?type=oneVideo&model=" + new Gson().toJson(item) + "&member_id=" + SPUtil.getString("userId");
                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = item.getVideo_title();
                                msg.thumbData = bytes;
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                // WXSceneSession sends the card to a chat session rather than to
                                // Moments or favorites.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                mWxApi.sendReq(req);
                            }
                        });
            }
        });
        // No link type hides both link panels. Otherwise both are hidden first and then at most
        // one is shown, so a reused view never keeps a panel from its previous item.
        if (TextUtils.isEmpty(item.getLink_info().getLink_type())) {
            viewHolder.ll_goods.setVisibility(View.GONE);
            viewHolder.ll_tree.setVisibility(View.GONE);
        } else {
            viewHolder.ll_goods.setVisibility(View.GONE);
            viewHolder.ll_tree.setVisibility(View.GONE);
            // A non-empty type passes "g".endsWith only when it is exactly "g", since "g" has no
            // other non-empty suffix; the "t" check below works the same way.
            if ("g".endsWith(item.getLink_info().getLink_type())) {
                viewHolder.ll_goods.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.getLink_info().getImg_pathX())
                        .dontAnimate()
                        .placeholder(R.drawable.iv_default)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.iv_goods_img);
                viewHolder.tv_goods_name.setText(item.getLink_info().getLink_name());
                viewHolder.ll_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the goods detail screen with the link id as goods_id, the video id
                        // as item_id, and optype mg.
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("optype", "mg");
                        intent.putExtra("goods_id", item.getLink_info().getLink_id());
                        intent.putExtra("item_id", item.getVideo_id());
                        context.startActivity(intent);
                    }
                });
            }
            if ("t".endsWith(item.getLink_info().getLink_type())) {
                viewHolder.ll_tree.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.getLink_info().getImg_pathX())
                        .dontAnimate()
                        .placeholder(R.drawable.iv_default)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.iv_tree_img);
                viewHolder.tv_tree_name.setText(item.getLink_info().getLink_name());
                viewHolder.ll_tree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the tree list with the link id and name, the video id, and optype
                        // mc.
                        Intent intent = new Intent(context, TreeListActivity.class);
                        intent.putExtra("treetype_id", item.getLink_info().getLink_id());
                        intent.putExtra("new_gc_name", item.getLink_info().getLink_name());
                        intent.putExtra("item_id", item.getVideo_id());
                        intent.putExtra("optype", "mc");
                        context.startActivity(intent);
                    }
                });
            }
        }
        // Records which position this possibly reused view now shows.
        viewHolder.mPosition = position;
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The preload task is dropped by video path, matching the one queued in instantiateItem.
        // The view then returns to the pool for the next page.
        final VideoList_Bean.VideoListBean item = mVideoBeans.get(position);
        Context context = container.getContext();
        PreloadManager.getInstance(context).removePreloadTask(item.getVideo_path());
        mViewPool.add(itemView);
    }

    public static class ViewHolder {
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        private TextView tv_memo, tv_video_title;
        private LinearLayout ll_goods;
        private ImageView iv_goods_img;
        private TextView tv_goods_name;
        private LinearLayout ll_tree;
        private ImageView iv_tree_img;
        private TextView tv_tree_name;
        private ImageView iv_share;
        public int mPosition;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mPlayerContainer = itemView.findViewById(R.id.container);
            tv_memo = itemView.findViewById(R.id.tv_memo);
            tv_video_title = itemView.findViewById(R.id.tv_video_title);
            ll_goods = itemView.findViewById(R.id.ll_goods);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            ll_tree = itemView.findViewById(R.id.ll_tree);
            iv_tree_img = itemView.findViewById(R.id.iv_tree_img);
            tv_tree_name = itemView.findViewById(R.id.tv_tree_name);
            iv_share = itemView.findViewById(R.id.iv_share);
            // The tag lets instantiateItem recover this holder when the view comes back from the
            // pool.
            itemView.setTag(this);
        }
    }

    /**
     * Posts a share log for the given video id with the stored userId, a yyyy-MM-dd HH:mm:ss
     * timestamp of the current time in the default time zone, the app version code and optype hm.
     * Unused fields are sent as empty strings. Success is ignored and a failure is shown as a
     * toast.
     */
    private void addLog(Context context, String id) {
        String member_id = SPUtil.getString("userId");
        // 获取当前时间
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
        String optime = sdf1.format(date);
        String versionCode = AppUpdateUtils.getVersionCode(context) + "";
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", "hm");
        map.put("goods_id", "");
        map.put("activity_id", "");
        map.put("ver", versionCode);
        map.put("item_id", id);
        map.put("message_id", "");
        map.put("client", "android");
        ApiManager.addLog(map).subscribe(data -> {

        }, throwable -> {
            ShowToast.show(throwable);
        });
    }
}
