/*
 * Binds brand rows: a logo, the brand name, its English name, and one line with the goods and
 * tree-type counts. Row taps go to an optional listener by position. The list is held by reference
 * and read on each bind.
 */
package com.lorverex.adapter.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.entity.BrandListEntity;

import java.util.List;

/**
 * Brand street rows: logo, name with its English name, and the counts of goods and tree types.
 */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> {
    /**
     * Only feeds Glide, which ties each logo load to this context's lifecycle.
     */
    private Context context;
    private List<BrandListEntity.BrandListBean> data;
    /**
     * Checked at tap time; while it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public BrandListAdapter(Context context, List<BrandListEntity.BrandListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brandlistadapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Set once per created view; recycled holders keep it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is looked up at tap time, so it matches the row the holder
                    // shows now.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is read once and used for all four views of the row.
        BrandListEntity.BrandListBean bean = data.get(position);
        holder.tv_name.setText(bean.getBrand_name());
        holder.tv_english.setText(bean.getBrand_english());
        // Both counts are joined into one string with a wide gap: goods 12 and tree types 3 give
        // "商品 12    树种 3".
        holder.tv_count.setText("商品 " + bean.getGoods_cnt() + "    树种 " + bean.getTreetype_cnt());
        // iv_company_default shows while the logo loads and when the load fails. Reusing into on
        // the holder's ImageView cancels any load left over from the row it showed before.
        Glide.with(context)
                .load(bean.getImg_path())
                .placeholder(R.drawable.iv_company_default)
                .error(R.drawable.iv_company_default)
                .into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener can be replaced at any time, because clicks read the field when they happen.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name, tv_english, tv_count;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_english = view.findViewById(R.id.tv_english);
            tv_count = view.findViewById(R.id.tv_count);
        }
    }
}
