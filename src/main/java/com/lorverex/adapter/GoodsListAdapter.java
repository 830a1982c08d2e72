/*
 * Shows goods as RecyclerView items, binding each ActivityGoodsBean2.ListBean to an image, name,
 * grade, size, price and warehouse stock, and reports item clicks as positions.
 * changeLayoutManager picks one of two item layouts when holders are created, so it must be set
 * before new holders are built for a change to show. Clicks flow from RxView into the shared
 * viewClickSubject, which outside code reads through getViewClickSubject. Each bind replaces the
 * holder's earlier click subscription.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.ActivityGoodsBean2;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ImageUtil;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.util.DisplayUtil;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.FlexibleImageView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder>{
    /**
     * Holds the caller's list reference itself, so getItemCount and binding always read whatever
     * that list contains at the moment they run.
     */
    private List<ActivityGoodsBean2.ListBean> goodsCommonList;
    /**
     * Created once per adapter, and every item's click subscription pushes into this same subject,
     * so one subscriber sees the positions from all rows.
     */
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();

    private Context mContext;

    /**
     * Read only in onCreateViewHolder: true inflates rv_home_recommend_item2 and false inflates
     * rv_home_recommend_item_card. Holders that already exist keep their layout.
     */
    private Boolean changeLayoutManager;

    public PublishSubject<Integer> getViewClickSubject() { return viewClickSubject; }

    public Boolean getChangeLayoutManager() { return changeLayoutManager; }

    public void setChangeLayoutManager(Boolean changeLayoutManager) {
        this.changeLayoutManager = changeLayoutManager;
    }

    public GoodsListAdapter(Context context, List<ActivityGoodsBean2.ListBean> list,Boolean changeLayoutManager) {
        this.mContext=context;
        this.goodsCommonList=list;
        this.changeLayoutManager=changeLayoutManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView ;

        if (changeLayoutManager){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_home_recommend_item2, parent, false);
        }else{
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_home_recommend_item_card, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Fixed "面议" text used whenever there is no usable price; the range 0 to 2 covers both
        // characters.
        SpannableString textPriceOnly = DisplayUtil.changeTextSize("面议", 16, true, 0, 2);
        ActivityGoodsBean2.ListBean  goodsCommon = goodsCommonList.get(position);
        ImageUtil.loadImage(goodsCommon.getGoods_image(), holder.iv_home_recommend_preview);

        holder.tv_home_recommend_name.setText(goodsCommon.getItem_name());

        // Only an exact empty string hides the grade; a null grade name leaves the view visible
        // with empty text.
        if("".equals(goodsCommon.getGrade_name())){
            holder.tv_home_recommend_level.setVisibility(View.GONE);
        }else{
            holder.tv_home_recommend_level.setVisibility(View.VISIBLE);
        }
        holder.tv_home_recommend_level.setText(goodsCommon.getGrade_name());
        // Joins length, width and height with '*', so for example 120, 60 and 2 give "120*60*2".
        holder.tv_home_recommend_size.setText(String.format(Locale.CHINA, "%s*%s*%s", goodsCommon.getSize_length(), goodsCommon.getSize_width(),goodsCommon.getSize_height()));

        //单价
        if (!TextUtils.isEmpty(goodsCommon.getGoods_price())){
            holder.tv_home_recommend_price_prefix.setVisibility(View.VISIBLE);
            // The exact string "0.00" is treated like a missing price: the placeholder text shows
            // and the prefix is hidden.
            if (!"0.00".equals(goodsCommon.getGoods_price())){
                String priceText = String.format(Locale.CANADA, "%s", DecimalFormatUtil.formatNormal(goodsCommon.getGoods_price()));
                // The range handed to changeTextSize runs from 0 up to the first '.', or over the
                // whole text if there is none; for "12.50" it covers "12", and for "300" it covers
                // all three characters.
                SpannableString textPriceAndUnit = DisplayUtil.changeTextSize(priceText, 16, true, 0, priceText.indexOf(".") != -1 ? priceText.indexOf(".") : priceText.length());
                holder.tv_home_recommend_price.setText(textPriceAndUnit);
            }else{
                holder.tv_home_recommend_price.setText(textPriceOnly);
                holder.tv_home_recommend_price_prefix.setVisibility(View.GONE);
            }

        }else{
            holder.tv_home_recommend_price.setText(textPriceOnly);
            holder.tv_home_recommend_price_prefix.setVisibility(View.GONE);
        }

        //仓库
        if (goodsCommon.getStorage_info()!=null&&goodsCommon.getStorage_info().size()>0){
            holder.tv_storage_name.setVisibility(View.VISIBLE);
            holder.tv_home_recommend_sold_desc.setVisibility(View.VISIBLE);
            // One warehouse shows just its name; with three warehouses the first name is followed
            // by " 共3个仓库".
            if (goodsCommon.getStorage_info().size()==1){
                holder.tv_storage_name.setText(goodsCommon.getStorage_info().get(0).getWarehouse_name());
            }else {
                holder.tv_storage_name.setText(goodsCommon.getStorage_info().get(0).getWarehouse_name()+" 共"+goodsCommon.getStorage_info().size()+"个仓库");
            }

            // The units name is spanned over its full length and placed after the first
            // warehouse's storage_number, so a stock of 40 shows "40" followed by the units name.
            SpannableString soldDesc = DisplayUtil.changeTextSize(String.format(Locale.CANADA, "%s", goodsCommon.getUnits_name()), 12, true, 0, String.format(Locale.CANADA, "%s", goodsCommon .getUnits_name()).length());
            if(!goodsCommon.getStorage_info().isEmpty()){
                holder.tv_home_recommend_sold_desc.setText(TextUtils.concat(String.valueOf(goodsCommon.getStorage_info().get(0).getStorage_number()), soldDesc));
            }else{
                holder.tv_home_recommend_sold_desc.setText(TextUtils.concat("0", soldDesc));
            }
            // Clears every compound drawable so no icon shows beside the stock text, even in a
            // holder reused from another row.
            holder.tv_home_recommend_sold_desc.setCompoundDrawables(null,null,null,null);
        }else {
            holder.tv_storage_name.setVisibility(View.GONE);
            holder.tv_home_recommend_sold_desc.setVisibility(View.GONE);
        }

        // A recycled holder still carries the subscription from its earlier bind; disposing it
        // first stops one tap from emitting both the old and the new position.
        if (holder.clickDisposable != null){
            holder.clickDisposable.dispose();
        }
        // throttleFirst passes the first click and drops any others within the next second, and
        // map emits the position captured at this bind.
        holder.clickDisposable = RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map((o) -> position)
                .subscribe(viewClickSubject::onNext);

    }

    @Override
    public int getItemCount() {
        return goodsCommonList.size();
    }


    /**
     * Looks up every child view once at creation so binding needs no findViewById; clickDisposable
     * keeps the current click subscription between binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        FlexibleImageView iv_home_recommend_preview;
        TextView tv_home_recommend_name;
        LinearLayout ll_home_recommend_level;
        NumberTextView tv_home_recommend_size;
        NumberTextView tv_home_recommend_level;
        TextView tv_home_recommend_price_prefix;
        NumberTextView tv_home_recommend_price;
        DrawableTextView tv_home_recommend_sold_desc;
        TextView tv_storage_name;
        ImageView iv_home_recommend_offline;

        RelativeLayout rl_all;
        Disposable clickDisposable;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_home_recommend_preview = (FlexibleImageView) itemView.findViewById(R.id.iv_home_recommend_preview);
            tv_home_recommend_name = (TextView) itemView.findViewById(R.id.tv_home_recommend_name);
            ll_home_recommend_level= (LinearLayout) itemView.findViewById(R.id.ll_home_recommend_level);
            tv_home_recommend_size = (NumberTextView) itemView.findViewById(R.id.tv_home_recommend_size);
            tv_home_recommend_level = (NumberTextView) itemView.findViewById(R.id.tv_home_recommend_level);
            tv_home_recommend_price_prefix = (TextView) itemView.findViewById(R.id.tv_home_recommend_price_prefix);
            tv_home_recommend_price = (NumberTextView) itemView.findViewById(R.id.tv_home_recommend_price);
            tv_home_recommend_sold_desc= (DrawableTextView) itemView.findViewById(R.id.tv_home_recommend_sold_desc);
            tv_storage_name = (TextView) itemView.findViewById(R.id.tv_storage_name);
            iv_home_recommend_offline = (ImageView) itemView.findViewById(R.id.iv_home_recommend_offline);
            rl_all=itemView.findViewById(R.id.rl_all);

        }
    }



}
