/*
 * Binds order groups to data-bound rows showing store avatar and name, a status text whose color
 * follows the order state, one inflated view per goods entry, the order total and the buyer line.
 * Clicks on the two operation buttons and on the row are throttled and re-emitted as adapter
 * positions on three PublishSubjects that callers reach through the getters. order_type decides
 * whether the operation bar is shown, and only 0 shows it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvOrderListItemBinding;
import com.lorverex.entity.OrderBean;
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

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<OrderBean.OrderGroupListBean> data;

    /**
     * PublishSubject delivers only the clicks that happen after a caller subscribes, so earlier
     * clicks are not replayed.
     */
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();
    private PublishSubject<Integer> leftClickSubject = PublishSubject.create();
    private PublishSubject<Integer> rightClickSubject = PublishSubject.create();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Read on every bind, so after a change the rows already on screen show the old bar state
     * until they are bound again.
     */
    private int order_type;

    public OrderListAdapter(Context context, List<OrderBean.OrderGroupListBean> data, int order_type) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.order_type = order_type;
    }

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    public PublishSubject<Integer> getLeftClickSubject() {
        return leftClickSubject;
    }

    public PublishSubject<Integer> getRightClickSubject() {
        return rightClickSubject;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    @Override
    public int getItemViewType(int viewType) {
        return data.size();
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        RvOrderListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.rv_order_list_item, parent, false);
        return new OrderHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        OrderBean.OrderGroupListBean orderGroupListBean = data.get(position);
        ImageUtil.loadAvatarImage(orderGroupListBean.getStore_avatar(), holder.binding.ivOrderItemShopAvatar, R.drawable.iv_company_default);

        // An empty or null store name shows the fallback text for "no matching merchant".
        holder.binding.tvOrderItemStoreName.setText(TextUtils.isEmpty(orderGroupListBean.getStore_name()) ? "暂无匹配商家" : orderGroupListBean.getStore_name());

        holder.binding.tvOrderItemStatus.setText(orderGroupListBean.getState_desc());
        // Holders are recycled, so goods views from the previous order must be removed first, or
        // the rows would pile up on every rebind.
        holder.binding.llOrderGoodsContainer.removeAllViews();
        // Adds one view per goods entry. An empty list leaves the container empty.
        for (int index = 0; index < orderGroupListBean.getExtend_order_goods().size(); index++) {
            View goodsView = layoutInflater.inflate(R.layout.rv_order_list_goods_item, holder.binding.llOrderGoodsContainer, false);
            updateGoodsInfo(goodsView, position, index);
            holder.binding.llOrderGoodsContainer.addView(goodsView);
        }

        // For example, if formatNormal returns "12.5", orderSum is "¥12.5". The resize range then
        // runs from index 1 to 5, which leaves out the leading ¥ sign.
        String orderSum = String.format(Locale.CHINA, "¥%s", DecimalFormatUtil.formatNormal(orderGroupListBean.getOrder_amount()));
        SpannableString spannableString = DisplayUtil.changeTextSize(orderSum, 14, true, 1, orderSum.length());

        holder.binding.tvOrderGoodsSingleCount.setText(String.format(Locale.CHINA, "共%d种商品    合计：", orderGroupListBean.getGoods_count()));
        holder.binding.tvOrderGoodsSingleSum.setText(spannableString);
        // The buyer line is hidden when the name is null or empty.
        if (TextUtils.isEmpty(data.get(position).getBuyer_truename())) {
            holder.binding.tvCgy.setText("采购员：" + data.get(position).getBuyer_truename());
            holder.binding.tvCgy.setVisibility(View.GONE);
        } else {
            holder.binding.tvCgy.setText( "采购员：" + data.get(position).getBuyer_truename());
            holder.binding.tvCgy.setVisibility(View.VISIBLE);
        }
        // Maps the state code to a color. "0" is dark red. "10" is dark red only when
        // approval_state is "30" and orange otherwise. "20", "30" and "40" are orange, and "50" is
        // grey. Any other code sets no color here.
        switch (orderGroupListBean.getOrder_state()) {
            case "0":
                holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_red_default));
                break;
            case "10":
                if (TextUtils.equals("30", orderGroupListBean.getApproval_state()))
                    holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_red_default));
                else
                    holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
                break;
            case "20":
                holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
                break;
            case "30":
                holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
                // For state "30", an after-service state of "1" or "2" replaces the server's
                // state_desc text and switches the color to dark red.
                if (TextUtils.equals(orderGroupListBean.getAfter_service_state(), "1")) {
                    holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_red_default));
                    holder.binding.tvOrderItemStatus.setText("售后申请中");
                } else if (TextUtils.equals(orderGroupListBean.getAfter_service_state(), "2")) {
                    holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_red_default));
                    holder.binding.tvOrderItemStatus.setText("售后已处理");
                }
                break;
            case "40":
                holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
                break;
            case "50":
                holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.grey9));
                break;
        }

        // These checks read the text already shown, so they must run after the switch and override
        // its color. The dispute-in-progress text turns dark red and the dispute-handled text
        // turns orange.
        if ("异议处理中".equals(holder.binding.tvOrderItemStatus.getText().toString())) {
            holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_red_default));
        }

        if ("异议已处理".equals(holder.binding.tvOrderItemStatus.getText().toString())) {
            holder.binding.tvOrderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));

        }

        // Only order_type 0 shows the operation buttons.
        if (order_type == 0) {
            holder.binding.llOrderOperationLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llOrderOperationLayout.setVisibility(View.GONE);
        }

        // Disposes the subscriptions from this holder's previous bind. Without this, one tap would
        // also emit the positions of orders the holder showed earlier.
        holder.clickDisposables.clear();
        // throttleFirst passes the first tap in each one-second window. For example, taps at 0 s,
        // 0.4 s and 1.2 s emit twice, at 0 s and 1.2 s. The emitted value is the position captured
        // when this bind ran.
        holder.clickDisposables.add(RxView.clicks(holder.binding.flOrderOperation1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> position)
                .subscribe(leftClickSubject::onNext));
        holder.clickDisposables.add(RxView.clicks(holder.binding.flOrderOperation2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> position)
                .subscribe(rightClickSubject::onNext));
        holder.clickDisposables.add(RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> position)
                .subscribe(viewClickSubject::onNext));
    }

    /**
     * Fills one inflated goods view from entry index of the order at position, looking each child
     * up by id.
     */
    private void updateGoodsInfo(View itemView, int position, int index) {
        OrderBean.OrderGroupListBean orderGroupListBean = data.get(position);
        OrderBean.OrderGroupListBean.ExtendOrderGoodsBean goodsBean = orderGroupListBean.getExtend_order_goods().get(index);
        ImageView iv_order_goods_preview = itemView.findViewById(R.id.iv_order_goods_preview);
        TextView tv_order_goods_name = itemView.findViewById(R.id.tv_order_goods_name);
        TextView tv_order_goods_size = itemView.findViewById(R.id.tv_order_goods_size);
        LinearLayout ll_order_goods_application = itemView.findViewById(R.id.ll_order_goods_application);
        TextView tv_order_goods_price = itemView.findViewById(R.id.tv_order_goods_price);
        TextView tv_order_goods_count = itemView.findViewById(R.id.tv_order_goods_count);
        TextView tv_order_goods_count_unit = itemView.findViewById(R.id.tv_order_goods_count_unit);
        TextView tv_order_goods_sum_price = itemView.findViewById(R.id.tv_order_goods_sum_price);
        TextView tv_order_goods_dj = itemView.findViewById(R.id.tv_order_goods_dj);

        ImageUtil.loadImage(goodsBean.getGoods_image_url(), iv_order_goods_preview);
        tv_order_goods_name.setText(goodsBean.getGoods_name());
        // Only an exact empty string hides the grade label. A non-empty grade name is shown.
        if ("".equals(goodsBean.getGrade_name())) {
            tv_order_goods_dj.setVisibility(View.GONE);
        } else {
            tv_order_goods_dj.setVisibility(View.VISIBLE);
            tv_order_goods_dj.setText(goodsBean.getGrade_name());
        }
        // Size is shown as length*width*height, for example "2*1*0.5".
        tv_order_goods_size.setText(String.format(Locale.CHINA, "%s*%s*%s", goodsBean.getSize_length(), goodsBean.getSize_width(), goodsBean.getSize_height()));
        // INVISIBLE keeps the block's space, so goods rows keep the same layout whether or not a
        // buyer name exists.
        if (TextUtils.isEmpty(orderGroupListBean.getBuyer_truename())) {
            ll_order_goods_application.setVisibility(View.INVISIBLE);
        } else {
            ll_order_goods_application.setVisibility(View.VISIBLE);
        }

        // A store_id of "0" shows the "unit price unavailable" text instead of a price and also
        // hides the line total below.
        if (TextUtils.equals("0", orderGroupListBean.getStore_id()))
            tv_order_goods_price.setText("单价暂无");
        else
            tv_order_goods_price.setText(String.format(Locale.CHINA, "¥%s", DecimalFormatUtil.formatNormal(goodsBean.getGoods_price())));
        tv_order_goods_count.setText(DecimalFormatUtil.formatNormal4(goodsBean.getGoods_num()));
        tv_order_goods_count_unit.setText(goodsBean.getUnits_name());
        if (TextUtils.equals("0", orderGroupListBean.getStore_id()))
            tv_order_goods_sum_price.setVisibility(View.GONE);
        else
            tv_order_goods_sum_price.setVisibility(View.VISIBLE);
        tv_order_goods_sum_price.setText(String.format(Locale.CHINA, "%s", DecimalFormatUtil.formatNormal(goodsBean.getGoods_pay_price())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each holder owns its own CompositeDisposable, which lives across binds so that
     * onBindViewHolder can clear it.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        RvOrderListItemBinding binding;
        final CompositeDisposable clickDisposables = new CompositeDisposable();

        OrderHolder(RvOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
