/*
 * Shows product album entries as tiles, each with the album name and a cover image loaded by
 * Glide. RecyclerView asks onCreateViewHolder for tile views, then onBindViewHolder fills each
 * tile from the entry at its position. A tap on a tile is passed to the listener set through
 * setOnItemClickListener, together with the tile's current position.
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
 * Home page finished-product albums of the selected tab, a cover with its name in a three-column grid.
 */
public class ProductalbumAdapter extends RecyclerView.Adapter<ProductalbumAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear at the next
     * bind once the adapter is notified. A null list shows no tiles.
     */
    private List<HomeBeanNewNew.ProductalbumPurposeListBean.ProductalbumListBean> data;
    private OnItemClickListener mOnItemClickListener;

    public ProductalbumAdapter(Context context, List<HomeBeanNewNew.ProductalbumPurposeListBean.ProductalbumListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productalbumadapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The click listener is attached once per holder and reads getLayoutPosition only when
        // tapped, so a recycled tile reports the position it shows now, not the one it was created
        // for. With no listener set, taps are ignored.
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
        holder.tv_name.setText(data.get(position).getAlbum_name());
        // Glide is tied to the context given to the constructor. The same default drawable is
        // shown while the cover loads and again if loading fails.
        Glide.with(context)
                .load(data.get(position).getImg_path())
                .placeholder(R.drawable.bg_default_cpzz)
                .error(R.drawable.bg_default_cpzz)
                .into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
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
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
