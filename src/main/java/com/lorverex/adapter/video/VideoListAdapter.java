/*
 * Shows video cards in a RecyclerView from item_videolist: a cover image, a title, view-count text
 * and a mask image. Cover and mask sizes are fixed once per holder in onCreateViewHolder from
 * getImageWidth, so every card gets the same width-based height whatever the image's own size.
 * Clicks reach an optional listener that has to be registered before holders are created.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.VideoList_Bean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private Context context;
    private List<VideoList_Bean.VideoListBean> data;

    public VideoListAdapter(Context context, List<VideoList_Bean.VideoListBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videolist, parent, false);
        final ViewHolder holder = new ViewHolder(inflate);
        //先把wrap_content，在代码中将item的ImageView设为固定宽高比
        ViewGroup.LayoutParams layoutParams = holder.iv_img.getLayoutParams();
        // Cover height is width × 1.3815 and mask height is width × 0.5127, both truncated. A
        // width of 495 px gives 683 px and 253 px. Each getImageWidth call reads the display
        // metrics again.
        layoutParams.height = (int) (getImageWidth() * 1.3815);
        layoutParams.width = getImageWidth();

        holder.iv_img.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.iv_msking.getLayoutParams();
        layoutParams1.height = (int) (getImageWidth() * 0.5127);
        layoutParams1.width = getImageWidth();

        holder.iv_msking.setLayoutParams(layoutParams1);

        // The click handler is attached only if a listener is already set when this holder is
        // created; the position is read at click time.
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
        // The placeholder shows until the cover loads, and the override keeps Glide from scaling
        // the cover down to the view's size.
        Glide.with(context)
                .load(data.get(position).getImg_path())
                .dontAnimate()
                .placeholder(R.drawable.bg_default_videolist)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_img);
        holder.tv_title.setText(data.get(position).getVideo_title());
        holder.tv_num.setText(data.get(position).getView_times_str());

        // The mask is a fixed drawable, but it is still loaded through Glide on every bind.
        Glide.with(context)
                .load(R.drawable.bg_video_masking)
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_msking);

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

        ImageView iv_img, iv_msking;
        TextView tv_title, tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            iv_msking = (ImageView) itemView.findViewById(R.id.iv_msking);
        }
    }

    public int getImageWidth()

    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Screen width minus 12*2+6 = 30 dp, then halved, with the int cast taken before the
        // division. For example, 1080 px at density 3 gives 990, then 990/2 = 495.
        return (int) (dm.widthPixels - dm.density * (12 * 2 + 6)) / 2;
    }
}
