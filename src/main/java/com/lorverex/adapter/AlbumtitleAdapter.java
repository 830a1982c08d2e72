/*
 * Shows album category titles as selectable tabs. Each entry's is_click flag decides whether its
 * title is black with a visible underline or grey with a hidden one. A click reports the tapped
 * position to a listener attached when the holder is created. Moving the highlight is left to the
 * caller, which must change the flags and notify the adapter.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.AlbumTypeBean;

import java.util.List;

public class AlbumtitleAdapter extends RecyclerView.Adapter<AlbumtitleAdapter.ViewHolder> {
    private AlbumtitleAdapter.OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<AlbumTypeBean.AlbumTypeListBean> data;


    public AlbumtitleAdapter(Context context, List<AlbumTypeBean.AlbumTypeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AlbumtitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reuses the video title item layout, which must contain the tv_line and tv_title views.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videotitleadapter, parent, false);
        final AlbumtitleAdapter.ViewHolder holder = new AlbumtitleAdapter.ViewHolder(view);

        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AlbumtitleAdapter.ViewHolder holder, int position) {
        holder.tv_title.setText(data.get(position).getType_name());

        // The adapter does not enforce a single selection. Every entry whose flag is true is drawn
        // as selected.
        if (data.get(position).isIs_click()){
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            // INVISIBLE instead of GONE keeps the underline's space, so the title does not shift
            // when the selection changes.
            holder.tv_line.setVisibility(View.INVISIBLE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.grey9));
        }

    }



    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_line;
        TextView tv_title;
        public ViewHolder(View view) {
            super(view);
            tv_line = (TextView) view.findViewById(R.id.tv_line);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
    public void setOnItemClickListener(AlbumtitleAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
