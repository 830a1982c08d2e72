/*
 * Shows an album's type names as plain text labels, one label per list entry. Labels have no click
 * handling, and a null list gives zero labels.
 */
package com.lorverex.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.ProductListDetailBean;

import java.util.List;

/**
 * Type labels of an album, laid out by a FlowLayoutManager on the album detail screen.
 */
public class ProductListDetailLabelAdapter extends RecyclerView.Adapter<ProductListDetailLabelAdapter.ViewHolder> {
    private Context context;
    private List<ProductListDetailBean.AlbumInfosBean.AlbumTypeBean> data;

    public ProductListDetailLabelAdapter(Context context, List<ProductListDetailBean.AlbumInfosBean.AlbumTypeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The label is inflated with its parent passed but not attached, so the RecyclerView's
        // layout parameters apply while the RecyclerView itself adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlistdetaillabeladapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the type name is read from each entry, so a null name just leaves the label empty.
        holder.tv_label.setText(data.get(position).getType_name());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_label;

        public ViewHolder(View view) {
            super(view);
            tv_label = view.findViewById(R.id.tv_label);
        }
    }
}
