/*
 * Shows the goods lines of one order as RecyclerView rows, with name, price, optional grade, spec
 * and quantity per row. The caller's list is held by reference and read at bind time, and a null
 * list shows no rows. Row clicks go to an optional listener with the row's current position. That
 * listener has to be set before rows are created, because onCreateViewHolder attaches a click
 * handler only when one is present.
 */
package com.lorverex.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.order.OrderOfflineDetailBean;

import java.util.List;

public class OrderOfflineDetailAdapter extends RecyclerView.Adapter<OrderOfflineDetailAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<OrderOfflineDetailBean.OrderInfoBean.GoodsListBean> data;
    private Context context;

    public OrderOfflineDetailAdapter(Context context, List<OrderOfflineDetailBean.OrderInfoBean.GoodsListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderofflinedetail, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Holders created before a listener is set never get a click handler.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows the row the reused holder
                    // currently shows.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(OrderOfflineDetailAdapter.ViewHolder holder, int position) {
        holder.tv_goods_name.setText(data.get(position).getGoods_name());

        // The tax price is shown after a currency sign and a space, for example "12.5" becomes "¥
        // 12.5".
        holder.tv_goods_price.setText("¥ "+data.get(position).getTax_price());
        // Both branches set visibility because holders are reused, so a row that had no grade does
        // not leave the view hidden for the next row. An empty or null grade hides the view.
        if(TextUtils.isEmpty(data.get(position).getGrade())){
            holder.tv_goodsgrade.setVisibility(View.GONE);
        }else{
            holder.tv_goodsgrade.setVisibility(View.VISIBLE);
            holder.tv_goodsgrade.setText(data.get(position).getGrade());
        }
        holder.tv_size.setText(data.get(position).getMaterial_spec());
        // Quantity and unit are joined with no separator, so qty "5" and unit "kg" give "x5kg".
        holder.tv_order_count.setText("x"+data.get(position).getArjoin_qty()+data.get(position).getPrice_unit_name());


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OrderOfflineDetailAdapter.OnItemClickListener onItemClickListener) {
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
        // At 1080 px wide and density 3 this gives (1080 - 70 * 3) / 2 = 435 px.
        float width = (outMetrics.widthPixels - 70 * outMetrics.density) / 2;
        return (int) width;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goods_name, tv_goods_price,tv_goodsgrade,tv_size,tv_order_count;

        public ViewHolder(View view) {
            super(view);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_goodsgrade = (TextView) view.findViewById(R.id.tv_goodsgrade);
            tv_size = (TextView) view.findViewById(R.id.tv_size);
            tv_order_count = (TextView) view.findViewById(R.id.tv_order_count);

        }
    }
}
