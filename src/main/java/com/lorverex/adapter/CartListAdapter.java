/*
 * Binds each cart line into a row and turns taps into changes of that line. The check box flips
 * the checked flag, and the minus and plus buttons and the quantity popup all lead to
 * changeQuantity; a long press asks for deletion. changeQuantity turns pieces into area where
 * needed, stores goods_num formatted by DecimalFormatUtil.formatDouble4, rebinds the row and then
 * reports to the listener. The rebind refreshes both rows of ㎡ goods from the stored area. The
 * list is the one passed to the constructor, and it is read by position on every bind and change.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fionera.base.widget.DrawableTextView;
import com.lorverex.R;
import com.lorverex.entity.CartBean;
import com.lorverex.popupwindow.UpdateCartPopup;
import com.lorverex.util.DecimalFormatUtil;

import java.util.List;
import java.util.Locale;

/**
 * Cart lines with a check box, the goods, its price and an editable quantity. For ㎡ goods
 * goods_num is an area: the first row then edits pieces and the second row (ll_gmsl) the area, and
 * both are kept in step by pieces = area × 1,000,000 / length / width. Every change is written
 * into the line and reported to the listener, which saves it.
 */
public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.OrderHolder> {
    /**
     * Used to load images with Glide and to build the quantity popup.
     */
    private Context context;
    private List<CartBean.CartListBean> data;
    /**
     * Optional. Each callback is skipped while it is null, but the line's own fields still change.
     */
    private OnCartChangeListener mOnCartChangeListener;

    public CartListAdapter(Context context, List<CartBean.CartListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_cart_list_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // The listeners set below capture this bean and this position at bind time.
        CartBean.CartListBean bean = data.get(position);

        // The selected state shows the checked flag. A click flips the flag in the bean first and
        // then mirrors it on the view, so a later rebind shows the same state.
        holder.cbCartGoodsCheck.setSelected(bean.isChecked());
        holder.cbCartGoodsCheck.setOnClickListener(v -> {
            bean.setChecked(!bean.isChecked());
            holder.cbCartGoodsCheck.setSelected(bean.isChecked());
            if (mOnCartChangeListener != null) {
                mOnCartChangeListener.onCheckChanged(position);
            }
        });

        Glide.with(context).load(bean.getGoods_image_url())
                .placeholder(R.drawable.iv_default)
                .into(holder.ivCartGoodsPreview);
        holder.tvCartGoodsName.setText(bean.getGoods_name());
        holder.tvCartGoodsSize.setText(String.format(Locale.CHINA, "%s %s*%s*%s", bean.getGrade_name(),
                bean.getSize_length(), bean.getSize_width(), bean.getSize_height()));
        holder.tvCartGoodsPrice.setText(String.format(Locale.CHINA, "￥%s/%s", DecimalFormatUtil.formatNormal(bean.getGoods_price()), bean.getUnits_name()));

        // An empty goods_num counts as 0.
        double num = TextUtils.isEmpty(bean.getGoods_num()) ? 0 : Double.parseDouble(bean.getGoods_num());
        if (isArea(bean)) {
            holder.llGmsl.setVisibility(View.VISIBLE);
            // Pieces are area × 1,000,000 / length / width, which treats the sizes as millimetres
            // (1 ㎡ = 1,000,000 mm²). Example: goods_num 3.6 with 1200×600 gives 3.6 × 1,000,000 /
            // 1200 / 600 = 5 pieces.
            holder.tvCartGoodsNumShow.setText(DecimalFormatUtil.formatDouble4(num * 1000000 / Double.parseDouble(bean.getSize_length()) / Double.parseDouble(bean.getSize_width())));
            holder.tvCartGoodsNumShow2.setText("件");
            holder.tvCartGoodsNumShow3.setText(DecimalFormatUtil.formatDouble4(num));
            holder.tvCartGoodsNumShow4.setText(bean.getUnits_name());
        } else {
            holder.llGmsl.setVisibility(View.GONE);
            // Other units show goods_num directly with its unit, and the area row is hidden.
            holder.tvCartGoodsNumShow.setText(DecimalFormatUtil.formatDouble4(num));
            holder.tvCartGoodsNumShow2.setText(bean.getUnits_name());
        }

        // Minus and plus of the first row (field 1) and of the area row (field 2).
        ImageView[] steps = {holder.ivCartGoodsMinus1, holder.ivCartGoodsAdd1, holder.ivCartGoodsMinus2, holder.ivCartGoodsAdd2};
        for (int i = 0; i < steps.length; i++) {
            // Even indices (minus) step −1 and odd ones (plus) step +1. i / 2 + 1 maps indices 0
            // and 1 to field 1, and 2 and 3 to field 2.
            steps[i].setOnClickListener(new _$$Lambda$CartListAdapter$BpqpJyvN7al7lSSBGn1F__VFp_U(this, position, i % 2 == 0 ? -1 : 1, i / 2 + 1, holder));
        }

        // Tapping a number opens the popup with the text shown, so a value can be typed instead of
        // stepped.
        holder.tvCartGoodsNumShow.setOnClickListener(v -> showUpdatePopup(position, 1, holder.tvCartGoodsNumShow));
        holder.tvCartGoodsNumShow3.setOnClickListener(v -> showUpdatePopup(position, 2, holder.tvCartGoodsNumShow3));

        // The row has no delete button; a long press asks for the line to be removed.
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnCartChangeListener != null) {
                mOnCartChangeListener.onDelete(position);
            }
            return true;
        });
    }

    /**
     * Steps one field by one unit; a step that would reach zero or below is ignored.
     */
    void _lambda$onBindViewHolder$1$CartListAdapter(int position, int step, int field, OrderHolder holder, View v) {
        // Reads the number from the view, not the bean, so for ㎡ goods field 1 steps pieces and
        // field 2 steps area. Example: with 5 pieces shown, minus gives 4, which changeQuantity
        // turns into area. With 1 shown, minus gives 0 and is dropped.
        TextView tv = field == 1 ? holder.tvCartGoodsNumShow : holder.tvCartGoodsNumShow3;
        double value = (TextUtils.isEmpty(tv.getText()) ? 0 : Double.parseDouble(tv.getText().toString())) + step;
        if (value <= 0) {
            return;
        }
        changeQuantity(position, field, value);
    }

    private void showUpdatePopup(int position, int field, TextView tv) {
        // The listener reads the new value from the tag of the view it receives, parses it and
        // applies it to the same field.
        new UpdateCartPopup(context, tv.getText().toString(), view -> changeQuantity(position, field, Double.parseDouble(view.getTag().toString())), 1)
                .showAtLocation(tv, Gravity.CENTER, 0, 0);
    }

    /**
     * Field 1 of ㎡ goods holds pieces, which are turned into the area kept as goods_num; every
     * other field is goods_num itself. Example: 5 pieces of 1200×600 give 3.6 ㎡.
     */
    private void changeQuantity(int position, int field, double value) {
        CartBean.CartListBean bean = data.get(position);
        if (field == 1 && isArea(bean)) {
            // The inverse of the bind formula: pieces / 1,000,000 × length × width. Field 2
            // already holds area and passes unchanged.
            value = value / 1000000 * Double.parseDouble(bean.getSize_length()) * Double.parseDouble(bean.getSize_width());
        }
        // This formatted string is also what the listener receives.
        bean.setGoods_num(DecimalFormatUtil.formatDouble4(value));
        // The row is rebound from the new goods_num before the listener is told.
        notifyItemChanged(position);
        if (mOnCartChangeListener != null) {
            mOnCartChangeListener.onQuantityChanged(position, bean.getGoods_num());
        }
    }

    private boolean isArea(CartBean.CartListBean bean) {
        // Matches only the exact unit string ㎡; any other unit counts goods_num directly.
        return "㎡".equals(bean.getUnits_name());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public void setOnCartChangeListener(OnCartChangeListener listener) {
        this.mOnCartChangeListener = listener;
    }

    public interface OnCartChangeListener {
        /**
         * The line's checked flag has been flipped.
         */
        void onCheckChanged(int position);

        /**
         * The line's goods_num has been set to quantity.
         */
        void onQuantityChanged(int position, String quantity);

        /**
         * The line was long-pressed to be removed.
         */
        void onDelete(int position);
    }

    /**
     * Holds every view of one row. They are found once when the row is created and reused across
     * binds.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        DrawableTextView cbCartGoodsCheck;
        ImageView ivCartGoodsPreview, ivCartGoodsMinus1, ivCartGoodsMinus2, ivCartGoodsAdd1, ivCartGoodsAdd2;
        TextView tvCartGoodsName, tvCartGoodsSize, tvCartGoodsPrice;
        TextView tvCartGoodsNumShow, tvCartGoodsNumShow2, tvCartGoodsNumShow3, tvCartGoodsNumShow4;
        LinearLayout llGmsl;

        public OrderHolder(View view) {
            super(view);
            cbCartGoodsCheck = view.findViewById(R.id.cb_cart_goods_check);
            ivCartGoodsPreview = view.findViewById(R.id.iv_cart_goods_preview);
            tvCartGoodsName = view.findViewById(R.id.tv_cart_goods_name);
            tvCartGoodsSize = view.findViewById(R.id.tv_cart_goods_size);
            tvCartGoodsPrice = view.findViewById(R.id.tv_cart_goods_price);
            tvCartGoodsNumShow = view.findViewById(R.id.tv_cart_goods_num_show);
            tvCartGoodsNumShow2 = view.findViewById(R.id.tv_cart_goods_num_show2);
            tvCartGoodsNumShow3 = view.findViewById(R.id.tv_cart_goods_num_show3);
            tvCartGoodsNumShow4 = view.findViewById(R.id.tv_cart_goods_num_show4);
            llGmsl = view.findViewById(R.id.ll_gmsl);
            ivCartGoodsMinus1 = view.findViewById(R.id.iv_cart_goods_minus1);
            ivCartGoodsMinus2 = view.findViewById(R.id.iv_cart_goods_minus2);
            ivCartGoodsAdd1 = view.findViewById(R.id.iv_cart_goods_add1);
            ivCartGoodsAdd2 = view.findViewById(R.id.iv_cart_goods_add2);
        }
    }
}
