/*
 * Loads each ImgListBean source into a full-width picture row with Glide. Images are requested at
 * their original size, so tall pictures are not scaled down to the view's measured size. Rows take
 * no clicks.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.TreeDetailBean;

import java.util.List;

/**
 * Tree type detail: its pictures one under another, full width.
 */
public class TreeDetailAdapter1 extends RecyclerView.Adapter<TreeDetailAdapter1.ViewHolder> {
    private Context context;
    private List<TreeDetailBean.ImgListBean> data;

    public TreeDetailAdapter1(Context context, List<TreeDetailBean.ImgListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detailphoto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // SIZE_ORIGINAL makes Glide decode the whole image instead of fitting it to the view, so
        // large pictures use more memory. The placeholder shows while the image loads.
        Glide.with(context)
                .load(data.get(position).getSrc())
                .placeholder(R.drawable.iv_default)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_detailphoto);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_detailphoto;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_detailphoto = itemView.findViewById(R.id.iv_detailphoto);
        }
    }
}
