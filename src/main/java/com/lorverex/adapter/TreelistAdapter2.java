/*
 * Shows a list of AlbumTypeBean.TreeListBean.ListBean entries as single text rows, each styled as
 * on or off by its isClick flag. The adapter reads the caller's list on every bind, so a changed
 * isClick flag shows only once the caller notifies the adapter. Row clicks go to an optional
 * OnItemClickListener together with the row's layout position.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.AlbumTypeBean;

import java.util.List;

public class TreelistAdapter2 extends RecyclerView.Adapter<TreelistAdapter2.ViewHolder> {
    private Context context;
    private List<AlbumTypeBean.TreeListBean.ListBean> data;

    public TreelistAdapter2(Context context, List<AlbumTypeBean.TreeListBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public TreelistAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_treelist, parent
                , false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is checked once, when the holder is created, so setOnItemClickListener must
        // be called before rows are laid out; holders created earlier never get a click handler.
        if (mOnItemClickListener!=null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at creation, because
                    // a recycled holder moves between rows.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(TreelistAdapter2.ViewHolder holder, final int position) {

        holder.tv_title.setText(data.get(position).getGc_name());

        // Both branches set text colour and background, so a recycled holder never keeps the
        // previous row's styling.
        if (data.get(position).isClick()){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
             holder.tv_title.setBackground(context.getResources().getDrawable(R.drawable.bg_treeon));
        }else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_title.setBackground(context.getResources().getDrawable(R.drawable.bg_treeoff));
        }

    }

    @Override
    public int getItemCount() {
        return data==null ? 0 : data.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener  = onItemClickListener;
    }

    public interface  OnItemClickListener{
        void onItemClick(View view , int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);

        }
    }
}
