/*
 * Shows home page activity banners, one Glide-loaded picture per row, with a placeholder picked by
 * each banner's activity type. Taps go to an optional listener by position. The list is held by
 * reference.
 */
package com.lorverex.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.entity.HomeBeanNewNew;

import java.util.List;

/**
 * Home page group-buy ("p") and Taobao ("t") activity banners, one full-width picture per row.
 */
public class PTTBAdapter extends RecyclerView.Adapter<PTTBAdapter.ViewHolder> {
    /**
     * Only used to start Glide loads tied to this context's lifecycle.
     */
    private Context context;
    private List<HomeBeanNewNew.NewActivityListBean> data;
    /**
     * Null until set; taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public PTTBAdapter(Context context, List<HomeBeanNewNew.NewActivityListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pttbadapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per created row, and the row's whole view is the tap
        // target.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when tapped, so it names the banner the recycled row
                    // shows now.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The literal is compared first, so a null type gives false instead of throwing. "t"
        // selects bg_default_tb; any other value, null included, selects bg_default_pt.
        int placeholder = "t".equals(data.get(position).getActivity_type()) ? R.drawable.bg_default_tb : R.drawable.bg_default_pt;
        // The chosen drawable covers both loading and failure, so a banner that cannot load still
        // shows its type's default. A new into cancels the row's previous load.
        Glide.with(context)
                .load(data.get(position).getImg_path())
                .placeholder(placeholder)
                .error(placeholder)
                .into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero banners.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
        }
    }
}
