/*
 * Shows order records as RecyclerView rows, filling four text fields per row with date, title,
 * payment type and total amount. The caller's list is held by reference and read at bind time, and
 * its size drives getItemCount. Row clicks go to an optional listener with the row's current
 * position, so the listener must be set before rows are created.
 */
package com.lorverex.adapter.order;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.order.OrderOfflineBean;

import java.util.List;

public class OrderOfflineAdapter extends RecyclerView.Adapter<OrderOfflineAdapter.ViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called, and is read only when view holders are
     * created.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<OrderOfflineBean.OrderListBean> data;
    private Context context;

    public OrderOfflineAdapter(Context context, List<OrderOfflineBean.OrderListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avtivity_orderoffline, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Holders created while no listener is set get no click handler, and setting one later
        // does not reach them.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a recycled holder reports the row it
                    // shows now.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(OrderOfflineAdapter.ViewHolder holder, int position) {
       holder.tv_order_time.setText(data.get(position).getOrder_date());
        holder.tv_order_goods.setText(data.get(position).getShow_title());
        // A flag of "1" gives the credit-term label with the F_FFF_INTEGER day count inside the
        // parentheses, for example 30 becomes "(30天)". Any other value, null included, gives the
        // cash label.
        holder.tv_order_paytype.setText("1".equals(data.get(position).getF_FFF_CHECKBOX())?"账期支付("+data.get(position).getF_FFF_INTEGER()+"天)":"现金支付");
       holder.tv_order_price.setText(data.get(position).getBillallamount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OrderOfflineAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public int getImageWidth() {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Half the screen width after 70 dp is removed. At 1080 px wide and density 3 this gives
        // (1080 - 210) / 2 = 435 px, cut to an int.
        float width = (outMetrics.widthPixels - 70 * outMetrics.density) / 2;
        return (int) width;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_time,tv_order_goods,tv_order_paytype,tv_order_price;

        public ViewHolder(View view) {
            super(view);
            tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);

            tv_order_goods = (TextView) view.findViewById(R.id.tv_order_goods);
            tv_order_paytype = (TextView) view.findViewById(R.id.tv_order_paytype);
            tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
        }
    }
}
