package com.lorverex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.MessageDetailBean;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.SPUtil;
import com.lorverex.util.UserInfoUtil;
import com.lorverex.widget.badgeview.BGABadgeImageView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 功能介绍：消息新品上架列表Adapter
 */
public class MessageNewProductListAdapter extends RecyclerView.Adapter<MessageNewProductListAdapter.Holder> {

    /**
     * Emits the list position of a clicked row. It is completed in onDetachedFromRecyclerView and
     * emits nothing after that.
     */
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();
    private Context mContext;
    private List<MessageDetailBean.MessageListBean> goodsCommonList;
    /**
     * These formatters are shared per adapter. SimpleDateFormat is not thread-safe, so use them
     * only while binding on the main thread.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public MessageNewProductListAdapter(Context context, List<MessageDetailBean.MessageListBean> goodsCommonList) {
        this.mContext = context;
        this.goodsCommonList = goodsCommonList;
    }

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.rv_message_new_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each click maps to the position captured at bind time. throttleFirst lets through only
        // the first click in any one-second window.
        holder.clickDisposables.clear();
        holder.clickDisposables.add(RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> position)
                .subscribe(viewClickSubject::onNext));

        // Read_member_id is a comma-wrapped id list, so matching ",id," avoids partial hits:
        // ",12,34," contains ",12," but not ",2,". The dot shows while the member id is absent.
        if (!goodsCommonList.get(position).getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
            holder.tvCircle.setVisibility(View.VISIBLE);
        } else {
            holder.tvCircle.setVisibility(View.GONE);
        }
        MessageDetailBean.MessageListBean.GoodsInfoBean goodsInfoBean = goodsCommonList.get(position).getGoods_info();

        // Rows without goods info get only the unread dot and the click binding.
        if (goodsInfoBean == null) {
            return;
        }
        // Any exception below is logged and the time text is cleared. Views set before the failure
        // keep their new values.
        try {
            if (!TextUtils.isEmpty(goodsInfoBean.getGoods_id())) {
                ImageUtil.loadAvatarImage(goodsInfoBean.getStore_avatar(), holder.ivMessageNewProductCompany, R.drawable.iv_company_default);
                ImageUtil.loadImage(goodsInfoBean.getGoods_image_url(), holder.ivMessageNewProductPreview);
                holder.tvMessageNewProductCompanyName.setText(goodsInfoBean.getStore_name());
                holder.tvMessageNewProductName.setText(goodsInfoBean.getGoods_name());
                holder.tvMessageNewProductLevel.setText(goodsInfoBean.getGrade_name());
                holder.tvMessageNewProductSize.setText(String.format(Locale.CHINA, "%s*%s*%s", goodsInfoBean.getSize_length(), goodsInfoBean.getSize_width(), goodsInfoBean.getSize_height()));
                // With no Message_pintuan text, the default prompt shows centered in black3.
                // Otherwise that text shows left-aligned in red.
                if (TextUtils.isEmpty(goodsCommonList.get(position).getMessage_pintuan())) {
                    holder.tv_memo.setText("查看产品详情");
                    holder.tv_memo.setTextColor(mContext.getResources().getColor(R.color.black3));
                    holder.tv_memo.setGravity(Gravity.CENTER);

                } else {
                    holder.tv_memo.setText(goodsCommonList.get(position).getMessage_pintuan());
                    holder.tv_memo.setTextColor(Color.parseColor("#dd4137"));
                    holder.tv_memo.setGravity(Gravity.LEFT);
                }

                // A stored is_limit of "0" shows the price with its prefix and unit. Any other
                // value puts the certification prompt in the price field instead.
                if ("0".equals(SPUtil.getString("is_limit"))) {
                    holder.tv_message_new_product_price_prefix.setVisibility(View.VISIBLE);
                    holder.tvMessageNewProductPrice.setVisibility(View.VISIBLE);
                    holder.tvMessageNewProductPriceUnit.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(goodsInfoBean.getGoods_price())) {
                        // A price that fails to format is logged and skipped, and the unit is
                        // still set.
                        try {
                            holder.tvMessageNewProductPrice.setText(DecimalFormatUtil.formatNormal(goodsInfoBean.getGoods_price()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    holder.tvMessageNewProductPriceUnit.setText(String.format(Locale.CHINA, "/%s", goodsInfoBean.getUnits_name()));
                } else {
                    holder.tv_message_new_product_price_prefix.setVisibility(View.GONE);
                    holder.tvMessageNewProductPrice.setVisibility(View.VISIBLE);
                    holder.tvMessageNewProductPriceUnit.setVisibility(View.GONE);

                    holder.tvMessageNewProductPrice.setText("认证后查看商品价格");

                    // Activity type "t" overrides the limit and shows price, prefix and unit as in
                    // the "0" branch.
                    if ("t".equals(goodsInfoBean.getActivity_type())) {
                        holder.tv_message_new_product_price_prefix.setVisibility(View.VISIBLE);
                        holder.tvMessageNewProductPrice.setVisibility(View.VISIBLE);
                        holder.tvMessageNewProductPriceUnit.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(goodsInfoBean.getGoods_price())) {
                            try {
                                holder.tvMessageNewProductPrice.setText(DecimalFormatUtil.formatNormal(goodsInfoBean.getGoods_price()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        holder.tvMessageNewProductPriceUnit.setText(String.format(Locale.CHINA, "/%s", goodsInfoBean.getUnits_name()));
                    }
                }
                holder.tvMessageNewProductGenOrder.setText(String.format(Locale.CHINA, "产地:%s", goodsInfoBean.getProducing_name()));

                holder.clickDisposables.add(RxView.clicks(holder.itemView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .map(o -> position)
                        .subscribe(viewClickSubject::onNext));

                // Message_time is in epoch seconds, and ×1000 gives milliseconds, e.g. "1000"
                // becomes 1000000 ms. Today's messages show HH:mm and older ones yyyy-MM-dd. A
                // non-numeric time throws into the catch below.
                holder.tvTime.setText(goodsCommonList.get(position).isIs_today() ? sdfTime.format(new Date(Long.parseLong(goodsCommonList.get(position).getMessage_time()) * 1000)) : sdf.format(new Date(Long.parseLong(goodsCommonList.get(position).getMessage_time()) * 1000)));

            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvTime.setText("");
        }

    }

    /**
     * The caller's list is held without copying, so changes to it need a notify call to appear.
     */
    @Override
    public int getItemCount() {
        return goodsCommonList.size();
    }

