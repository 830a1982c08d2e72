/*
 * Shows one picture per GoodsBodyBean in a RecyclerView. Each row is inflated from
 * item_detailphoto and filled by Glide from the bean's src, with iv_default shown while it loads.
 * A null list counts as zero rows. Clicks reach the OnItemClickListener only if it was registered
 * before the rows were created, because the click handler is attached once per holder in
 * onCreateViewHolder.
 */
package com.lorverex.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.GoodsDetailEntity;

import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<GoodsDetailAdapter.ViewHolder> {
    private Context context;
    private List<GoodsDetailEntity.GoodsBodyBean> data;
    private OnItemClickListener mOnItemClickListener;

    public GoodsDetailAdapter(Context context,List<GoodsDetailEntity.GoodsBodyBean> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public GoodsDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_detailphoto, viewGroup, false);
        final GoodsDetailAdapter.ViewHolder holder = new GoodsDetailAdapter.ViewHolder(view);
        // The listener is checked here, when the holder is built, not when the row is clicked. A
        // holder created while it is null never gets a click handler, even if
        // setOnItemClickListener is called later.
        if (this.mOnItemClickListener != null)
        {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is read when the click happens, so the index follows the row's place in
                    // the latest layout pass rather than where it was when bound.
                    int position = holder.getLayoutPosition();
                    GoodsDetailAdapter.this.mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsDetailAdapter.ViewHolder holder, int i) {
        // SIZE_ORIGINAL for both sides makes Glide decode the image at its full pixel size instead
        // of scaling it to the ImageView's bounds.
        Glide.with(context)
                .load(data.get(i).getSrc())
                .placeholder(R.drawable.iv_default)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_detailphoto);

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never indexes into it.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_detailphoto;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_detailphoto = (ImageView) itemView.findViewById(R.id.iv_detailphoto);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static abstract interface OnItemClickListener
    {
        public abstract void onItemClick(View view, int position);
    }

}
