/*
 * Binds VideosListBean.VideoListBean entries into video cards with a title, a duration and
 * view-count line, a memo and a cover image. Each holder's cover is sized once at creation to
 * nearly the full screen width at a fixed aspect ratio, and each bind loads the cover through
 * Glide. Clicks go to an optional OnItemClickListener that must be set before holders are created.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.VideosListBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private Context context;

    private List<VideosListBean.VideoListBean> data;

    public VideoListAdapter(Context context, List<VideosListBean.VideoListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videolistadapter, parent
                , false);

        final ViewHolder holder = new ViewHolder(view);
        // The cover size is fixed once per holder: the width comes from getImageWidth and the
        // height is 0.56 of it, e.g. a width of 990 px gives a height of 554 px after truncation.
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        layoutParams.height = (int) (getImageWidth()*0.56);

        layoutParams.width = getImageWidth();
        holder.iv_image.setLayoutParams(layoutParams);

        // Attached only if a listener is already set when the holder is created.
        if (mOnItemClickListener!=null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

        return holder;
    }

    @Override

    public void onBindViewHolder(VideoListAdapter.ViewHolder holder, final int position) {

        holder.tv_title.setText(data.get(position).getVideo_title());
        // If view_times is not an int, parseInt throws and tv_time is cleared for this row.
        // The other fields are still bound.
        try {
            // Counts of 1000 or more are shown in thousands with integer division, e.g. "2500"
            // becomes "2K"; smaller counts keep the original string, so "999" stays "999". The
            // line is the duration string, a middle dot, the count, then 次观看.
            holder.tv_time.setText(data.get(position).getVideo_dur()
                    + " · " + (Integer.parseInt(data.get(position).getView_times()) >= 1000 ? Integer.parseInt(data.get(position).getView_times()) / 1000 + "K" : data.get(position).getView_times()) + "次观看");
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_time.setText("");
        }

        holder.tv_memo.setText(data.get(position).getVideo_memo());

        // The same drawable serves as placeholder and error image; SIZE_ORIGINAL makes Glide
        // decode at the source size instead of the view's size.
        Glide.with(context).load(data.get(position).getImg_path()).apply(new RequestOptions().
                placeholder(R.drawable.default_v).error(R.drawable.default_v))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.iv_image);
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

        TextView tv_title,tv_time,tv_memo;
        ImageView iv_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_memo = itemView.findViewById(R.id.tv_memo);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Screen width minus 30 dp, e.g. 1080 px at density 3 gives 1080 − 90 = 990. It is read afresh
     * from the display on each call, which happens twice per holder creation.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return ((int) (dm.widthPixels - dm.density * 30));
    }
}
