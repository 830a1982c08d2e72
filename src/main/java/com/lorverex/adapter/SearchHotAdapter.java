/*
 * Shows hot search terms as a list of text items and forwards taps as item positions through a
 * PublishSubject that callers subscribe to via getViewClickSubject. Each bind replaces the
 * holder's single click subscription.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.ItemSearchHotBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索热词Adapter
 */
public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.MyHolder> {
    private List<String> list;
    private Context context;
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();

    public SearchHotAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchHotBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_hot, parent, false);
        return new MyHolder(bind);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.itemSearchHotBinding.tvContent.setText(list.get(position).toString());
        // Disposing the previous subscription before subscribing again keeps a recycled holder
        // from emitting both its old and its new position on one tap.
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        // throttleFirst lets the first tap through and ignores repeats on this item for one
        // second; the emitted value is the position captured at this bind.
        holder.clickDisposable = RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).map(v -> position).subscribe(viewClickSubject::onNext);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ItemSearchHotBinding itemSearchHotBinding;
        /**
         * Null until the first bind; afterwards the subscription made by the most recent bind.
         */
        Disposable clickDisposable;

        public MyHolder(ItemSearchHotBinding itemSearchHotBinding) {
            super(itemSearchHotBinding.getRoot());
            this.itemSearchHotBinding = itemSearchHotBinding;
        }
    }
}
