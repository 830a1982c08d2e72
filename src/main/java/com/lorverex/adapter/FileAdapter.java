package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.SystemMessageBean;
import com.lorverex.util.UserInfoUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shows system messages with an unread dot, the message body and a time label.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
    private Context mContext;
    private List<SystemMessageBean.MessageListBean> goodsCommonList;

    /**
     * Messages from today show only the time of day. Older ones show the day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }
    public FileAdapter(Context context, List<SystemMessageBean.MessageListBean> data) {
        mContext = context;
        goodsCommonList = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SystemMessageBean.MessageListBean bean = goodsCommonList.get(position);
        // read_member_id is matched as a comma-separated list with the member id wrapped in
        // commas. For example, ",5,112," does not contain ",12,", so id 12 is not taken as read.
        if (!goodsCommonList.get(position).getRead_member_id().contains(","+ UserInfoUtil.getMemberId()+",")) {
            holder.tvCircle.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the text does not shift between
            // read and unread rows.
            holder.tvCircle.setVisibility(View.INVISIBLE);
        }
        if (bean != null) {
            try {
                holder.tvFileName.setText(bean.getMessage_body());
                // message_time is in seconds and Date takes milliseconds, hence the factor of
                // 1000. A non-numeric time throws, is caught, and leaves the time view with
                // whatever text it held before.
                holder.tvTime.setText(bean.isIs_today()?sdfTime.format(new Date(Long.parseLong(bean.getMessage_time()) * 1000)):sdf.format(new Date(Long.parseLong(bean.getMessage_time()) * 1000)));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        holder.clickDisposable = RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(v -> position)
                .subscribe(viewClickSubject::onNext);
    }

    @Override
    public int getItemCount() {
        return goodsCommonList.size();
    }


    /**
     * Completing the subject ends every subscriber, and no clicks are emitted after this.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        viewClickSubject.onComplete();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvCircle;
        TextView tvTime;
        TextView tvFileName;
        Disposable clickDisposable;

        Holder(View view) {
            super(view);
            tvCircle = view.findViewById(R.id.tv_circle);
            tvTime = view.findViewById(R.id.tv_time);
            tvFileName = view.findViewById(R.id.tv_file_name);
        }
    }
}
