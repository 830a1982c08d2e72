/*
 * Renders video type tabs in a RecyclerView. Each row shows the type name; when the entry's
 * isClick flag is true, it also marks the title selected and shows the image view. Selection lives
 * in the data entries, so changing tabs means updating those flags and notifying the adapter.
 * Clicks go to an optional listener that has to be set before holders are created.
 */
package com.lorverex.adapter.video;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.VideoListTabBean;

import java.util.List;

public class VideoListTabAdapter extends RecyclerView.Adapter<VideoListTabAdapter.ViewHolder> {
    private Context context;
    private List<VideoListTabBean.VideoTypeBean> data;

    public VideoListTabAdapter(Context context, List<VideoListTabBean.VideoTypeBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_tab, parent, false);
        final ViewHolder holder = new ViewHolder(inflate);
        // The click handler is attached only when a listener exists at creation time, and it reads
        // the row position at click time.
        if (mOnItemClickListener != null) {
            inflate.setOnClickListener(new View.OnClickListener() {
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(data.get(position).getType_name());
        if(data.get(position).isClick()){
            // setSelected lets the title's state-based resources switch. Both branches set the
            // state explicitly, because holders are recycled between selected and unselected rows.
            holder.tv_title.setSelected(true);
            holder.iv_image.setVisibility(View.VISIBLE);
        }
        else {
            holder.tv_title.setSelected(false);
            // INVISIBLE rather than GONE keeps the image's space reserved in every row.
            holder.iv_image.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image ;
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public int getImageWidth() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Screen width minus 1*11*4 = 44 dp, divided by 4. For example, 1080 px at density 3 gives
        // 1080 − 132 = 948, then 948/4 = 237.
        return (int) (dm.widthPixels - dm.density * (1 * 11 * 4)) / 4;
    }
}
