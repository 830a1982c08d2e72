/*
 * Shows photo albums in a grid of square cover images, each with a picture count, a name and a
 * memo. Each holder's image is sized once at creation from getImageWidth. Covers load through
 * Glide with one drawable used both as placeholder and on error. Item clicks go to a listener that
 * is attached only if it was set before the holder was created.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.AlbumListBean;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<AlbumListBean.PicListBean> data;


    public AlbumListAdapter(Context context, List<AlbumListBean.PicListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AlbumListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_albumlistadapter, parent, false);
        final AlbumListAdapter.ViewHolder holder = new AlbumListAdapter.ViewHolder(view);
        // Done at creation, not at bind, because the size depends only on the screen. Width and
        // height are equal, which makes every cover square.
        ViewGroup.LayoutParams para = holder.iv_image.getLayoutParams();
        para.height = getImageWidth();
        para.width = getImageWidth();
        holder.iv_image.setLayoutParams(para);
        // A listener set after holders exist does not reach them.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final AlbumListAdapter.ViewHolder holder, int position) {
        // The same drawable shows while the image loads and replaces it if the load fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_default_cpzz).error(R.drawable.bg_default_cpzz);
        // SIZE_ORIGINAL makes Glide decode the image at its source resolution instead of the
        // view's size.
        Glide.with(context).load(data.get(position).getMain_pic().toString()).apply(requestOptions).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.iv_image);
        // The count is followed by a space and a unit suffix, for example 12 gives "12 张".
        holder.iv_size.setText(data.get(position).getPic_count()+" 张");
        holder.tv_goodsname.setText(data.get(position).getAlbum_name());
        holder.tv_memo.setText(data.get(position).getAlbum_memo());
    }
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goodsname;
        TextView iv_size;
        TextView tv_memo;
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            tv_goodsname = (TextView) view.findViewById(R.id.tv_goodsname);
            iv_size = (TextView) view.findViewById(R.id.iv_size);
            tv_memo = (TextView) view.findViewById(R.id.tv_memo);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
        }
    }
    public void setOnItemClickListener(AlbumListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // For example, 1080 pixels at density 3 gives 1080 − 90 = 990, then 990 / 2 = 495 pixels
        // per side.
        return (int) (dm.widthPixels - 30 * dm.density) / 2;
    }
}
