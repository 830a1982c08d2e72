/*
 * Draws each common size from a SpecListBean as length*width*height and shows its selected flag
 * through the view's selected state. Taps and long presses on the text view both go out through
 * one listener interface, with the layout position. The adapter never changes the flag itself, so
 * the caller must set it and refresh the list before the state changes on screen.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.GoodsFilterConditionBean2;

import java.util.List;

/**
 * Grid of common sizes, shown as length*width*height. The selected state comes from each entry's
 * selected flag, which the popup sets.
 */
public class SizeListsChildAdapter extends RecyclerView.Adapter<SizeListsChildAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * This is a final reference to the caller's list, and the caller changes the beans inside it.
     */
    private final List<GoodsFilterConditionBean2.SpecListBean> dblist;

    public SizeListsChildAdapter(Context mContext, List<GoodsFilterConditionBean2.SpecListBean> dblist) {
        this.mContext = mContext;
        this.dblist = dblist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_level_child_list, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // The listeners sit on the text view rather than the whole row, so only touches on the
        // text count.
        holder.tv_level_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.tv_level_child, holder.getLayoutPosition());
                }
            }
        });
        holder.tv_level_child.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(holder.tv_level_child, holder.getLayoutPosition());
                }
                // This returns true even when no listener is set. A long press is therefore always
                // consumed and never also fires the click.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        GoodsFilterConditionBean2.SpecListBean bean = dblist.get(i);
        // The three values are joined as the getters return them, with no unit or formatting. For
        // example, length 120, width 60 and height 30 show as 120*60*30.
        holder.tv_level_child.setText(bean.getVclength() + "*" + bean.getVcwidth() + "*" + bean.getVcheight());
        // The selected state is set on every bind, so a recycled row loses any previous selection.
        holder.tv_level_child.setSelected(bean.isSelected());
    }

    @Override
    public int getItemCount() {
        return dblist == null ? 0 : dblist.size();
    }

    /**
     * While this is null, both clicks and long presses are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_level_child;

        public MyViewHolder(View view) {
            super(view);
            tv_level_child = view.findViewById(R.id.tv_level_child);
        }
    }
}
