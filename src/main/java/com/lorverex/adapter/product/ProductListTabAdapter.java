/*
 * Renders a row of product category tabs from the PaListBean list, each showing its pn title. The
 * selected look comes entirely from each bean's click flag at bind time, so any code that changes
 * the flags must refresh the adapter for the highlight to move. Taps go to an OnItemClickListener
 * that must be set before holders are created, as the handler is attached only in
 * onCreateViewHolder.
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

import com.lorverex.R;
import com.lorverex.entity.ProductListBean;

import java.util.List;

//产品首页fg（tabs）-产品Adapter
public class ProductListTabAdapter extends RecyclerView.Adapter<ProductListTabAdapter.ViewHolder> {

    private Context context;
    private List<ProductListBean.PaListBean> data;

    public ProductListTabAdapter(Context context, List<ProductListBean.PaListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ProductListTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_tab, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        //处理item点击事件
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read when tapped so recycled holders report the tab they
                    // currently show.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListTabAdapter.ViewHolder holder, final int position) {
        //设置标题
        holder.tv_title.setText(data.get(position).getPn());
        // Both branches set the state explicitly because holders are reused and would otherwise
        // keep the previous tab's selection.
        if (data.get(position).isClick()) {
            //选中
            holder.tv_title.setSelected(true);
            holder.iv_image.setVisibility(View.VISIBLE);
        } else {
            //未选中
            holder.tv_title.setSelected(false);
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab size does not
            // change between selected and unselected.
            holder.iv_image.setVisibility(View.INVISIBLE);
        }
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
        // A quarter of the screen after 44 dp of margins: 1080 px at density 3 gives (1080 - 132)
        // / 4 = 237.
        @SuppressLint("NewApi") int width = (int) (metrics.widthPixels - 44 * metrics.density) / 4;
        return width;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;//图片标题
        ImageView iv_image;

        public ViewHolder(final View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title); //图片标题
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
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
