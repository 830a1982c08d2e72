/*
 * Uses the same cell layout and behaviour as Filter_tree_detail_Adapter, but for child options in
 * TreelistBean. Filter_Tree_Adapter builds one of these for each group as its nested grid. Each
 * cell's selected state follows the entry's click flag, and taps go to an optional listener with
 * the layout position, which Filter_Tree_Adapter uses to toggle that flag.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.TreelistBean;

import java.util.List;

public class Filter_tree_detail_Adapter2 extends RecyclerView.Adapter<Filter_tree_detail_Adapter2.ViewHolder> {
    private Context context;
    private List<TreelistBean.PurposeListBean.TreetypeListBean.ListBean> data;
    /**
     * Attached only in onCreateViewHolder, so it must be set before the grid creates its holders.
     */
    private Filter_tree_detail_Adapter2.OnItemClickListener mOnItemClickListener;

    public Filter_tree_detail_Adapter2(Context context, List<TreelistBean.PurposeListBean.TreetypeListBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Filter_tree_detail_Adapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_tree_child_list, parent, false);
        final Filter_tree_detail_Adapter2.ViewHolder holder = new Filter_tree_detail_Adapter2.ViewHolder(view);
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read when clicked, so a reused holder reports its current row.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Filter_tree_detail_Adapter2.ViewHolder holder, final int position) {
        holder.tv_level_child.setText(data.get(position).getTreetype_name());
        // Both branches set the state, which clears any highlight a recycled cell carried from
        // another row.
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
    public void setOnItemClickListener(Filter_tree_detail_Adapter2.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
