/*
 * Builds product sections, each with a pn title and a two-column grid of products driven by a
 * nested ProductListAdapter over that section's l list. Tapping a product in any grid opens
 * ProductListDeatilActivity with the product's i value as album_id and its n value as title.
 * Section taps themselves go to an OnItemClickListener, which only reaches holders created after
 * it is set.
 */
package com.lorverex.adapter.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.product.ProductListDeatilActivity;
import com.lorverex.entity.ProductListBean;

import java.util.List;

//产品首页fg（tags）-标题Adapter
public class ProductListTitleAdapter extends RecyclerView.Adapter<ProductListTitleAdapter.ViewHolder> {

    private Context context;
    private List<ProductListBean.PaListBean> data;

    public ProductListTitleAdapter(Context context, List<ProductListBean.PaListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ProductListTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlisttitle, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        //设置成两列
        holder.rv_list.setLayoutManager(new GridLayoutManager(context, 2));
        //处理item点击事件
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time, so reused holders report the section they
                    // currently show.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListTitleAdapter.ViewHolder holder, final int position) {
        //设置标题
        holder.tv_text.setText(data.get(position).getPn());
        //设置集采产品或者苗木详情的图片列表
        productListAdapter = new ProductListAdapter(context,data.get(position).getL());
        holder.rv_list.setAdapter(productListAdapter);

        //集采产品或者苗木详情图片列表点击事件，跳转至集采产品或者苗木详情
        productListAdapter.setOnItemClickListener(new ProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                Intent intent = new Intent(context, ProductListDeatilActivity.class);
                //id值（专辑Id）
                intent.putExtra("album_id",data.get(position).getL().get(position2).getI());
                intent.putExtra("title",data.get(position).getL().get(position2).getN());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Refers only to the inner adapter of the most recently bound section, since each bind
     * overwrites it.
     */
    private ProductListAdapter productListAdapter;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    //    获取图片宽度
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Half the screen after 30 dp of margins, the same formula as ProductListAdapter: 1080 px
        // at density 3 gives 495.
        @SuppressLint("NewApi") int width = (int) (metrics.widthPixels - 30 * metrics.density) / 2;
        return width;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;//标题
        RecyclerView rv_list;

        public ViewHolder(final View view) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.tv_text);//标题
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);//图片列表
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
