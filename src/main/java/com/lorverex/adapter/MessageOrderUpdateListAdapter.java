package com.lorverex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.MessageDetailBean;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.UserInfoUtil;
import com.lorverex.widget.badgeview.BGABadgeImageView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 功能介绍：消息订单更新列表Adapter
 */
public class MessageOrderUpdateListAdapter extends RecyclerView.Adapter<MessageOrderUpdateListAdapter.Holder> {
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();
    private Context mContext;
    private List<MessageDetailBean.MessageListBean> goodsCommonList;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public MessageOrderUpdateListAdapter(Context context, List<MessageDetailBean.MessageListBean> goodsCommonList) {
        this.mContext = context;
        this.goodsCommonList = goodsCommonList;
    }

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.rv_message_order_update_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Emits the bind-time position, with only the first click in each second passed on.
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        holder.clickDisposable = RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> position)
                .subscribe(viewClickSubject::onNext);

        try {
            MessageDetailBean.MessageListBean.OrderInfoBean orderInfoBean = goodsCommonList.get(position).getOrder_info();
            // Only messages whose order has a non-empty approval id are filled in.
            if (orderInfoBean != null && !TextUtils.isEmpty(orderInfoBean.getApproval_id())) {
                // The preview uses the first goods of the first package. An empty package or goods
                // list throws and lands in the catch below.
                MessageDetailBean.MessageListBean.OrderInfoBean.PackageListBean.ExtendOrderGoodsBean goodsInfoBean = orderInfoBean.getPackage_list().get(0).getExtend_order_goods().get(0);
                // Returning here also skips the unread-dot update at the end.
                if (goodsInfoBean == null) {
                    return;
                }
                ImageUtil.loadImage(goodsInfoBean.getGoods_image_url(), holder.ivMessageOrderUpdatePreview);
                holder.tvMessageOrderUpdateName.setText(goodsInfoBean.getGoods_name());
                holder.tvMessageOrderUpdateSize.setText(String.format(Locale.CHINA, "%s %s*%s*%s", goodsInfoBean.getGrade_name(), goodsInfoBean.getSize_length(), goodsInfoBean.getSize_width(), goodsInfoBean.getSize_height()));
                holder.tvMessageOrderUpdateGenOrder.setText(String.format(Locale.CHINA, "订单编号: %s", orderInfoBean.getOrder_sn()));
                holder.tvMessageState.setText(goodsCommonList.get(position).getMessage_title());
                int goods_count = 0;
                // The count totals goods_count across all packages, e.g. packages of 2 and 3 show
                // "5件".
                for (int i = 0; i < orderInfoBean.getPackage_list().size(); i++) {
                    goods_count = goods_count + orderInfoBean.getPackage_list().get(i).getGoods_count();
                }
                holder.tvNum.setText(goods_count + "件");
                // Epoch seconds ×1000 give milliseconds. Today's messages show HH:mm and others
                // yyyy-MM-dd.
                holder.tvTime.setText(goodsCommonList.get(position).isIs_today() ? sdfTime.format(new Date(Long.parseLong(goodsCommonList.get(position).getMessage_time()) * 1000)) : sdf.format(new Date(Long.parseLong(goodsCommonList.get(position).getMessage_time()) * 1000)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvTime.setText("");
        }
        // This sits outside the try, so the dot is set even when order details fail. It matches
        // ",id," against the comma-wrapped read list.
        if (!goodsCommonList.get(position).getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
            holder.circle.setVisibility(View.VISIBLE);
        } else {
            holder.circle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsCommonList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        viewClickSubject.onComplete();
    }

    class Holder extends RecyclerView.ViewHolder {
        private BGABadgeImageView ivMessageOrderUpdatePreview;
        private TextView tvMessageOrderUpdateName;
        private TextView tvMessageOrderUpdateSize;
        private TextView tvMessageOrderUpdateGenOrder;
        private TextView tvMessageState;
        private TextView tvNum;
        private TextView tvTime;
        private TextView circle;
        private Disposable clickDisposable;

        Holder(@NonNull View itemView) {
            super(itemView);
            ivMessageOrderUpdatePreview = itemView.findViewById(R.id.iv_message_order_update_preview);
            tvMessageOrderUpdateName = itemView.findViewById(R.id.tv_message_order_update_name);
            tvMessageOrderUpdateSize = itemView.findViewById(R.id.tv_message_order_update_size);
            tvMessageOrderUpdateGenOrder = itemView.findViewById(R.id.tv_message_order_update_gen_order);
            tvMessageState = itemView.findViewById(R.id.tv_message_state);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            circle = itemView.findViewById(R.id.tv_circle);
        }
    }
}
