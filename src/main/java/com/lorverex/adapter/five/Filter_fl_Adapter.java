/*
 * Shows the filter's tree-type categories as chips whose selected state mirrors each bean's click
 * flag. Taps only report a position to the optional listener. The adapter never changes a flag
 * itself, so the tap handler must update the beans and notify before a chip's look changes.
 */
package com.lorverex.adapter.five;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.TreelistBean;

import java.util.List;

/**
 * Category chips of the tree type filter; a chip shows selected while its click flag is set.
 */
public class Filter_fl_Adapter extends RecyclerView.Adapter<Filter_fl_Adapter.ViewHolder> {
    private Context context;
    private List<TreelistBean.PurposeListBean.CategoryListBean> data;
    /**
     * Read on each tap; while it is null, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public Filter_fl_Adapter(Context context, List<TreelistBean.PurposeListBean.CategoryListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_tree_child_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached to the chip's text view rather than the row root, so only taps
        // on the chip count.
        holder.tv_level_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // itemView is passed rather than the tapped text view, and the position is
                    // read at tap time.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TreelistBean.PurposeListBean.CategoryListBean bean = data.get(position);
        holder.tv_level_child.setText(bean.getCategory_name());
        // Set on every bind, so a recycled chip does not keep the selection of the category it
        // showed before.
        holder.tv_level_child.setSelected(bean.isClick());
    }

    @Override
    public int getItemCount() {
        // A null list yields no chips.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_level_child;

        public ViewHolder(View view) {
            super(view);
            tv_level_child = view.findViewById(R.id.tv_level_child);
        }
    }
}
