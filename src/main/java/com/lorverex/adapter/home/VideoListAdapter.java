/*
 * Feeds a RecyclerView with video items, each showing a cover image, a masking overlay and a
 * title. onCreateViewHolder sizes the cover and overlay from getImageWidth, which splits the
 * screen width into three columns. It attaches a click callback only if a listener is already set
 * when the holder is created, so setOnItemClickListener must be called before items are laid out.
 * onBindViewHolder then loads both images with Glide and sets the title.
 */
package com.lorverex.adapter.home;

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
import com.lorverex.entity.HomeBeanNewNew;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private Context context;
    private List<HomeBeanNewNew.VideoListBean> data;


    public VideoListAdapter(Context context, List<HomeBeanNewNew.VideoListBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        //自定义的宽高
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        // Cover height is width times 1.3805, truncated; a 320 px width gives 441 px.
        layoutParams.height = (int) (getImageWidth() * 1.3805);
        layoutParams.width = getImageWidth();
        // 设置布局参数
        holder.iv_image.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParamsmsking = holder.iv_msking.getLayoutParams();
        // Overlay height is width times 0.5127; a 320 px width gives 164 px.
        layoutParamsmsking.height = (int) (getImageWidth() * 0.5127);
        layoutParamsmsking.width = getImageWidth();
        holder.iv_msking.setLayoutParams(layoutParamsmsking);

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects where the item
                    // sits now rather than where it was created.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // SIZE_ORIGINAL makes Glide decode at the source resolution instead of the view's measured
        // size.
        Glide.with(context).load(data.get(position).getImg_path()).dontAnimate().placeholder(R.drawable.iv_default).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.iv_image);
        Glide.with(context).load(R.drawable.bg_video_masking).dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.iv_msking);
        holder.tv_name.setText(data.get(position).getVideo_title());


    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of throwing.
        return data == null ? 0 : data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_name;
        ImageView iv_msking;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_msking=  itemView.findViewById(R.id.iv_msking);
        }
    }

    private VideoListAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(VideoListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Reads the display metrics on every call, and onCreateViewHolder calls this four times per
     * holder.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Subtracts 40 dp of spacing from the screen width, then divides by three with integer
        // truncation; at 1080 px and density 3, (1080 - 120) / 3 = 320.
        int imageWidth = (int) (displayMetrics.widthPixels - 40 * displayMetrics.density) / 3;
        return imageWidth;
    }

}
