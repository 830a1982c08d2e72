/*
 * Renders a filter list where each row shows an area label above a four-column grid of child
 * options, each grid backed by a Filter_tree_detail_Adapter over that row's own list. Tapping a
 * child flips its click flag in the shared data and refreshes the whole outer list, so visible
 * rows are rebound from the updated flags. Row taps go to an OnItemClickListener, which must be
 * set before rows are created because the handler is attached only inside onCreateViewHolder.
 */
package com.lorverex.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.adapter.Filter_tree_detail_Adapter;
import com.lorverex.entity.ProductListParamBean;

import java.util.List;

public class Filter_Tree_Adapter extends RecyclerView.Adapter<Filter_Tree_Adapter.ViewHolder> {


    private Context context;
    private List<ProductListParamBean.TreetypeListBean> data;
    /**
     * Holds only the detail adapter of the most recently bound row, since each bind replaces it.
     */
    private Filter_tree_detail_Adapter filter_tree_detail_adapter;

    public Filter_Tree_Adapter(Context context, List<ProductListParamBean.TreetypeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Filter_Tree_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_tree_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        //处理item点击事件
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at tap time rather than at creation,
                    // since one holder is reused for many rows.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Filter_Tree_Adapter.ViewHolder holder, final int position) {
        //设置区域
        holder.tv_level.setText(data.get(position).getArea());

        //设置成四列
        holder.rv_goods_filter_chiled_level.setLayoutManager(new GridLayoutManager(context, 4));

        // A fresh child adapter is built on each bind over the row's list object itself, so flag
        // changes made through it land in the same data this adapter reads.
        filter_tree_detail_adapter = new Filter_tree_detail_Adapter(context, data.get(position).getList());

        //可展开的分类标题栏
        holder.rv_goods_filter_chiled_level.setAdapter(filter_tree_detail_adapter);

        filter_tree_detail_adapter.setOnItemClickListener(new Filter_tree_detail_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int child_position) {
                // Toggles the tapped child's flag using the row position captured at bind time,
                // e.g. a false flag on row 1, child 2 becomes true, and the full refresh then
                // redraws the selection.
                data.get(position).getList().get(child_position).setClick(!data.get(position).getList().get(child_position).isClick());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_level;
        RecyclerView rv_goods_filter_chiled_level;


        public ViewHolder(final View view) {
            super(view);
            tv_level = (TextView) view.findViewById(R.id.tv_level);
            rv_goods_filter_chiled_level = (RecyclerView) view.findViewById(R.id.rv_goods_filter_chiled_level);
        }
    }

    //添加点击事件
    private Filter_Tree_Adapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(Filter_Tree_Adapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
