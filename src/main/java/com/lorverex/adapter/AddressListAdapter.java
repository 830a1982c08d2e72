/*
 * Shows saved addresses as data-bound rows. Clicks on a row's default toggle, its delete view and
 * the whole row are each throttled to one per second and sent as the row position into one of
 * three PublishSubjects, which callers reach through the getters. The manage-mode flag is read
 * only while binding and decides whether the action views are shown. Detaching the adapter from
 * its RecyclerView completes all three subjects.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvAddressItemBinding;
import com.lorverex.entity.AddressBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressHolder> {

    private Context context;
    private List<AddressBean.AddressListEntity> data;
    private PublishSubject<Integer> viewClickSubject;
    private PublishSubject<Integer> deleteClickSubject;
    private PublishSubject<Integer> setDefaultClickSubject;
    /**
     * Read only in onBindViewHolder, and setManageMode does not notify the adapter, so rows
     * already on screen keep their old look until they are bound again.
     */
    private boolean isManageMode;

    public AddressListAdapter(Context context, List<AddressBean.AddressListEntity> data) {
        this.viewClickSubject = PublishSubject.create();
        this.deleteClickSubject = PublishSubject.create();
        this.setDefaultClickSubject = PublishSubject.create();
        this.context = context;
        this.data = data;
    }



    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    public PublishSubject<Integer> getDeleteClickSubject() {
        return deleteClickSubject;
    }

    public PublishSubject<Integer> getSetDefaultClickSubject() {
        return setDefaultClickSubject;
    }

    public boolean isManageMode() {
        return isManageMode;
    }

    public void setManageMode(boolean manageMode) {
        isManageMode = manageMode;
    }

    @Override@NonNull
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RvAddressItemBinding mRvAddressItemBinding=DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.rv_address_item,parent,false);
        return new AddressHolder(mRvAddressItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        if (isManageMode) {
            holder.mRvAddItemBinding.tvAddressDefault.setVisibility(View.VISIBLE);
            holder.mRvAddItemBinding.tvAddressEdit.setVisibility(View.VISIBLE);
            holder.mRvAddItemBinding.tvAddressDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mRvAddItemBinding.tvAddressDefault.setVisibility(View.GONE);
            holder.mRvAddItemBinding.tvAddressEdit.setVisibility(View.GONE);
            holder.mRvAddItemBinding.tvAddressDelete.setVisibility(View.GONE);
        }
        // The first row always gets a visible default toggle, even outside manage mode. Its
        // selected state is replaced a few lines later by the is_default check, so only the
        // visibility set here lasts.
        if (position == 0) {
            holder.mRvAddItemBinding.tvAddressDefault.setVisibility(View.VISIBLE);
            holder.mRvAddItemBinding.tvAddressDefault.setSelected(true);
        } else {
            holder.mRvAddItemBinding.tvAddressDefault.setSelected(false);
        }
        AddressBean.AddressListEntity entity = data.get(position);
        holder.mRvAddItemBinding.tvAddressUserName.setText(entity.getTrue_name());
        holder.mRvAddItemBinding.tvAddressPhone.setText(entity.getMob_phone());
        // Area and street address go on two lines. The Locale only affects formatting, and "%s" is
        // not locale-sensitive.
        holder.mRvAddItemBinding.tvAddressName.setText(String.format(Locale.CHINA, "%s\n%s", entity.getArea_info(),entity.getAddress()));
        // Selected only when is_default is exactly "1". Any other value, or null, clears the
        // selection.
        holder.mRvAddItemBinding.tvAddressDefault.setSelected(TextUtils.equals("1", entity.getIs_default()));
        // Disposes the subscriptions from the holder's previous bind. Without this, a recycled
        // holder would send events for both its old and its new position.
        holder.clickDisposables.clear();
        // Each stream emits the position captured at bind time, not the holder's current adapter
        // position.
        holder.clickDisposables.add(RxView.clicks(holder.mRvAddItemBinding.tvAddressDefault).throttleFirst(1, TimeUnit.SECONDS).map(o -> position).subscribe(setDefaultClickSubject::onNext));
        holder.clickDisposables.add(RxView.clicks(holder.mRvAddItemBinding.tvAddressDelete).throttleFirst(1, TimeUnit.SECONDS).map(o -> position).subscribe(deleteClickSubject::onNext));
        holder.clickDisposables.add(RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).map(o -> position).subscribe(viewClickSubject::onNext));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // A completed PublishSubject ignores later onNext calls. If the same adapter is attached
        // again, clicks reach no subscriber.
        viewClickSubject.onComplete();
        deleteClickSubject.onComplete();
        setDefaultClickSubject.onComplete();
    }

    class AddressHolder extends RecyclerView.ViewHolder {

        RvAddressItemBinding mRvAddItemBinding;
        /**
         * Owned by the holder and holds the three click subscriptions from its latest bind.
         */
        final CompositeDisposable clickDisposables = new CompositeDisposable();
        AddressHolder(RvAddressItemBinding mRvAddressItemBinding) {
            super(mRvAddressItemBinding.getRoot());
            this.mRvAddItemBinding=mRvAddressItemBinding;
        }

    }
}
