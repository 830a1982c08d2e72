/*
 * Shows the photos picked for a requirement as a grid of square cells, plus an add-photo cell
 * while fewer than three are present. getItemCount adds that extra slot, onBindViewHolder
 * recognises it at position == data.size(), and onCreateViewHolder sizes each cell from
 * getImageWidth and wires the optional click listener, which reports the tapped layout position.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;

import java.util.List;

/**
 * 需求发布相片
 */
public class RequirementPhotoAdapter extends RecyclerView.Adapter<RequirementPhotoAdapter.ViewHolder> {
    private List<String> data;
    private Context context;

    public RequirementPhotoAdapter(Context context, List<String> data){
        this.context = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_requirement_photo, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        ImageView imageView = holder.imageView;
        //获取图片的布局参数
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        //修改图片的宽高
        params.height =getImageWidth();
        params.width = getImageWidth();
        imageView.setLayoutParams(params);
        // Only holders created after setOnItemClickListener get a click handler, so the listener
        // must be set before the list first lays out.
        if (mOnItemClickListener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at tap time, so a tap on the add cell reports
                    // position data.size().
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //少于3张时 并且当前position是最后一项
        if (position == data.size() && data.size() < 3) {
            holder.imageView.setImageResource(R.drawable.ic_add_photo);
        } else {

            Glide.with(context)
                    .load(data.get(position).toString())
                    .dontAnimate()
                    .placeholder(R.drawable.iv_default)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        // Under three photos one extra slot is counted for the add cell; at three or more the
        // count equals the photo count.
        if (data.size() < 3) {
            count = data.size() + 1;
        }
        return count;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        int width = outMetrics.widthPixels;
        // Screen width minus 46dp converted to pixels, split in three with integer division; for
        // example 1080 px at density 3 gives (1080 - 138) / 3 = 314.
        int width1 = (int)(width - 46*density) /3;
        return width1;
    }
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
        }
    }

}
