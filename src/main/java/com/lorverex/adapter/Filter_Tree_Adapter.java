/*
 * Shows groups of tree types, each as a heading with a nested four-column grid of child options
 * built by Filter_tree_detail_Adapter2. Tapping a child toggles its click flag in the shared data
 * and refreshes the whole outer list, which rebuilds every nested grid from the updated flags. An
 * optional outer-row listener reports the tapped row's layout position.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.TreelistBean;

import java.util.List;

public class Filter_Tree_Adapter extends RecyclerView.Adapter<Filter_Tree_Adapter.ViewHolder> {
    private Context context;
    private List<TreelistBean.PurposeListBean.TreetypeListBean> data;
    /**
     * Reassigned on each bind, so it refers only to the grid adapter of the most recently bound
     * row.
     */
    private Filter_tree_detail_Adapter2 filter_tree_detail_adapter;
    private Filter_Tree_Adapter.OnItemClickListener mOnItemClickListener;

    public Filter_Tree_Adapter(Context context, List<TreelistBean.PurposeListBean.TreetypeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_tree_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached only if it was set before this holder was created; setting it
        // later does not reach holders already made.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position is read when clicked, so it reflects moves made since the
                    // holder was created.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(Filter_Tree_Adapter.ViewHolder holder, final int position) {
        holder.tv_level.setText(data.get(position).getArea());

        // A new layout manager and grid adapter are created on every bind, replacing whatever the
        // recycled holder had.
        holder.rv_goods_filter_chiled_level.setLayoutManager(new GridLayoutManager(context, 4));
        filter_tree_detail_adapter = new Filter_tree_detail_Adapter2(context, data.get(position).getList());
        holder.rv_goods_filter_chiled_level.setAdapter(filter_tree_detail_adapter);
        // The toggle uses the outer position captured at bind time and the child index p. For
        // example, tapping child 2 of group 0 flips entry 2 of group 0's list between selected and
        // not selected.
        filter_tree_detail_adapter.setOnItemClickListener(new Filter_tree_detail_Adapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int p) {
                data.get(position).getList().get(p).setClick(!data.get(position).getList().get(p).isClick());
                // Refreshing the outer adapter rebinds every group, which recreates each nested
                // adapter so the toggled flag shows as selected.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the group heading and the nested grid that each bind fills.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_level;
        RecyclerView rv_goods_filter_chiled_level;

        public ViewHolder(View view) {
            super(view);
            tv_level = (TextView) view.findViewById(R.id.tv_level);
            rv_goods_filter_chiled_level = (RecyclerView) view.findViewById(R.id.rv_goods_filter_chiled_level);
        }
    }

    /**
     * *******************Item点击监听********************
     */
    public void setOnItemClickListener(Filter_Tree_Adapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
