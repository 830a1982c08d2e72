/*
 * Shows a list of albums, each with a square cover loaded by Glide, its name, a picture count and
 * a nested RecyclerView of type tags laid out by FlowLayoutManager. The cover size comes from
 * getImageWidth and is fixed per holder at creation. Item clicks reach OnItemClickListener only if
 * it was set through setOnItemClickListener before the holders were created, because the click
 * handler is attached in onCreateViewHolder.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.lorverex.R;
import com.lorverex.entity.HomeBeanNew;

import java.util.List;

public class HomeCpzsAdapter extends RecyclerView.Adapter<HomeCpzsAdapter.ViewHolder> {
    private Context context;
    private List<HomeBeanNew.AlbumListBean> data;
    private CpzzTypeAdapter cpzzTypeAdapter;

    public HomeCpzsAdapter(Context context, List<HomeBeanNew.AlbumListBean> data) {
        this.context = context;
        this.data = data;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public HomeCpzsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homecpzsadapter, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        // The size depends only on the screen width, so it is set once here rather than on every
        // bind; width and height match to make the cover square.
        ViewGroup.LayoutParams lp = holder.iv_image.getLayoutParams();
        lp.height = getImageWidth();
        lp.width = getImageWidth();
        holder.iv_image.setLayoutParams(lp);
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at creation, so the position follows
                    // the holder after moves or recycling.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(HomeCpzsAdapter.ViewHolder viewHolder, int position) {
        //绑定数据到itemview中
        viewHolder.tv_goodsname.setText(data.get(position).getAlbum_name());
        // The same drawable shows while loading and on failure; SIZE_ORIGINAL asks Glide for the
        // image at its source dimensions rather than the view's size.
        Glide.with(context)
                .load(data.get(position).getMain_pic().toString())
                .apply(new RequestOptions()
                .placeholder(R.drawable.bg_default_cpzz)//加载中默认显示图片
                .error(R.drawable.bg_default_cpzz)).override(ViewTarget.SIZE_ORIGINAL, ViewTarget.SIZE_ORIGINAL)
                .into(viewHolder.iv_image);
        // For example, a pic_count of 12 shows "12 张".
        viewHolder.iv_size.setText(data.get(position).getPic_count() + " 张");
        // Each bind gives the nested list a new FlowLayoutManager and a new CpzzTypeAdapter for
        // this album's types; the cpzzTypeAdapter field keeps only the latest one.
        viewHolder.rv_typelist.setLayoutManager(new FlowLayoutManager(context, true));
        cpzzTypeAdapter=new CpzzTypeAdapter(context,data.get(position).getType());
        viewHolder.rv_typelist.setAdapter(cpzzTypeAdapter);
        cpzzTypeAdapter.notifyDataSetChanged();
    }


    //获取数据的数量
    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goodsname;
        ImageView iv_image;
        TextView iv_size;
        RecyclerView rv_typelist;
        public ViewHolder(View view) {
            super(view);
           tv_goodsname=view.findViewById(R.id.tv_goodsname);
           iv_image=view.findViewById(R.id.iv_image);
           iv_size=view.findViewById(R.id.iv_size);
           rv_typelist=view.findViewById(R.id.rv_typelist);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    public int getImageWidth() {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        // Subtracts 30dp from the screen width, truncates to int and halves the result; at 1080 px
        // and density 3 that is (1080 - 90) / 2 = 495 px.
        return (int) (dm.widthPixels - 30 * dm.density) / 2 ;
    }
}
