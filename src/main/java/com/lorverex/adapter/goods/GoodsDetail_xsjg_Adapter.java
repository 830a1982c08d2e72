/*
 * Pages through a GoodsSimilarPriceBean list in a RecyclerView using item_goods_detail_xgcp, the
 * layout GoodsDetail_xgcp_Adapter also inflates. Rows map into the whole list through i + mIndex *
 * mPageSize. Each row shows a square image a third of the screen width minus margins, the goods
 * name with the grade name, and a price text decided by the stored is_limit value and the item's
 * activity type. A bound row opens GoodsDetailActivity for its goods_id when tapped.
 */
package com.lorverex.adapter.goods;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.entity.GoodsDetailEntity;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.SPUtil;

import java.util.List;

public class GoodsDetail_xsjg_Adapter extends RecyclerView.Adapter<GoodsDetail_xsjg_Adapter.EntranceViewHolder> {

    private Context mContext;
    private int mPageSize; // 每页显示数量
    private int mIndex; // 第几页
    private OnItemClickListener mOnItemClickListener;
    private List<GoodsDetailEntity.GoodsSimilarPriceBean> homeEntrances;

    /**
     * position is the zero-based page number and pagesize the number of rows on each page; this
     * adapter shows only that slice of homeEntrances.
     */
    public GoodsDetail_xsjg_Adapter(Context mContext, List<GoodsDetailEntity.GoodsSimilarPriceBean> homeEntrances, int position, int pagesize) {
        this.mContext = mContext;
        this.homeEntrances = homeEntrances;
        this.mPageSize = pagesize;
        this.mIndex = position;
    }

    @Override
    public GoodsDetail_xsjg_Adapter.EntranceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_goods_detail_xgcp, viewGroup, false);
        final EntranceViewHolder holder = new EntranceViewHolder(view);
        ViewGroup.LayoutParams params = holder.entranceIconImageView.getLayoutParams();
        // The same value goes to both sides, giving a square image box sized by getImageWidth for
        // each holder created.
        params.height = getImageWidth()*1;
        params.width = getImageWidth();
        holder.entranceIconImageView.setLayoutParams(params);
        if (this.mOnItemClickListener != null)
        {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    GoodsDetail_xsjg_Adapter.this.mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsDetail_xsjg_Adapter.EntranceViewHolder holder, int i) {
        // position within the whole list for this page
        final int pos = i + mIndex * mPageSize;
        ImageUtil.loadImage(homeEntrances.get(pos).getGoods_image_url(), holder.entranceIconImageView);
        holder.entrance_name.setText(homeEntrances.get(pos).getGoods_name() + " " + homeEntrances.get(pos).getGrade_name());
        holder.entrance_price.setText("¥" + homeEntrances.get(pos).getGoods_promotion_price());
        // The literal-first equals treats a null is_limit or null price as not "0" instead of
        // throwing. With is_limit "0", every item's price is shown, and "0" is replaced by 面议.
        if ("0".equals(SPUtil.getString("is_limit"))){
            if ("0".equals(homeEntrances.get(pos).getGoods_promotion_price())){
                holder.entrance_price.setText("面议");
            } else {
                holder.entrance_price.setText("¥" + homeEntrances.get(pos).getGoods_promotion_price());
            }
        } else {
            // With any other is_limit, a price appears only for activity type "t", using the same
            // zero rule. Other items show 认证信息后查看价格.
            if ("t".equals(homeEntrances.get(pos).getActivity_type())){
                if ("0".equals(homeEntrances.get(pos).getGoods_promotion_price())){
                    holder.entrance_price.setText("面议");
                } else {
                    holder.entrance_price.setText("¥" + homeEntrances.get(pos).getGoods_promotion_price());
                }
            } else {
                holder.entrance_price.setText("认证信息后查看价格");
            }
        }
        // Each bind attaches a fresh listener that holds the final pos, so the goods_id sent is
        // the one for the item this view currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", homeEntrances.get(pos).getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A page inside the list returns mPageSize, and the last page returns the remainder. With
        // 20 items and page size 6, page 2 tests 20 <= 18, which is false, so it has 6 rows; page
        // 3 tests 20 <= 24, which is true, so it has 20 - 18 = 2 rows.
        return homeEntrances.size() <= (mIndex + 1) * mPageSize ? homeEntrances.size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public long getItemId(int i) {
        // Gives the index in the whole list; for example, row 1 on page 3 with page size 6 returns
        // 19.
        return i + mIndex * mPageSize;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {

        private ImageView entranceIconImageView;
        private TextView entrance_name;
        private TextView entrance_price;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = (ImageView) itemView.findViewById(R.id.entrance_image);
            entrance_name = (TextView) itemView.findViewById(R.id.entrance_name);
            entrance_price = (TextView) itemView.findViewById(R.id.entrance_price);
            // Overrides the inflated params so each row spans the parent's width and takes its
            // content's height.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static abstract interface OnItemClickListener
    {
        public abstract void onItemClick(View view, int position);
    }

    public int getImageWidth(){
        int IMAGE_WIDTH;
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        float density = dm.density;
        // The difference is cast to int first, and then integer division by 3 drops any remainder.
        // For example, 720 px at density 2 gives (720 - 80) / 3 = 213 px.
        IMAGE_WIDTH = (int) (width - 40*density)/3;
        return IMAGE_WIDTH;
    }


}
