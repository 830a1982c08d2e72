/*
 * Binds a list of goods into RecyclerView rows, using either a list row layout or a card layout
 * for the whole adapter depending on the constructor flag. Each bind loads the image with Glide
 * and fills the name, grade, dimensions, brand and storage text. It then picks the price display
 * from the stored "is_limit" preference and the item's first activity entry. Clicks go to an
 * optional listener, which has to be set before rows are created because the click handler is only
 * attached in onCreateViewHolder.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.GoodsBean;
import com.lorverex.util.SPUtil;
import com.fionera.base.util.DisplayUtil;
import com.fionera.base.widget.FlexibleImageView;

import java.util.List;
import java.util.Locale;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

    /**
     * Backing list read by position in every bind; a null list counts as zero items.
     */
    private List<GoodsBean.GoodsListBean> data;
    private Context context;


    /**
     * True selects the list row layout and false the card layout for every holder this adapter
     * creates.
     */
    public GoodsAdapter(Context context, List<GoodsBean.GoodsListBean> data,boolean changeLayoutManager) {
        this.context = context;
        this.data = data;
        this.changeLayoutManager = changeLayoutManager;
    }



    @Override
    public GoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        if (changeLayoutManager){
            view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
        }else {
            view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_card, parent, false);

        }


        final GoodsAdapter.ViewHolder holder = new GoodsAdapter.ViewHolder(view);
        // The listener is checked once per holder here, so a listener set after holders already
        // exist is never attached to them.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind, so it is
                    // the row's current layout position.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsAdapter.ViewHolder holder, int position) {
        // SIZE_ORIGINAL asks Glide for the full-size image rather than one sized to the view; the
        // placeholder shows until the image is loaded.
        Glide.with(context)
                .load(data.get(position).getGoods_image())
                .dontAnimate()
                .placeholder(R.drawable.home_activity_default)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .into(holder.iv_image);
        holder.tv_goodsname.setText(data.get(position).getGoods_name());
        holder.tv_goodsgrade.setText(data.get(position).getGrade_name());
        // The dimensions are joined with '*', so length 120, width 60 and height 30 give
        // "120*60*30".
        holder.tv_gg.setText(data.get(position).getSize_length()+"*"+data.get(position).getSize_width()+"*"+data.get(position).getSize_height());
        // TextUtils.isEmpty is true for both null and "", so the grade view is hidden in either
        // case and shown again when a recycled row gets a grade.
        if(TextUtils.isEmpty(data.get(position).getGrade_name())){
            holder.tv_goodsgrade.setVisibility(View.GONE);
        }else {
            holder.tv_goodsgrade.setVisibility(View.VISIBLE);
        }

        holder.tv_brand_name.setText(data.get(position).getBrand_name());
        holder.tv_storage_str.setText(data.get(position).getStorage_str());

        // Real prices are shown only when the stored "is_limit" value is exactly "0"; any other
        // value, null included, takes the else branch, which shows a prompt instead.
        if("0".equals(SPUtil.getString("is_limit"))){

            // Only the first activity_info entry is used; an item flagged as an activity but with
            // an empty list gets an empty price.
            if("1".equals(data.get(position).getIs_activity().getIs_activity())){
                //是活动
                if(data.get(position).getIs_activity().getActivity_info().size()>0){
                    holder.tv_goods_price_old.setVisibility(View.VISIBLE);
                    holder.tv_goods_activity.setVisibility(View.VISIBLE);
                    String activityType=data.get(position).getIs_activity().getActivity_info().get(0).getActivity_type();
                    if ("t".equals(activityType)) {
                    holder. tv_goods_activity.setText("淘宝");
                    }else {
                        holder. tv_goods_activity.setText("拼团");
                    }

                    // ss1 holds the regular price and ss2 the activity price, each prefixed with
                    // the currency sign; the range 0 to 1 passed with size 11 spans only that
                    // leading sign.
                    SpannableString ss1= DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s","¥"+data.get(position).getGoods_price()),11,true,0,1);
                    SpannableString ss2= DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s","¥"+data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42()),11,true,0,1);

                    // An activity price string of "0" shows the fixed text label instead of "¥0".
                    if ("0".equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42())){
                        holder.tv_goods_price.setText("面议");
                    }else {
                        holder.tv_goods_price.setText(ss2);
                    }
                    // For type "t" this overrides the VISIBLE set above and hides the old price.
                    if ("t".equals(data.get(position).getIs_activity().getActivity_info().get(0).getActivity_type())){
                        holder.tv_goods_price_old.setVisibility(View.GONE);
                    }else {
                        holder.tv_goods_price_old.setVisibility(View.VISIBLE);
                    }

                    // When the two price strings match exactly, the old-price line stays visible
                    // but blank instead of repeating the same amount.
                    if(data.get(position).getGoods_price().equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42())){
                        holder.tv_goods_price_old.setText("");
                    }else {
                        holder. tv_goods_price_old.setText(ss1);
                    }

                }else {
                    holder.tv_goods_price_old.setVisibility(View.GONE);
                    holder.tv_goods_activity.setVisibility(View.GONE);
                    holder.tv_goods_price.setText("");
                }

            }else{
                holder.tv_goods_price_old.setVisibility(View.GONE);
                holder.tv_goods_activity.setVisibility(View.GONE);
                // With no activity, only the regular price is shown, and "0" again shows the fixed
                // label.
                SpannableString ss1= DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s","¥"+data.get(position).getGoods_price()),11,true,0,1);
                if ("0".equals(data.get(position).getGoods_price())){
                    holder.tv_goods_price.setText("面议");
                }else {
                    holder.tv_goods_price.setText(ss1);
                }

            }
            // Storage text is shown only when prices are allowed.
            holder.tv_storage_str.setVisibility(View.VISIBLE);
        }else {
            // The prompt replaces the price, and the range 0 to 9 spans the whole nine-character
            // prompt.
            SpannableString ss1= DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s","认证信息后获取价格"),12,true,0,9);

            holder. tv_goods_price.setText(ss1);

            if("1".equals(data.get(position).getIs_activity().getIs_activity())){
                //是活动
                    if(data.get(position).getIs_activity().getActivity_info().size()>0){
                        holder.tv_goods_price_old.setVisibility(View.GONE);
                        holder.tv_goods_activity.setVisibility(View.VISIBLE);
                        String activityType=data.get(position).getIs_activity().getActivity_info().get(0).getActivity_type();
                        // Only type "t" overwrites the prompt with the activity price; a discount
                        // of "88" shows "¥88", while any other type keeps the prompt and only sets
                        // the badge text.
                        if ("t".equals(activityType)) {
                            holder.tv_goods_activity.setText("淘宝");
                            SpannableString ss2= DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s","¥"+data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42()),11,true,0,1);
                            if ("0".equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42())){
                                holder.tv_goods_price.setText("面议");
                            }else {
                                holder.tv_goods_price.setText(ss2);
                            }
                        }else {
                            holder.tv_goods_activity.setText("拼团");
                        }
                    }else {
                        holder.tv_goods_price_old.setVisibility(View.GONE);
                        holder.tv_goods_activity.setVisibility(View.GONE);
                    }

            }else {
                holder.tv_goods_price_old.setVisibility(View.GONE);
                holder.tv_goods_activity.setVisibility(View.GONE);
            }

            // The storage text is hidden whenever prices are withheld.
            holder.tv_storage_str.setVisibility(View.GONE);
        }

        // OR-ing the flag keeps the existing paint flags, and repeating it on rebind changes
        // nothing, so the old price is always struck through.
        holder.tv_goods_price_old.setPaintFlags(holder.tv_goods_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


    }

    @Override
    public int getItemCount() {
        return data == null ?0:data.size();
    }



    /**
     * Looks up the row's views once per holder; both layouts must contain all nine ids, because
     * binding uses every field without null checks.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        FlexibleImageView iv_image;
        TextView tv_goodsname;
        TextView tv_goodsgrade;
        TextView tv_gg;
        TextView tv_goods_price;
        TextView tv_brand_name;
        TextView tv_storage_str;
        TextView tv_goods_price_old;
        TextView tv_goods_activity;
        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_goodsname=view.findViewById(R.id.tv_goodsname);
            tv_goodsgrade=view.findViewById(R.id.tv_goodsgrade);
            tv_gg=view.findViewById(R.id.tv_gg);
            tv_goods_price=view.findViewById(R.id.tv_goods_price);
            tv_brand_name=view.findViewById(R.id.tv_brand_name);
            tv_storage_str=view.findViewById(R.id.tv_storage_str);
            tv_goods_price_old=view.findViewById(R.id.tv_goods_price_old);
            tv_goods_activity=view.findViewById(R.id.tv_goods_activity);
        }
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Boxed copy of the constructor flag, read only in onCreateViewHolder.
     */
    private Boolean changeLayoutManager;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the clicked row view and its layout position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
