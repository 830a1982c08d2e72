/*
 * Lists the roles from GetRoleandPurposeBean and shows each name with a mark taken from its click
 * flag. Clicks go, with the layout position, to the listener the screen registers. The adapter
 * never changes a flag, so the screen must update the beans and refresh the list before any mark
 * moves.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.GetRoleandPurposeBean;

import java.util.List;

/**
 * Role list of the second registration step; the tapped role is marked from its click flag.
 */
public class SelectTypeAdapter2 extends RecyclerView.Adapter<SelectTypeAdapter2.ViewHolder> {
    private Context context;
    /**
     * This field holds the caller's list, and flags the screen sets on these beans are read at the
     * next bind.
     */
    private List<GetRoleandPurposeBean.RoleListBean> data;
    private OnItemClickListener mOnItemClickListener;

    public SelectTypeAdapter2(Context context, List<GetRoleandPurposeBean.RoleListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecttypeadapter2, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener is attached per created holder. The position is read at click time, so it
        // stays correct after recycling.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getRole_name());
        // Both the selected and unselected images are set explicitly, so a recycled row never
        // keeps the previous role's mark.
        holder.iv_select.setImageResource(data.get(position).isClick() ? R.drawable.register_ok : R.drawable.register_no);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_select;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_select = view.findViewById(R.id.iv_select);
        }
    }
}
