/*
 * Shows one page of a GoodsRelatedBean list in a RecyclerView. The adapter receives the whole list
 * plus a page index and page size, and maps each row to the whole-list index i + mIndex *
 * mPageSize. Each row gets a square image a third of the screen width minus margins, the goods and
 * grade names, and a price text chosen from the stored is_limit value and the item's activity
 * type. Tapping a bound row starts GoodsDetailActivity with that item's goods_id.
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

public class GoodsDetail_xgcp_Adapter extends RecyclerView.Adapter<GoodsDetail_xgcp_Adapter.EntranceViewHolder> {

    private Context mContext;
    private int mPageSize; // 每页显示数量
    private int mIndex; // 第几页
    private OnItemClickListener mOnItemClickListener;
    private List<GoodsDetailEntity.GoodsRelatedBean> homeEntrances;

    /**
     * position is the zero-based page index and pagesize the rows per page; together they fix
     * which slice of homeEntrances this adapter shows.
     */
    public GoodsDetail_xgcp_Adapter(Context mContext, List<GoodsDetailEntity.GoodsRelatedBean> homeEntrances, int position, int pagesize) {
        this.mContext = mContext;
        this.homeEntrances = homeEntrances;
        this.mPageSize = pagesize;
        this.mIndex = position;
    }

    @Override
    public GoodsDetail_xgcp_Adapter.EntranceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_goods_detail_xgcp, viewGroup, false);
        final EntranceViewHolder holder = new EntranceViewHolder(view);
        ViewGroup.LayoutParams params = holder.entranceIconImageView.getLayoutParams();
        // Height equals width, so the image box is square. getImageWidth reads the display metrics
        // again for each call.
        params.height = getImageWidth()*1;
        params.width = getImageWidth();
        holder.entranceIconImageView.setLayoutParams(params);
        if (this.mOnItemClickListener != null)
        {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    GoodsDetail_xgcp_Adapter.this.mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsDetail_xgcp_Adapter.EntranceViewHolder holder, int i) {
        // position within the whole list for this page
        final int pos = i + mIndex * mPageSize;
        ImageUtil.loadImage(homeEntrances.get(pos).getGoods_image_url(), holder.entranceIconImageView);
        holder.entrance_name.setText(homeEntrances.get(pos).getGoods_name() + " " + homeEntrances.get(pos).getGrade_name());
        // Comparing from the literal means a null setting or price gives false instead of
        // throwing, so a null is_limit falls to the else branch. When is_limit is "0", every item
        // shows a price, and a price of exactly "0" is shown as 面议 instead of ¥0.
        if ("0".equals(SPUtil.getString("is_limit"))){
            if ("0".equals(homeEntrances.get(pos).getGoods_promotion_price())){
                holder.entrance_price.setText("面议");
            } else {
                holder.entrance_price.setText("¥" + homeEntrances.get(pos).getGoods_promotion_price());
            }
        } else {
            // Otherwise only items whose activity type is "t" show a price, under the same zero
            // rule. All others show 认证信息后查看价格 in its place.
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
        // A new listener is set on every bind and captures pos, so a recycled view opens the item
        // it was last bound to.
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
        // Full pages return mPageSize and the last page returns what is left. With 10 items and
        // page size 8, page 0 tests 10 <= 8, which is false, so it has 8 rows; page 1 tests 10 <=
        // 16, which is true, so it has 10 - 8 = 2 rows.
        return homeEntrances.size() <= (mIndex + 1) * mPageSize ? homeEntrances.size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public long getItemId(int i) {
        // Returns the whole-list index; for example, row 2 on page 1 with page size 8 gives 10.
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
            // Replaces the inflated layout params with LinearLayout params that fill the parent's
            // width and wrap the content's height.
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
        // The cast applies before the division, so the pixel width is truncated and then divided
        // as integers. For example, 1080 px at density 3 gives (1080 - 120) / 3 = 320 px.
        IMAGE_WIDTH = (int) (width - 40*density)/3;
        return IMAGE_WIDTH;
    }

}
