package com.lorverex.adapter.message;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.MessageDetailBean;
import com.lorverex.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Offline order messages. Each row has an unread dot and a time shown either as a clock time or as
 * a date.
 */
public class MessageOrderOfflineAdapter extends RecyclerView.Adapter<MessageOrderOfflineAdapter.ViewHolder> {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private Context context;
    private List<MessageDetailBean.MessageListBean> data;


    public MessageOrderOfflineAdapter(Context context, List<MessageDetailBean.MessageListBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avtivity_orderoffline, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached only if it was set before holders are created.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset on every bind so a recycled row always shows these.
        holder.tv_time.setVisibility(View.VISIBLE);
        holder.ll_title.setVisibility(View.VISIBLE);
        // The dot shows when the current user id from SPUtil, wrapped in commas, is not found in
        // read_member_id. A null field throws here.
        if (data.get(position).getRead_member_id().indexOf("," + SPUtil.getString("userId") + ",") == -1) {
            holder.tv_circle.setVisibility(View.VISIBLE);
        } else {
            holder.tv_circle.setVisibility(View.GONE);
        }
        holder.tv_title.setText(data.get(position).getMessage_title());
        holder.tv_order_time.setText(data.get(position).getOrder_date());
        holder.tv_order_goods.setText(data.get(position).getOrder_goods_info());
        holder.tv_order_paytype.setText(data.get(position).getPay_type());
        holder.tv_order_price.setText(data.get(position).getOrder_amount());
        // message_time is in seconds and is scaled to milliseconds. It must parse as a long, or
        // the bind throws NumberFormatException. Today's messages show HH:mm, older ones
        // yyyy-MM-dd.
        holder.tv_time.setText(data.get(position).isIs_today() ?
                sdfTime.format(new Date(Long.parseLong(data.get(position).getMessage_time()) * 1000L))
                : sdf.format(new Date(Long.parseLong(data.get(position).getMessage_time()) * 1000L)));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order_time;
        TextView tv_order_goods;
        TextView tv_order_paytype;
        TextView tv_order_price;
        TextView tv_title;
        TextView tv_price_unit;
        TextView tv_time;
        LinearLayout ll_title;
        TextView tv_circle;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_order_goods = itemView.findViewById(R.id.tv_order_goods);
            tv_order_paytype = itemView.findViewById(R.id.tv_order_paytype);
            tv_order_price = itemView.findViewById(R.id.tv_order_price);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price_unit = itemView.findViewById(R.id.tv_price_unit);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_title = itemView.findViewById(R.id.ll_title);
            tv_circle = itemView.findViewById(R.id.tv_circle);

        }
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Width of one of two columns after 70dp is taken off. At 1080px and density 3 this is (1080 -
     * 210) / 2 = 435.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int imageWidth = (int) (displayMetrics.widthPixels - 70 * displayMetrics.density) / 2;
        return imageWidth;
    }

}
