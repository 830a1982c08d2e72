/*
 * Shows a list of quota repayment entries, one row per list element, each with a formatted
 * repayment amount and a payment date. Rows are inflated through data binding, and each holder
 * keeps its binding so a bind writes straight into the two text views; the caller's list is read
 * by reference.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvBalanceOrderDetailItemBinding;
import com.lorverex.entity.BalanceOrderDetailBean;
import com.lorverex.util.DecimalFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BalanceOrderDetailAdapter extends RecyclerView.Adapter<BalanceOrderDetailAdapter.MyHolder> {
    private Context mContext;
    private List<BalanceOrderDetailBean.OrderInfoEntity.QuotaListEntity> data;
    /**
     * One formatter is shared by every bind; it prints year, month and day with Chinese unit
     * characters, in the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    public BalanceOrderDetailAdapter(Context mContext, List<BalanceOrderDetailBean.OrderInfoEntity.QuotaListEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rv_balance_order_detail_item, parent, false));
    }

    /**
     * The seconds value is parsed and multiplied by 1000 to get milliseconds, e.g. "86400" becomes
     * 86,400,000 ms, one day after the epoch; a null or non-numeric value makes parseLong throw.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.mBinding.tvBalanceOrderItemBack.setText(String.format(Locale.CHINA, "还款￥%s", DecimalFormatUtil.formatNormal(data.get(position).getPayment_amount())));
        // payment time is given in seconds
        holder.mBinding.tvBalanceOrderItemPre.setText(sdf.format(new Date(Long.parseLong(data.get(position).getPayment_time()) * 1000)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RvBalanceOrderDetailItemBinding mBinding;

        MyHolder(RvBalanceOrderDetailItemBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
