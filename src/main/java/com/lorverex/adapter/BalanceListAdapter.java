/*
 * Shows credit orders as data-bound rows. Order state "50" gets a paid-off badge and label.
 * Otherwise the sign of overdue_day chooses an orange remaining-term style or a red overdue style,
 * both showing the absolute day count. Row clicks are throttled to one per second and sent as
 * positions through a single PublishSubject. That subject completes when the adapter is detached
 * from its RecyclerView.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvBalanceListItemBinding;
import com.lorverex.entity.BalanceOrderBean;
import com.lorverex.util.DecimalFormatUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.BalanceHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<BalanceOrderBean.OrderListEntity> data;
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    public BalanceListAdapter(Context context, List<BalanceOrderBean.OrderListEntity> data, int isShipment) {
        this.context = context;
        // The inflater is created once here and reused for every holder.
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    @NonNull
    public BalanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvBalanceListItemBinding mRvBalanceListItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.rv_balance_list_item, parent, false);
        return new BalanceHolder(mRvBalanceListItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceHolder holder, int position) {
        BalanceOrderBean.OrderListEntity entity = data.get(position);
        // An exact string match, so only state "50" is shown as paid off.
        if (TextUtils.equals("50", entity.getOrder_state())) {
            // The badge shows only its background drawable, so its text is cleared.
            holder.mRvBalanceListItemBinding.tvBalanceItemTips.setText("");
            holder.mRvBalanceListItemBinding.tvBalanceItemTips.setBackgroundResource(R.drawable.ic_balance_pay_end);
            holder.mRvBalanceListItemBinding.tvBalanceItemRemain.setText("已还清");
        } else {
            // Zero counts as remaining term. For example, 5 shows "5" in orange with a 5-day term,
            // while -3 shows "3" in red with a 3-day overdue duration.
            if (entity.getOverdue_day()>=0){
                holder.mRvBalanceListItemBinding.tvBalanceItemTips.setText(String.valueOf(entity.getOverdue_day()));
                holder.mRvBalanceListItemBinding.tvBalanceItemTips.setTextColor(ContextCompat.getColor(context,R.color.orange));
                holder.mRvBalanceListItemBinding.tvBalanceItemTips.setBackgroundResource(R.drawable.bg_white_orange_corner16);
                holder.mRvBalanceListItemBinding.tvBalanceItemRemain.setText(String.format(Locale.CHINA,"还款期限:%d天",entity.getOverdue_day()));
            }else {
                holder.mRvBalanceListItemBinding.tvBalanceItemTips.setText(String.valueOf(Math.abs(entity.getOverdue_day())));
                holder.mRvBalanceListItemBinding.tvBalanceItemTips.setTextColor(ContextCompat.getColor(context,R.color.dark_red_default));
                holder.mRvBalanceListItemBinding.tvBalanceItemTips.setBackgroundResource(R.drawable.bg_white_red_corner16);
                holder.mRvBalanceListItemBinding.tvBalanceItemRemain.setText(String.format(Locale.CHINA,"欠款时长:%d天",Math.abs(entity.getOverdue_day())));
            }
        }
        holder.mRvBalanceListItemBinding.tvBalanceItemSn.setText(String.format(Locale.CHINA, "订单编号:%s", entity.getOrder_sn()));
        // The amount is prefixed with a full-width yuan sign after DecimalFormatUtil formats it.
        holder.mRvBalanceListItemBinding.tvBalanceItemBalance.setText(String.format(Locale.CHINA, "￥%s", DecimalFormatUtil.formatNormal(entity.getQuota_amount())));
        // Only the first goods entry names the row. With a null or empty goods list, the name view
        // is cleared.
        if (entity.getExtend_order_goods() != null && entity.getExtend_order_goods().size() > 0) {
            holder.mRvBalanceListItemBinding.tvBalanceItemName.setText(String.format(Locale.CHINA, "%s %s", entity.getExtend_order_goods().get(0).getGc_name(), entity.getExtend_order_goods().get(0).getGrade_name()));
        } else {
            holder.mRvBalanceListItemBinding.tvBalanceItemName.setText("");
        }
        // Disposes the subscription from the holder's previous bind, so a recycled row reports
        // only its new position.
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        // Emits the position captured at this bind.
        holder.clickDisposable = RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).map(o -> position).subscribe(viewClickSubject::onNext);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // After this, the subject ignores further clicks even if the adapter is attached again.
        viewClickSubject.onComplete();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so all holders share one recycling pool.
        return 1000;
    }

    class BalanceHolder extends RecyclerView.ViewHolder {
        RvBalanceListItemBinding mRvBalanceListItemBinding;
        /**
         * Null until the holder's first bind; replaced on every later bind.
         */
        Disposable clickDisposable;

        BalanceHolder(RvBalanceListItemBinding mRvBalanceListItemBinding) {
            super(mRvBalanceListItemBinding.getRoot());
            this.mRvBalanceListItemBinding = mRvBalanceListItemBinding;
        }
    }
}