    /**
     * Completing the subject ends every downstream observer. Reattaching this adapter does not
     * bring clicks back.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        viewClickSubject.onComplete();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView ivMessageNewProductCompany;
        TextView tvMessageNewProductCompanyName;
        BGABadgeImageView ivMessageNewProductPreview;
        TextView tvMessageNewProductName;
        TextView tvMessageNewProductLevel;
        TextView tvMessageNewProductSize;
        TextView tvMessageNewProductPrice;
        TextView tvMessageNewProductPriceUnit;
        TextView tvMessageNewProductGenOrder;
        TextView tvTime;
        TextView tvCircle;
        TextView tv_memo;

        TextView tv_message_new_product_price_prefix;
        final CompositeDisposable clickDisposables = new CompositeDisposable();

        Holder(@NonNull View itemView) {
            super(itemView);
            ivMessageNewProductCompany = itemView.findViewById(R.id.iv_message_new_product_company);
            tvMessageNewProductCompanyName = itemView.findViewById(R.id.tv_message_new_product_company_name);
            ivMessageNewProductPreview = itemView.findViewById(R.id.iv_message_new_product_preview);
            tvMessageNewProductName = itemView.findViewById(R.id.tv_message_new_product_name);
            tvMessageNewProductLevel = itemView.findViewById(R.id.tv_message_new_product_level);
            tvMessageNewProductSize = itemView.findViewById(R.id.tv_message_new_product_size);
            tvMessageNewProductPrice = itemView.findViewById(R.id.tv_message_new_product_price);
            tvMessageNewProductPriceUnit = itemView.findViewById(R.id.tv_message_new_product_price_unit);
            tvMessageNewProductGenOrder = itemView.findViewById(R.id.tv_message_new_product_gen_order);
            tv_message_new_product_price_prefix = itemView.findViewById(R.id.tv_message_new_product_price_prefix);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCircle = itemView.findViewById(R.id.tv_circle);
            tv_memo = itemView.findViewById(R.id.tv_memo);
        }
    }
}
