/*
 * Binds UserFragmentWNTJBean.ListDemandBean entries into product cards showing image, name, grade,
 * size, price and stock. Each bind reads the item's goods info for the upper part of the card and
 * its storage list for the warehouse and stock lines. It shows or hides each of those sections on
 * every bind, so recycled cards never show stale content. Clicks go to an optional
 * OnItemClickListener, which must be set before holders are created. getImageWidth derives a
 * half-screen width from the display metrics.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.UserFragmentWNTJBean;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ImageUtil;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.util.DisplayUtil;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.FlexibleImageView;

import java.util.List;
import java.util.Locale;

public class UserFragmentWNTJAdapter extends RecyclerView.Adapter<UserFragmentWNTJAdapter.ViewHolder> {

    private Context context;

    private List<UserFragmentWNTJBean.ListDemandBean> data;

    public UserFragmentWNTJAdapter(Context context, List<UserFragmentWNTJBean.ListDemandBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_home_recommend_item_card, parent
                , false);

        final ViewHolder holder = new ViewHolder(view);

        // Checked only at holder creation, so a listener set afterwards is not attached to
        // existing holders.
        if (mOnItemClickListener!=null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Built once per bind and reused for both no-price cases below: the text "面议" with the
        // size change applied to characters 0 to 2, which is the whole string.
        SpannableString spannableStringNegotiate = DisplayUtil.changeTextSize("面议", 16, true, 0, 2);
        ImageUtil.loadImage(data.get(position).getGoods_info().getGoods_image(),holder.iv_home_recommend_preview);
        holder.tv_home_recommend_name.setText(data.get(position).getGoods_info().getGoods_name());
        // Only the exact empty string hides the grade view, and the text is still set below either
        // way.
        if("".equals(data.get(position).getGoods_info().getGrade_name())){
            holder.tv_home_recommend_level.setVisibility(View.GONE);
        }else{
            holder.tv_home_recommend_level.setVisibility(View.VISIBLE);
        }
        holder.tv_home_recommend_level.setText(data.get(position).getGoods_info().getGrade_name());
        // Renders the three dimensions joined by asterisks, e.g. length 120, width 60 and height
        // 75 give "120*60*75".
        holder.tv_home_recommend_size.setText(String.format(Locale.CHINA,"%s*%s*%s", data.get(position).getGoods_info().getSize_length(), data.get(position).getGoods_info().getSize_width(), data.get(position).getGoods_info().getSize_height()));
        // The price prefix is shown only for a non-empty price other than "0.00"; an empty price
        // and "0.00" both fall back to the negotiable text with the prefix hidden.
        if (!TextUtils.isEmpty(data.get(position).getGoods_info().getGoods_price())){
            holder.tv_home_recommend_price_prefix.setVisibility(View.VISIBLE);
            if(!"0.00".equals(data.get(position).getGoods_info().getGoods_price())) {
                String homeRecommendFormatPriceString = String.format(Locale.CANADA, "%s", DecimalFormatUtil.formatNormal(data.get(position).getGoods_info().getGoods_price()));
                // The size change covers the part before the first dot, or the whole string if
                // there is no dot; for a formatted "12.50" indexOf returns 2, so only "12" is
                // affected.
                SpannableString homeRecommendIntegerString = DisplayUtil.changeTextSize(homeRecommendFormatPriceString, 16, true, 0, homeRecommendFormatPriceString.indexOf(".") != -1 ? homeRecommendFormatPriceString.indexOf(".") : homeRecommendFormatPriceString.length());
                holder.tv_home_recommend_price.setText(homeRecommendIntegerString);
            }else{
                holder.tv_home_recommend_price.setText(spannableStringNegotiate);
                holder.tv_home_recommend_price_prefix.setVisibility(View.GONE);
            }
        }else{
            holder.tv_home_recommend_price.setText(spannableStringNegotiate);
            holder.tv_home_recommend_price_prefix.setVisibility(View.GONE);
        }

        // Both storage views are shown only when the item has at least one storage entry and are
        // hidden otherwise, so a recycled card never keeps another item's stock.
        if(data.get(position).getStorage_info().size()>0){
            holder.tv_storage_name.setVisibility(View.VISIBLE);
            holder.tv_home_recommend_sold_desc.setVisibility(View.VISIBLE);

            // With one warehouse only its name is shown; with several, the first warehouse name is
            // followed by the total, e.g. three entries add " 共3个仓库".
            if(data.get(position).getStorage_info().size()==1){
                holder.tv_storage_name.setText(data.get(position).getStorage_info().get(0).getWarehouse_name());
            }else{
                holder.tv_storage_name.setText(data.get(position).getStorage_info().get(0).getWarehouse_name()+" "+"共"+data.get(position).getStorage_info().size()+"个仓库");
            }
            // The unit name gets the size change over its full length and is appended after the
            // stock number.
            String numberDesc = String.format(Locale.CANADA,"%s", data.get(position).getGoods_info().getUnits_name());
            SpannableString idleItemSoldDescString = DisplayUtil.changeTextSize(numberDesc,12,true,0,numberDesc.length());
            if(data.get(position).getStorage_info().isEmpty()) {
                holder.tv_home_recommend_sold_desc.setText(TextUtils.concat("0", idleItemSoldDescString));
            }else{
                // The stock number shown is that of the first storage entry only, not a sum over
                // all warehouses.
                holder.tv_home_recommend_sold_desc.setText(TextUtils.concat(String.valueOf(data.get(position).getStorage_info().get(0).getStorage_number()), idleItemSoldDescString));
            }
            // Clears any compound drawables from the stock view so none show beside the text.
            holder.tv_home_recommend_sold_desc.setCompoundDrawables(null, null, null, null);

        }else{
           holder.tv_storage_name.setVisibility(View.GONE);
           holder.tv_home_recommend_sold_desc.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return data==null ? 0 : data.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener  = onItemClickListener;
    }

    public interface  OnItemClickListener{
        void onItemClick(View view , int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_all;
        FlexibleImageView iv_home_recommend_preview;
        TextView tv_home_recommend_name;
        NumberTextView tv_home_recommend_level;
        NumberTextView tv_home_recommend_size;
        NumberTextView tv_home_recommend_price;
        TextView tv_home_recommend_price_prefix;
        TextView tv_storage_name;
        DrawableTextView tv_home_recommend_sold_desc;

        public ViewHolder(@NonNull View view) {
            super(view);
            rl_all = view.findViewById(R.id.rl_all);
            iv_home_recommend_preview = view.findViewById(R.id.iv_home_recommend_preview);
            tv_home_recommend_name = view.findViewById(R.id.tv_home_recommend_name);
            tv_home_recommend_level = view.findViewById(R.id.tv_home_recommend_level);
            tv_home_recommend_size = view.findViewById(R.id.tv_home_recommend_size);
            tv_home_recommend_price = view.findViewById(R.id.tv_home_recommend_price);
            tv_storage_name = view.findViewById(R.id.tv_storage_name);
            tv_home_recommend_sold_desc = view.findViewById(R.id.tv_home_recommend_sold_desc);
            tv_home_recommend_price_prefix = view.findViewById(R.id.tv_home_recommend_price_prefix);
        }
    }

    /**
     * Half of the screen width left after subtracting 70 dp; e.g. 1080 px wide at density 3 gives
     * (1080 − 210) / 2 = 435. The cast to int happens before the division, so the halving
     * truncates.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels - dm.density * 70) / 2;
    }
}
