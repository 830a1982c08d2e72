/*
 * Shows one label per ScreenListBean. Row clicks are reported, with the layout position, to the
 * listener the screen sets.
 */
package com.lorverex.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.activity.ScreenBean;

import java.util.List;

/**
 * Entry list of an activity area's screen page, one row per entry label.
 */
public class ScreenListAdapter extends RecyclerView.Adapter<ScreenListAdapter.ViewHolder> {
    private Context context;
    private List<ScreenBean.ScreenListBean> data;
    private String area_id;
    private String activity_name;
    private OnItemClickListener mOnItemClickListener;

    public ScreenListAdapter(Context context, List<ScreenBean.ScreenListBean> data, String area_id, String activity_name) {
        this.context = context;
        this.data = data;
        this.area_id = area_id;
        this.activity_name = activity_name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screenlistadapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener is attached per created holder. It reads the position at click time, so it
        // stays correct after the holder is recycled.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are dropped.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getLabel());
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
