/*
 * Shows tree type options from ProductListParamBean as single text cells whose selected state
 * follows each entry's click flag. The adapter never changes the flags itself. An optional
 * listener receives the tapped view and its layout position, and toggling the flag and refreshing
 * are left to that listener.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.ProductListParamBean;

import java.util.List;

public class Filter_tree_detail_Adapter extends RecyclerView.Adapter<Filter_tree_detail_Adapter.ViewHolder> {
    private Context context;
    private List<ProductListParamBean.TreetypeListBean.ListBean> data;
    /**
     * Must be set before any holder is created, since onCreateViewHolder is the only place it is
     * attached to item views.
     */
    private Filter_tree_detail_Adapter.OnItemClickListener mOnItemClickListener;

    public Filter_tree_detail_Adapter(Context context, List<ProductListParamBean.TreetypeListBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Filter_tree_detail_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_tree_child_list, parent, false);
        final Filter_tree_detail_Adapter.ViewHolder holder = new Filter_tree_detail_Adapter.ViewHolder(view);
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position is read when clicked, not when the holder is created, so a
                    // reused holder reports its current row.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Filter_tree_detail_Adapter.ViewHolder holder, final int position) {
        holder.tv_level_child.setText(data.get(position).getTreetype_name());
        // The selected state is set in both branches, so a recycled cell never keeps the previous
        // row's highlight.
        if (data.get(position).isClick()) {
            holder.tv_level_child.setSelected(true);
        } else {
            holder.tv_level_child.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_level_child;
        public ViewHolder(View view) {
            super(view);
            tv_level_child = (TextView) view.findViewById(R.id.tv_level_child);
        }
    }

    /**
     * *******************Item点击监听********************
     */
    public void setOnItemClickListener(Filter_tree_detail_Adapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
