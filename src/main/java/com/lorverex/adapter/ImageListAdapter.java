/*
 * Shows a list of images from a list of strings, each loaded by ImageUtil into a square ImageView
 * sized from the screen width by getImageWidth. The click handler is attached in
 * onCreateViewHolder only when a listener is already set, so setOnItemClickListener must be called
 * before the holders are created.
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

import com.lorverex.R;
import com.lorverex.util.ImageUtil;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    private Context context;
    private List<String> data;

    public ImageListAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ImageListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_imagelist, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        // The side is set once per holder and kept square, since it depends only on the screen
        // width and not on the item.
        ViewGroup.LayoutParams lp =holder. iv_image.getLayoutParams();
        lp.height=getImageWidth();
        lp.width=getImageWidth();
        holder.iv_image.setLayoutParams(lp);
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取点击时holder当前的position
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ImageListAdapter.ViewHolder viewHolder, int position) {
        //绑定数据到itemview中
        ImageUtil.loadImage(data.get(position), viewHolder.iv_image);

    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero items until a list is supplied.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    public int getImageWidth() {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        // Subtracts 36dp, truncates to int and divides by three; at 1080 px and density 3 this is
        // (1080 - 108) / 3 = 324 px per side.
        return (int) (dm.widthPixels - 36 * dm.density)/3 ;
    }
}
