/*
 * Binds home page activity areas to cells that show a name and an icon loaded by Glide. Taps go to
 * an optional listener by position. The data stays with the caller, and the adapter reads it on
 * each bind.
 */
package com.lorverex.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.entity.HomeBeanNewNew;

import java.util.List;

/**
 * Home page activity areas, an icon with its name in a four-column grid.
 */
public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {
    /**
     * Ties each icon load to this context's lifecycle through Glide.
     */
    private Context context;
    private List<HomeBeanNewNew.ActivityAreaListBean> data;
    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public ActivityListAdapter(Context context, List<HomeBeanNewNew.ActivityAreaListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activitylistadapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The whole cell is the tap target, not just the icon or the text.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position comes from the holder at tap time, so it stays correct after
                    // recycling.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getActivity_name());
        // home_activity_default shows while loading and if the load fails. A new into on the
        // reused ImageView replaces any pending older load.
        Glide.with(context)
                .load(data.get(position).getImg_path())
                .placeholder(R.drawable.home_activity_default)
                .error(R.drawable.home_activity_default)
                .into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return data == null ? 0 : data.size();
    }

    /**
     * Receives the cell view and its position, which the caller uses to index its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
