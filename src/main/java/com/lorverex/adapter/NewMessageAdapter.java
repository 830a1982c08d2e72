package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.MessageListBean;
import com.lorverex.widget.badgeview.BGABadgeImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Message category list, one row per message type with icon, body text, time and unread badge.
 */
public class NewMessageAdapter extends RecyclerView.Adapter<NewMessageAdapter.ViewHolder> {

    private Context context;
    private List<MessageListBean.MessageListEntity> data;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public NewMessageAdapter(Context context, List<MessageListBean.MessageListEntity> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Click handling is wired here, so setOnItemClickListener must be called before holders are
     * created. Later calls do not reach existing holders.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmessage, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at click time, so it stays right after inserts or moves
                    // since binding.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The icon is chosen by exact type-name match. Names outside these six set no icon.
        if ("订单更新".equals(data.get(position).getMessage_type_name())) {
            holder.iv_new_message_order_update.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_message_order));
        } else if ("产品资讯".equals(data.get(position).getMessage_type_name())) {
            holder.iv_new_message_order_update.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_message_product));
        } else if ("系统消息".equals(data.get(position).getMessage_type_name())) {
            holder.iv_new_message_order_update.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_message_system));
        } else if ("数据报表".equals(data.get(position).getMessage_type_name())) {
            holder.iv_new_message_order_update.setImageDrawable(context.getResources().getDrawable(R.drawable.file));
        } else if ("降价通知".equals(data.get(position).getMessage_type_name())) {
            holder.iv_new_message_order_update.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_jjtz));
        } else if ("推荐信息".equals(data.get(position).getMessage_type_name())) {
            holder.iv_new_message_order_update.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tjxx));
        }
        // Only these two types show a title line.
        if ("产品资讯".equals(data.get(position).getMessage_type_name()) || "推荐信息".equals(data.get(position).getMessage_type_name())) {
            holder.tv_mtitle.setVisibility(View.VISIBLE);
            holder.tv_mtitle.setText(data.get(position).getMessage_title());
        } else {
            holder.tv_mtitle.setVisibility(View.GONE);
        }
        // An empty body shows the placeholder text.
        if ("".equals(data.get(position).getMessage_body())) {
            holder.tv_memo.setText("暂无此类消息");
        } else {
            holder.tv_memo.setText(data.get(position).getMessage_body());
        }
        holder.tv_title.setText(data.get(position).getMessage_type_name());
        // Time is in epoch seconds. An empty string is skipped because parsing it would throw.
        if (!"".equals(data.get(position).getMessage_time())) {
            holder.tv_time.setText(data.get(position).isIs_today() ? sdfTime.format(new Date(Long.parseLong(data.get(position).getMessage_time()) * 1000)) : sdf.format(new Date(Long.parseLong(data.get(position).getMessage_time()) * 1000)));
        }
        // The unread badge shows only when Message_result is true.
        if (data.get(position).isMessage_result()) {
            holder.tv_point_kf.setVisibility(View.VISIBLE);
            holder.tv_point_kf.setText(data.get(position).getMessage_count());
        } else {
            holder.tv_point_kf.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        BGABadgeImageView iv_new_message_order_update;
        TextView tv_title;
        TextView tv_time;
        TextView tv_memo;
        LinearLayout ll_boby;
        TextView tv_point_kf;
        TextView tv_mtitle;

        public ViewHolder(View view) {
            super(view);
            iv_new_message_order_update = view.findViewById(R.id.iv_new_message_order_update);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_memo = view.findViewById(R.id.tv_memo);
            ll_boby = view.findViewById(R.id.ll_boby);
            tv_point_kf = view.findViewById(R.id.tv_point_kf);
            tv_mtitle = view.findViewById(R.id.tv_mtitle);
        }
    }

    /**
     * Call this before the RecyclerView creates holders, since onCreateViewHolder reads it only
     * then.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private OnItemClickListener mOnItemClickListener;

}
