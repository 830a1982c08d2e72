/*
 * Lists PintuanInfoBean entries in a RecyclerView, each row inflated from
 * item_goodsdetail_playlist with an image, a name and a memo line. onBindViewHolder reads the bean
 * at the row index and loads img_path through Glide at its original size with no transition. It
 * then sets show_name and a memo built from order_storage and units_name. A null list yields zero
 * rows. The OnItemClickListener is wired only into holders created after it was set.
 */
package com.lorverex.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.GoodsDetailEntity;

import java.util.List;

public class GoodsDetailPlayAdapter extends RecyclerView.Adapter<GoodsDetailPlayAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<GoodsDetailEntity.PintuanInfoBean> data;

    public GoodsDetailPlayAdapter(Context context, List<GoodsDetailEntity.PintuanInfoBean> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public GoodsDetailPlayAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_goodsdetail_playlist, viewGroup, false);
        final GoodsDetailPlayAdapter.ViewHolder holder = new GoodsDetailPlayAdapter.ViewHolder(view);
        // Holders built before a listener exists keep no click handler, so setOnItemClickListener
        // has to run before the RecyclerView first creates rows.
        if (this.mOnItemClickListener != null)
        {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taken at click time, so it matches the row's current layout position even if
                    // items moved after binding.
                    int position = holder.getLayoutPosition();
                    GoodsDetailPlayAdapter.this.mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsDetailPlayAdapter.ViewHolder holder, int i) {
        // dontAnimate drops Glide's transition, so a recycled row goes straight from the
        // placeholder to the image. SIZE_ORIGINAL keeps the bitmap at its full pixel size rather
        // than the view's size.
        Glide.with(context)
                .load(data.get(i).getImg_path())
                .dontAnimate()
                .placeholder(R.drawable.iv_default)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_image);
        holder.tv_name.setText(data.get(i).getShow_name());
        holder.tv_memo.setText(data.get(i).getOrder_storage() + data.get(i).getUnits_name());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from ever calling data.get
        // on it.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder  extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public TextView tv_name;
        public TextView tv_memo;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_memo = (TextView) itemView.findViewById(R.id.tv_memo);
        }
    }

    /**
     * This only affects holders created after the call, since onCreateViewHolder reads the field
     * once per holder.
     */
    public void setOnItemClickListener(GoodsDetailPlayAdapter.OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static abstract interface OnItemClickListener
    {
        public abstract void onItemClick(View view, int position);
    }



}
