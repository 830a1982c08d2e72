/*
 * Binds SystemMessageBean entries into rows. The seconds timestamp is formatted with one of two
 * formatters, chosen by the bean's is_today flag. The unread dot depends on whether the current
 * member id from UserInfoUtil appears in read_member_id. Pictures load with Glide and fall back to
 * the system message icon. This adapter attaches no click handling to the rows.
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
import com.lorverex.R;
import com.lorverex.entity.SystemMessageBean;
import com.lorverex.util.UserInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * System message rows: title, body, time (clock time for today, else the date) and an unread dot
 * while the member's id is not in read_member_id.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {
    private Context context;
    private List<SystemMessageBean.MessageListBean> data;
    /**
     * Neither formatter sets a time zone, so both use the device default. They are created once
     * per adapter and reused for every bind.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public SystemMessageAdapter(Context context, List<SystemMessageBean.MessageListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_message_all_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemMessageBean.MessageListBean bean = data.get(position);
        holder.tv_title.setText(bean.getMessage_title());
        holder.tv_body.setText(bean.getMessage_body());
        try {
            // The timestamp is in seconds, so it is scaled to milliseconds. For example,
            // "1700000000" becomes 1700000000000.
            Date date = new Date(Long.parseLong(bean.getMessage_time()) * 1000L);
            // The format depends only on the is_today flag, not on comparing the time with the
            // device clock.
            holder.tv_time.setText(bean.isIs_today() ? sdfTime.format(date) : sdf.format(date));
        } catch (Exception e) {
            holder.tv_time.setText("");
        }
        Glide.with(context).load(bean.getImg_path())
                .placeholder(R.drawable.ic_message_system)
                .error(R.drawable.ic_message_system)
                .into(holder.iv_preview);
        // The id must appear with a comma on each side, so read_member_id is matched as a list
        // like ",12,34,". For example, member 34 matches ",34," while member 3 does not. A null
        // list counts as unread.
        if (bean.getRead_member_id() == null || !bean.getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
            holder.tv_circle.setVisibility(View.VISIBLE);
        } else {
            holder.tv_circle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_title, tv_body, tv_circle;
        ImageView iv_preview;

        public ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            // Title and body are placed into the views these shared layout ids refer to.
            tv_title = view.findViewById(R.id.tv_wood_name);
            tv_body = view.findViewById(R.id.tv_orderNumber);
            tv_circle = view.findViewById(R.id.tv_circle);
            iv_preview = view.findViewById(R.id.iv_message_new_product_preview);
        }
    }
}
