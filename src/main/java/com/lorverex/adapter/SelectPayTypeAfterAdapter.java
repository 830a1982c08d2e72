/*
 * Each payment row is built from a SelectBean. The bean's flag chooses the selected or unselected
 * mark, but the row's position alone chooses the logo, so the list has to keep its fixed order.
 * Row clicks go to a listener that the screen sets, along with the layout position. The adapter
 * never changes a flag itself, so the screen must update the beans and refresh the list before the
 * mark moves. The quota passed to the constructor is read only when binding rows from position 2
 * on.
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
import com.lorverex.entity.SelectBean;
import com.lorverex.util.DecimalFormatUtil;

import java.util.List;

/**
 * Payment method list for an approved order: Alipay, WeChat and credit quota, in that order. The
 * quota row also shows the quota still available.
 */
public class SelectPayTypeAfterAdapter extends RecyclerView.Adapter<SelectPayTypeAfterAdapter.ViewHolder> {
    /**
     * This field holds the caller's own list. Changes the screen makes to the beans show up once
     * it notifies the adapter.
     */
    private List<SelectBean> data;
    private Context context;
    /**
     * This value is set only in the constructor and has no setter, so showing a different quota
     * needs a new adapter.
     */
    private double available_quota;

    public SelectPayTypeAfterAdapter(Context context, List<SelectBean> data, double available_quota) {
        this.context = context;
        this.data = data;
        this.available_quota = available_quota;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectpaytype, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once for each created holder. It reads the position at click
        // time, because a recycled holder may later be bound to a different row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before setOnItemClickListener is called are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data.get(position).getaBoolean()) {
            holder.iv_selsect.setImageResource(R.drawable.ic_onselect);
        } else {
            holder.iv_selsect.setImageResource(R.drawable.ic_noselect);
        }
        // Positions 0 and 1 show only the bean's text. Every position from 2 up adds the quota
        // suffix. For example, bean text T and a quota of 1500 give T followed by the bracketed
        // label, with the amount as formatNormal renders it.
        if (position == 0) {
            holder.iv_logo.setImageResource(R.drawable.ic_zfb);
            holder.tv_content.setText(data.get(position).getString());
        } else if (position == 1) {
            holder.iv_logo.setImageResource(R.drawable.ic_wx);
            holder.tv_content.setText(data.get(position).getString());
        } else {
            holder.iv_logo.setImageResource(R.drawable.ic_xxzf);
            holder.tv_content.setText(data.get(position).getString() + "（可用额度：¥" + DecimalFormatUtil.formatNormal(available_quota) + "）");
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * This stays null until the screen registers a listener, and the click handler checks for
     * that.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_selsect, iv_logo;
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_selsect = itemView.findViewById(R.id.iv_selsect);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
