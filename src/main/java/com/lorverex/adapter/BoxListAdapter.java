/*
 * Lists category entries as toggleable text items and builds a comma-separated string from those
 * currently selected. Each click flips the view's selected state and stores it in the matching
 * bean, so getVal and any later rebind of a recycled row read the selection from the beans rather
 * than from views.
 */
package com.lorverex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.BoxListBean;
import com.fionera.base.widget.DrawableTextView;

import java.util.List;

public class BoxListAdapter extends RecyclerView.Adapter<BoxListAdapter.ViewHolder> {
    private Context context;
    private List<BoxListBean.ClassBean> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Prefix placed before the selected names in getVal; empty by default.
     */
    private String val="";
    public BoxListAdapter(Context context, List<BoxListBean.ClassBean> list) {
        this.context = context;
        this.list = list;
    }
    // appends the names of the selected items, comma separated
    public String getVal() {
        String result = val;
        for (BoxListBean.ClassBean bean : list) {
            if (bean.getIsselect()){
                result = result + "," + bean.getGc_name();
            }
        }
        // replaceFirst drops only the first comma: with val empty and items A and B selected,
        // result goes from ",A,B" to "A,B"; with val empty and nothing selected it stays empty.
        result = result.replaceFirst(",","");
        return result;
    }
    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_box, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The click handler captures the position from this bind, so it writes to whichever bean sat
     * at that index when the row was last bound.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.id_dtv.setText(list.get(position).getGc_name());
        holder.id_dtv.setSelected(list.get(position).getIsselect());
        holder.id_dtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.id_dtv.setSelected(!holder.id_dtv.isSelected());
                list.get(position).setIsselect(holder.id_dtv.isSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private DrawableTextView id_dtv;

        public ViewHolder(View itemView) {
            super(itemView);
            id_dtv = itemView.findViewById(R.id.id_dtv);
        }
    }


}
