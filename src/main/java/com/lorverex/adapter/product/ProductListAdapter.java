/*
 * Shows a grid of product thumbnails with titles, where each image view is sized to a square of
 * half the screen width minus margins when its holder is created. Binding loads the image through
 * Glide from the string SPUtil returns for proimage_head followed by the item's m value, decoded
 * at half the cell size. Item taps go to an OnItemClickListener that must be registered before
 * holders are created, since the handler is only attached in onCreateViewHolder.
 */
package com.lorverex.adapter.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.entity.ProductListBean;
import com.lorverex.util.SPUtil;

import java.util.List;

//产品首页fg（tags）-产品图片列表Adapter
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    private Context context;
    private List<ProductListBean.PaListBean.LBean> data;

    public ProductListAdapter(Context context, List<ProductListBean.PaListBean.LBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlist, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        //初始化ItemView高度
        ViewGroup.LayoutParams layoutParams = holder.iv_img.getLayoutParams();
        // Height equals width, giving a square cell, and getImageWidth queries the display on
        // every call.
        layoutParams.height = getImageWidth() * 1;
        layoutParams.width = getImageWidth();
        holder.iv_img.setLayoutParams(layoutParams);

        //处理item点击事件
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time so recycled holders report the row they
                    // currently show.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListAdapter.ViewHolder holder, final int position) {
        // Requests a bitmap of half the cell width, e.g. a 495 px cell is decoded at 247 px, and
        // dontAnimate avoids a fade-in transition when a recycled view receives a new image.
        Glide.with(context).load(SPUtil.getString("proimage_head") + data.get(position).getM())
                .dontAnimate()
                .placeholder(R.drawable.iv_default)
                .override(getImageWidth()/2, getImageWidth()/2)
                .into(holder.iv_img);

        //设置名称
        holder.tv_title.setText(data.get(position).getN());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    //    获取图片宽度
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Casts after subtracting 30 dp of margins, then divides as int: 1080 px at density 3
        // gives (1080 - 90) / 2 = 495.
        @SuppressLint("NewApi") int width = (int) (metrics.widthPixels - 30 * metrics.density) / 2;
        return width;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;//产品图片
        TextView tv_title;//产品+名称

        public ViewHolder(final View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img); //产品图片
            tv_title = (TextView) view.findViewById(R.id.tv_title);//产品+名称
        }
    }

    //添加点击事件
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
