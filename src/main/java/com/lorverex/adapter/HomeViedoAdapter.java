/*
 * Shows a list of videos, each with its title, a line giving duration and view count, and a
 * thumbnail loaded by Glide. Clicks are wired in onCreateViewHolder, so setOnItemClickListener
 * must be called before holders are created for the listener to receive the clicked view and its
 * position.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.lorverex.R;
import com.lorverex.entity.HomeBeanNew;

import java.util.List;

public class HomeViedoAdapter extends RecyclerView.Adapter<HomeViedoAdapter.ViewHolder> {
    private Context context;
    private List<HomeBeanNew.VideoListBean> data;


    public HomeViedoAdapter(Context context, List<HomeBeanNew.VideoListBean> data) {
        this.context = context;
        this.data = data;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public HomeViedoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homevideoadapter, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);

        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取点击时holder当前的position
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(HomeViedoAdapter.ViewHolder viewHolder, int position) {
        //绑定数据到itemview中
        viewHolder.tv_goodsname.setText(data.get(position).getVideo_title());
        // A view_times above 1000 is divided by 1000 in integer math and shown with "K", so 12345
        // gives "12K" while exactly 1000 stays "1000"; the count is then followed by "次观看".
        try {
            viewHolder.tv_goodsmemo.setText(data.get(position).getVideo_dur() + " · " +
                    (Integer.parseInt(data.get(position).getView_times()) > 1000 ? Integer.parseInt(data.get(position).getView_times()) / 1000 + "K" : Integer.parseInt(data.get(position).getView_times())) + "次观看");
        }catch (Exception e){
            // If view_times is null or not a whole number, parseInt throws and the line falls back
            // to the duration alone.
            viewHolder.tv_goodsmemo.setText(String.valueOf(data.get(position).getVideo_dur()));
        }
        // Loading and failure both show default_v; SIZE_ORIGINAL makes Glide load the thumbnail at
        // its source dimensions.
        Glide.with(context).load(data.get(position).getImg_path().toString()).
                apply(new RequestOptions()
                        .placeholder(R.drawable.default_v)//加载中默认显示图片
                        .error(R.drawable.default_v)).override(ViewTarget.SIZE_ORIGINAL, ViewTarget.SIZE_ORIGINAL).into(viewHolder.iv_img);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The listener is read only when holders are created, so setting it later affects only holders
     * inflated afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goodsname;
        TextView tv_goodsmemo;
        ImageView iv_img;

        public ViewHolder(View view) {
            super(view);
            tv_goodsname = view.findViewById(R.id.tv_goodsname);
            tv_goodsmemo = view.findViewById(R.id.tv_goodsmemo);
            iv_img = view.findViewById(R.id.iv_img);
        }
    }

    /**
     * Receives the whole item view and its layout position as read at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }


}
