/*
 * Lists card images for the tree types in a product detail, one full-width banner per item. Each
 * holder's image view is sized at creation to the screen width minus 30 dp, with a height of 0.388
 * times that width. Binding then loads the item's img_card through Glide over a default card
 * placeholder. Taps are reported through an OnItemClickListener, which must be set before holders
 * are created because the click handler is attached only there.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.ProductListDetailBean;

import java.util.List;

//产品详情-苗木缩略图列表Adapter
public class ProductListDeatilTreeAdapter extends RecyclerView.Adapter<ProductListDeatilTreeAdapter.ViewHolder> {
    private Context context;
    private List<ProductListDetailBean.TreetypeInfoBean> data;

    public ProductListDeatilTreeAdapter(Context context, List<ProductListDetailBean.TreetypeInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ProductListDeatilTreeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productdetailtreelist, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        //初始化ItemView高度
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        // Fixes the banner aspect ratio: a 990 px width gives a height of (int) 384.12 = 384 px.
        layoutParams.height = (int) (getImageWidth() * 0.388);
        layoutParams.width = getImageWidth();
        holder.iv_image.setLayoutParams(layoutParams);
        //处理item点击事件
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // The position is taken when tapped, so a reused holder reports the item it
                    // currently displays.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListDeatilTreeAdapter.ViewHolder holder, final int position) {
        // The default card drawable is shown in the view while the image is loading.
        Glide.with(context).load(data.get(position).getImg_card())
                .dontAnimate()
                .placeholder(R.drawable.bg_def_tree_card)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 新建一个类 让其继承自RecyclerView.ViewHolder
     * 得到每个item里面的组件对象
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;//苗木图片区域
        LinearLayout ll_tree_detail;//标签区域

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);// 苗木图片
            ll_tree_detail = view.findViewById(R.id.ll_tree_detail);// 标签区域
        }
    }

    //    获取图片宽度
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Only subtracts margins without dividing: 1080 px at density 3 gives 1080 - 90 = 990.
        @SuppressLint("NewApi") int width = (int) (metrics.widthPixels - 30 * metrics.density);
        return width;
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
