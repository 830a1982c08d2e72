package com.lorverex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.SystemMessageBean;
import com.lorverex.util.SPUtil;
import com.lorverex.widget.badgeview.BGABadgeImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAllAdapter extends RecyclerView.Adapter<MessageAllAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<SystemMessageBean.MessageListBean> data;
    private SimpleDateFormat sdf=new SimpleDateFormat ( "yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime=new SimpleDateFormat ( "HH:mm",Locale.CHINA);
    public int getImageWidth(){
        WindowManager wm = (WindowManager) context.getSystemService ( Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics ( );
        wm.getDefaultDisplay ( ).getMetrics ( dm );

        float density = dm.density;        // 屏幕密度
        int width = (int) (dm.widthPixels-70*density)/2;// 宽度
        return width;
    }
    public MessageAllAdapter(Context context1, List<SystemMessageBean.MessageListBean> data) {
        this.context =context1;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_message_all_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        //开始添加点击监听事件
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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SystemMessageBean.MessageListBean bean = data.get(position);
        if (bean!=null){
            try {
                holder.tvBody.setText(bean.getMessage_body());
                holder.tv_wood_name.setText(bean.getMessage_title());
                holder.tvTime.setText(bean.isIs_today() ?sdfTime.format(new Date(Long.parseLong(bean.getMessage_time())*1000L))
                        :sdf.format(new Date(Long.parseLong(bean.getMessage_time())*1000L)));

                Glide.with(context).load(bean.getImg_path())
                        .dontAnimate()
                        .placeholder(R.drawable.iv_default)
                        .override ( Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL )
                        .into(holder.badgeImageView);
                if (bean.getRead_member_id().indexOf("," + SPUtil.getString("userId") + ",")==-1){
                    holder.tv_circle.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_circle.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime,tv_wood_name,tvBody, tv_circle;
        BGABadgeImageView badgeImageView;

        public ViewHolder(View view) {
            super(view);
            tvTime  = (TextView)view.findViewById(R.id.tv_time);
            tv_wood_name =(TextView)view.findViewById(R.id.tv_wood_name);
            tvBody=(TextView)view.findViewById(R.id.tv_orderNumber);
            badgeImageView = (BGABadgeImageView) view.findViewById(R.id.iv_message_new_product_preview);
            tv_circle=view.findViewById(R.id.tv_circle);
        }

    }
}
