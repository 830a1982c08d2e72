/*
 * Displays a list of requirement orders, one card per order, each holding a row per ordered goods
 * item, a highlighted total, a status label and, for state "10", an operation row with two
 * buttons. onBindViewHolder fills the card fields, builds or reuses the goods rows through
 * updateGoodsInfo, and then re-subscribes the card's click streams. Taps on the whole card, the
 * left button and the right button are throttled and forwarded as the bound position into three
 * PublishSubjects, which callers obtain from the getters and subscribe to. A store id of "0"
 * switches both the card and its goods rows into a no-merchant presentation.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvRequirementOrderListItemBinding;
import com.lorverex.entity.RequirementOrderBean;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ImageUtil;
import com.fionera.base.util.DisplayUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RequirementOrderListAdapter extends RecyclerView.Adapter<RequirementOrderListAdapter.OrderHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Orders to show; the adapter keeps the caller's list reference, so changes to that list must
     * be followed by a RecyclerView notify call before the next layout.
     */
    private List<RequirementOrderBean.OrderGroupListEntity> data;
    /**
     * Emits the adapter position of a card whose body was tapped; one subject serves every holder,
     * so a single subscriber sees taps from all cards.
     */
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();
    /**
     * Emits the position of a card whose left operation button was tapped; the right button uses
     * the next subject in the same way.
     */
    private PublishSubject<Integer> leftClickSubject = PublishSubject.create();
    private PublishSubject<Integer> rightClickSubject = PublishSubject.create();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public RequirementOrderListAdapter(Context context, List<RequirementOrderBean.OrderGroupListEntity> data) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * 返回查看详情的点击事件
     */
    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    /**
     * 返回左边按钮的点击事件
     */
    public PublishSubject<Integer> getLeftClickSubject() {
        return leftClickSubject;
    }

    /**
     * 返回右边按钮的点击事件
     */
    public PublishSubject<Integer> getRightClickSubject() {
        return rightClickSubject;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the number of goods in the order as the view type, so RecyclerView only recycles a
        // holder into a position whose order has the same goods count; for example, a holder built
        // for a 2-goods order is reused only for other 2-goods orders, which keeps the in-place
        // update branch in onBindViewHolder the common path.
        RequirementOrderBean.OrderGroupListEntity bean = data.get(position);
        return bean.getExtend_order_goods().size();
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read here; every card inflates the same layout, and its goods rows are
        // added later in onBindViewHolder.
        RvRequirementOrderListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.rv_requirement_order_list_item, parent, false);
        return new OrderHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        RequirementOrderBean.OrderGroupListEntity bean = data.get(position);
        ImageUtil.loadAvatarImage(bean.getExtend_store().getStore_avatar(), holder.binding.ivRequirementOrderItemShopAvatar, R.drawable.iv_company_default);
        // Falls back to a fixed placeholder label when the store name is null or empty.
        holder.binding.tvRequirementOrderItemStoreName.setText(TextUtils.isEmpty(bean.getStore_name()) ? "暂无匹配商家" : bean.getStore_name());
        holder.binding.tvRequirementOrderItemStatus.setText(bean.getState_desc());
        //添加或者更新商品
        int itemViewType = getItemViewType(position);
        // When the container already holds one child per goods item, as a recycled holder of the
        // same view type does, the existing rows are refilled in place; otherwise all rows are
        // dropped and one freshly inflated row per item is added. An order with no goods has view
        // type 0 and, on a fresh holder, takes the in-place branch with nothing to update.
        if (itemViewType == holder.binding.llRequirementOrderGoodsContainer.getChildCount()) {
            for (int i = 0; i < bean.getExtend_order_goods().size(); i++) {
                View view = holder.binding.llRequirementOrderGoodsContainer.getChildAt(i);
                updateGoodsInfo(view, position, i);
            }
        } else {
            holder.binding.llRequirementOrderGoodsContainer.removeAllViews();
            for (int i = 0; i < bean.getExtend_order_goods().size(); i++) {
                // attachToRoot is false so the row gets the container's layout params without
                // being attached yet; addView below attaches it after its fields are filled.
                View view = layoutInflater.inflate(R.layout.rv_requirement_order_goods_item, holder.binding.llRequirementOrderGoodsContainer, false);
                updateGoodsInfo(view, position, i);
                holder.binding.llRequirementOrderGoodsContainer.addView(view);
            }
        }
        //商家
        if (TextUtils.equals("0", bean.getStore_id())) {
            holder.binding.llRequirementOrderSeller.setVisibility(View.GONE);
        } else {
            holder.binding.llRequirementOrderSeller.setVisibility(View.VISIBLE);
        }
        /**
         * 合计
         */
        switch (itemViewType) {
            case 1:
                String sum1 = String.format(Locale.CHINA, "合计：¥%s元", DecimalFormatUtil.formatNormal(bean.getOrder_amount()));
                SpannableString span1 = DisplayUtil.changeTextColor(sum1, R.color.price, 3, sum1.length() - 1);
                holder.binding.tvRequirementOrderGoodsSingleSum.setText(span1);
                break;
            default:
                String sum2 = String.format(Locale.CHINA, "合计：¥%s元", DecimalFormatUtil.formatNormal(bean.getOrder_amount()));
                SpannableString span2 = DisplayUtil.changeTextColor(sum2, R.color.price, 3, sum2.length() - 1);
                holder.binding.tvRequirementOrderGoodsSingleSum.setText(span2);
                break;
        }
        //状态
        switch (bean.getOrder_state()) {
            case "10":
                holder.binding.tvRequirementOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
                holder.binding.llRequirementOrderOperationLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", bean.getIs_urgent())) {
                    holder.binding.tvRequirementOrderLighting.setSelected(true);
                    holder.binding.tvRequirementOrderLighting.setText("已加急");
                    holder.binding.tvRequirementOrderLighting.setTextColor(context.getResources().getColor(R.color.white));
                    holder.binding.flRequirementOrderOperation1.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_brown_corner));
                } else {
                    holder.binding.tvRequirementOrderLighting.setSelected(false);
                    holder.binding.tvRequirementOrderLighting.setText("加急");
                    holder.binding.tvRequirementOrderLighting.setTextColor(context.getResources().getColor(R.color.black));
                    holder.binding.flRequirementOrderOperation1.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_black7_corner16));
                }
                break;
            case "20":
                holder.binding.tvRequirementOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.green1));
                holder.binding.llRequirementOrderOperationLayout.setVisibility(View.GONE);
                break;
            case "0":
                holder.binding.tvRequirementOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.grey1));
                holder.binding.llRequirementOrderOperationLayout.setVisibility(View.GONE);
                break;
            case "1":
                holder.binding.tvRequirementOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_red_default));
                holder.binding.llRequirementOrderOperationLayout.setVisibility(View.GONE);
                break;
        }
        // Disposes the subscriptions from this holder's previous bind before adding new ones, so a
        // recycled holder reports only the position it is now bound to and listeners do not pile
        // up.
        holder.clickDisposables.clear();
        // throttleFirst passes the first tap and drops further taps on the same view for one
        // second; each tap is mapped to the position captured at this bind.
        holder.clickDisposables.add(RxView.clicks(holder.binding.flRequirementOrderOperation1).throttleFirst(1, TimeUnit.SECONDS)
                .map(v -> position).subscribe(leftClickSubject::onNext));
        holder.clickDisposables.add(RxView.clicks(holder.binding.flRequirementOrderOperation2).throttleFirst(1, TimeUnit.SECONDS)
                .map(v -> position).subscribe(rightClickSubject::onNext));
        holder.clickDisposables.add(RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).map(v -> position).subscribe(viewClickSubject::onNext));
    }

    /**
     * Fills one goods row from the order at position and its goods entry at goodsPosition; views
     * are looked up by id on every call, so it works both on freshly inflated rows and on rows
     * kept from an earlier bind.
     */
    private void updateGoodsInfo(View view, int position, int goodsPosition) {
        RequirementOrderBean.OrderGroupListEntity orderListBean = data.get(position);
        RequirementOrderBean.OrderGroupListEntity.ExtendOrderGoodsEntity bean = orderListBean.getExtend_order_goods().get(goodsPosition);
        ImageView goodsPreview = view.findViewById(R.id.iv_requirement_order_goods_preview);
        TextView goodsBigName = view.findViewById(R.id.iv_requirement_order_goods_big_name);
        TextView goodsName = view.findViewById(R.id.tv_requirement_order_goods_name);
        TextView goodsSize = view.findViewById(R.id.tv_requirement_order_goods_size);
        TextView goodsPrice = view.findViewById(R.id.tv_requirement_order_goods_price);
        TextView goodsNum = view.findViewById(R.id.tv_requirement_order_goods_num_show);
        TextView goodsSpec = view.findViewById(R.id.tv_requirement_order_goods_spec);
        TextView privedw = view.findViewById(R.id.tv_privedw);
        // Without a merchant the first character of the goods name is shown in place of an image,
        // or the fixed placeholder when the name is empty; with a merchant the image is loaded and
        // the letter is hidden.
        if (TextUtils.equals("0", orderListBean.getStore_id())) {
            goodsBigName.setVisibility(View.VISIBLE);
            goodsBigName.setText(TextUtils.isEmpty(bean.getGoods_name()) ? "无" : bean.getGoods_name().substring(0,1));
        } else {
            goodsBigName.setVisibility(View.GONE);
            ImageUtil.loadImage(bean.getGoods_image_url(), goodsPreview);
        }
        goodsName.setText(bean.getGoods_name());
        // Shows the grade, then length*width*height; for example grade A with 100, 50 and 20 gives
        // "A 100*50*20".
        goodsSize.setText(String.format(Locale.CHINA, "%s %s*%s*%s", bean.getGrade_name(), bean.getSize_length(), bean.getSize_width(), bean.getSize_height()));
        if (TextUtils.equals("0", orderListBean.getStore_id())) {
            goodsPrice.setText("单价暂无");
        } else {
            goodsPrice.setText(String.format(Locale.CHINA, "¥%s", DecimalFormatUtil.formatNormal(bean.getGoods_price())));

        }
        // The quantity follows an x and is followed directly by the unit name, with no space
        // between them.
        goodsNum.setText(String.format(Locale.CHINA, "x%s%s", bean.getGoods_num(), bean.getUnits_name()));
        if (TextUtils.equals("0", orderListBean.getStore_id())) {
            goodsSpec.setVisibility(View.GONE);
            privedw.setVisibility(View.GONE);
        } else {
            goodsSpec.setVisibility(View.VISIBLE);
            privedw.setVisibility(View.VISIBLE);
        }
        // The pay price text is set even when the no-merchant branch above has hidden this view.
        goodsSpec.setText(String.format(Locale.CHINA, "%s", DecimalFormatUtil.formatNormal(bean.getGoods_pay_price())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        RvRequirementOrderListItemBinding binding;
        /**
         * Holds the click subscriptions of the current bind; cleared at the start of each
         * onBindViewHolder.
         */
        final CompositeDisposable clickDisposables = new CompositeDisposable();

        OrderHolder(RvRequirementOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
