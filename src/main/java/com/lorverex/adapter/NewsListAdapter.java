/*
 * Binds a list of news entries to RecyclerView rows, showing each entry's formatted time, title
 * and preview image, and turns row taps into item positions emitted on one shared subject. Each
 * bind disposes the holder's previous click subscription before subscribing again, so a recycled
 * row reports only its latest position. Detaching the adapter completes the subject.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvNewsListItemBinding;
import com.lorverex.entity.NewsBean;
import com.lorverex.util.ImageUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 功能介绍：资讯列表适配器
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.Holder> {

    /**
     * Callers listen here through getViewClickSubject; once completed it emits nothing more.
     */
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();
    private SimpleDateFormat sdf;
    private Context context;
    private List<NewsBean.NewsListBean> data;

    public NewsListAdapter(Context context, List<NewsBean.NewsListBean> data) {
        this.context = context;
        this.data = data;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rv_news_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // news_time is read as seconds since the epoch and multiplied by 1000 for Date's
        // milliseconds; a non-numeric string throws NumberFormatException.
        holder.rvNewsListItemBinding.tvNewsListTime.setText(sdf.format(new Date(Long.parseLong(data.get(position).getNews_time()) * 1000)));
        holder.rvNewsListItemBinding.tvNewsListName.setText(data.get(position).getNews_title());
        ImageUtil.loadImage(data.get(position).getNews_pic(), holder.rvNewsListItemBinding.ivNewsListPreview);
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        // throttleFirst passes the first tap and drops further taps for one second; position is
        // captured at bind time, so it can be stale if items shift without a rebind.
        holder.clickDisposable = RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> position)
                .subscribe(viewClickSubject::onNext);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // The subject is never recreated, so a reattached adapter emits no clicks.
        viewClickSubject.onComplete();
    }

    class Holder extends RecyclerView.ViewHolder {
        RvNewsListItemBinding rvNewsListItemBinding;
        /**
         * Held so the next bind can dispose the old subscription.
         */
        Disposable clickDisposable;

        Holder(@NonNull RvNewsListItemBinding rvNewsListItemBinding) {
            super(rvNewsListItemBinding.getRoot());
            this.rvNewsListItemBinding = rvNewsListItemBinding;
        }
    }
}
