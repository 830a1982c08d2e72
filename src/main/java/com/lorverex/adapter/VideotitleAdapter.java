/*
 * Shows getVideoTypeBean.VideoTypeBean entries as titles, marking entries whose isIsclick flag is
 * true with a visible line view and black text, and the others with grey text. The selection lives
 * in the caller's list, so changing it means updating the flags and notifying the adapter. Clicks
 * go to an optional OnItemClickListener that must be set before holders are created.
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
import com.lorverex.entity.getVideoTypeBean;

import java.util.List;

public class VideotitleAdapter extends RecyclerView.Adapter<VideotitleAdapter.ViewHolder> {

    private Context context;

    private List<getVideoTypeBean.VideoTypeBean> data;

    public VideotitleAdapter(Context context, List<getVideoTypeBean.VideoTypeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public VideotitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videotitleadapter, parent
                , false);

        final ViewHolder holder = new ViewHolder(view);

        // Holders created before a listener is set keep no click handler.
        if (mOnItemClickListener!=null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so a recycled holder reports its current row.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(VideotitleAdapter.ViewHolder holder, final int position) {

        holder.tv_title.setText(data.get(position).getType_name());

        // INVISIBLE rather than GONE keeps the line's space, so titles do not shift when the
        // selection changes; both branches set both properties so recycled holders start clean.
        if (data.get(position).isIsclick()){
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            holder.tv_line.setVisibility(View.INVISIBLE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.grey9));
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

        TextView tv_line,tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_line = itemView.findViewById(R.id.tv_line);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
