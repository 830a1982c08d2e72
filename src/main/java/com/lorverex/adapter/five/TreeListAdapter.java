/*
 * Renders purpose tabs from a list of beans whose click flag marks the current tab. Taps go to an
 * optional listener by position. The adapter does not move the flag itself: the tap handler sets
 * the flags and notifies, so the underline and colors follow.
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
 * Purpose tabs of a tree type's goods list; the selected tab is underlined.
 */
public class TreeListAdapter extends RecyclerView.Adapter<TreeListAdapter.ViewHolder> {
    /**
     * Used to resolve the tab title colors.
     */
    private Context context;
    private List<TreelistBean.PurposeListBean> data;
    /**
     * Read at tap time; while it is null, taps are dropped.
     */
    private OnItemClickListener mOnItemClickListener;

    public TreeListAdapter(Context context, List<TreelistBean.PurposeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videotitleadapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The whole tab row is clickable. The listener gets itemView and the tab's position as
        // read at tap time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(data.get(position).getPurpose_name());
        // A flagged tab gets a visible underline and a black title; every other tab gets a hidden
        // line and a grey title. Both branches set both views, which recycled tabs need.
        if (data.get(position).isClick()) {
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so a tab's height does not change
            // when it loses selection.
            holder.tv_line.setVisibility(View.INVISIBLE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.grey9));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no tabs.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_line;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_line = view.findViewById(R.id.tv_line);
        }
    }
}
