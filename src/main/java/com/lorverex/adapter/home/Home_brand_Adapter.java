/*
 * Each instance is one page of the home brand grid. It holds the full brand list plus a page index
 * and page size, and maps each local position to list index position + curIndex * pageSize.
 * Binding and tapping use the same mapping, so a tap opens the brand its cell shows. Taps start
 * BrandDetailActivity directly instead of going through a listener.
 */
package com.lorverex.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.activity.brand.BrandDetailActivity;
import com.lorverex.entity.HomeBeanNewNew;

import java.util.List;

/**
 * One page of the home page brand pager. It gets the whole brand list and shows only its own
 * slice: page 1 with a page size of 9 shows brands 9 to 17. A tap opens the brand's detail.
 */
public class Home_brand_Adapter extends RecyclerView.Adapter<Home_brand_Adapter.ViewHolder> {
    /**
     * Used both to load pictures through Glide and to start the detail screen.
     */
    private Context context;
    private List<HomeBeanNewNew.BrandListBean> data;
    /**
     * Zero-based page index.
     */
    private int curIndex;
    /**
     * Brands per full page, and also the stride between pages in the shared list.
     */
    private int pageSize;

    public Home_brand_Adapter(Context context, List<HomeBeanNewNew.BrandListBean> data, int curIndex, int pageSize) {
        this.context = context;
        this.data = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_brand_adapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offset is recomputed at tap time: on page 2 with 9 per page, the cell at
                // position 1 opens list index 19.
                HomeBeanNewNew.BrandListBean bean = data.get(holder.getLayoutPosition() + curIndex * pageSize);
                Intent intent = new Intent(context, BrandDetailActivity.class);
                intent.putExtra("title", bean.getBrand_name());
                // The detail screen gets the brand name under "title" and the brand id under
                // "brand_id".
                intent.putExtra("brand_id", bean.getBrand_id());
                context.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Page 1 with 9 per page binds position 0 to list index 9 and position 8 to list index 17.
        HomeBeanNewNew.BrandListBean bean = data.get(position + curIndex * pageSize);
        holder.tv_name.setText(bean.getBrand_name());
        Glide.with(context)
                .load(bean.getImg_path())
                .placeholder(R.drawable.iv_default)
                .error(R.drawable.iv_default)
                .into(holder.iv_image);
    }

    /**
     * A full page holds pageSize brands; the last page holds the rest. 20 brands at 9 per page
     * give 9, 9 and 2.
     */
    @Override
    public int getItemCount() {
        // The page is full while brands remain past its end. With 18 brands and 9 per page, page 1
        // checks 18 > 18, which fails, and falls through to 18 - 9 = 9, so an exact fit still
        // gives a full page.
        return data.size() > (curIndex + 1) * pageSize ? pageSize : (data.size() - curIndex * pageSize);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
