/*
 * Binds a list of sales contacts to RecyclerView rows showing an avatar, a name, a store and a
 * member name, and reports row clicks as positions through a PublishSubject. Avatars load through
 * Glide into a per-holder target that is cleared on each rebind, and click subscriptions are
 * likewise replaced on each bind. The subject is completed when the adapter is detached from its
 * RecyclerView, and it passes on no further clicks after that.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.databinding.RvConsumerManagerListItemBinding;
import com.lorverex.entity.ClientManagerBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConsumerManagerListAdapter extends RecyclerView.Adapter<ConsumerManagerListAdapter.ConsumerHolder> {

    private List<ClientManagerBean.SalesListBean> dataList;
    private Context context;

    /**
     * Emits clicked row positions. Because onDetachedFromRecyclerView completes it, attaching this
     * adapter again later produces no more click events through it.
     */
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    public ConsumerManagerListAdapter(Context context, List<ClientManagerBean.SalesListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ConsumerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvConsumerManagerListItemBinding consumerHolder = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rv_consumer_manager_list_item, parent, false);
        return new ConsumerHolder(consumerHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumerHolder holder, int position) {
        ClientManagerBean.SalesListBean salesListBean = dataList.get(position);
        // Cancels the request tied to this holder's previous target, so a slow load for an earlier
        // row cannot land in the recycled view. The image is then blanked until the new avatar
        // arrives.
        Glide.with(context).clear(holder.avatarTarget);
        holder.mRvConsumerManagerListItemBinding.civAvatar.setImageDrawable(null);
        // The avatar is requested at its original size rather than the view's size. The custom
        // target only sets the drawable on success, so the view stays blank when loading fails.
        holder.avatarTarget = Glide.with(context)
                .load(salesListBean.getMember_avatar())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        holder.mRvConsumerManagerListItemBinding.civAvatar.setImageDrawable(resource);
                    }
                });

        holder.mRvConsumerManagerListItemBinding.tvConsumerManagerItemName.setText(salesListBean.getMember_truename());
        holder.mRvConsumerManagerListItemBinding.tvConsumerManagerItemCompany.setText(salesListBean.getStore_name());
        holder.mRvConsumerManagerListItemBinding.tvConsumerManagerItemPhone.setText(salesListBean.getMember_name());
        // Disposes the previous bind's click stream so a recycled row reports only its new
        // position; clicks within one second of the first are dropped.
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
        return dataList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Completing the subject ends every downstream subscription. The per-holder click streams
        // remain, but the subject ignores their emissions once it has completed.
        viewClickSubject.onComplete();
    }

    class ConsumerHolder extends RecyclerView.ViewHolder {

        RvConsumerManagerListItemBinding mRvConsumerManagerListItemBinding;

        /**
         * Kept so the next bind can clear this holder's pending or finished avatar request.
         */
        SimpleTarget<Drawable> avatarTarget;
        Disposable clickDisposable;

        ConsumerHolder(@NonNull RvConsumerManagerListItemBinding mRvConsumerManagerListItemBinding) {
            super(mRvConsumerManagerListItemBinding.getRoot());
            this.mRvConsumerManagerListItemBinding = mRvConsumerManagerListItemBinding;
        }
    }
}
