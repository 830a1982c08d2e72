/*
 * Shows buyers as rows with a real name, an account name and an avatar. The inflater is built once
 * from the constructor's context and reused for every row, and each holder keeps its data binding
 * so a bind writes into the views directly. The list passed in is kept by reference, so changes
 * the caller makes show up only after the adapter is notified.
 */
package com.lorverex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.databinding.RvPeopleManageListItemBinding;
import com.lorverex.entity.BuyerManagerBean;

import java.util.ArrayList;
import java.util.List;

public class BuyerManagerAdapter extends RecyclerView.Adapter<BuyerManagerAdapter.BuyerManagerHolder> {

    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The empty ArrayList is replaced by the constructor argument, so the adapter holds the
     * caller's list and a null argument makes getItemCount throw.
     */
    private List<BuyerManagerBean.BuyerListBean> buyerList = new ArrayList<>();

    public BuyerManagerAdapter(Context context, List<BuyerManagerBean.BuyerListBean> buyerList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.buyerList = buyerList;
    }

    @Override
    public BuyerManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RvPeopleManageListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.rv_people_manage_list_item,
                parent, false);
        return new BuyerManagerHolder(binding);
    }

    /**
     * Suppresses the lint warning about the ignored return value of the Glide request chain.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final BuyerManagerHolder holder, final int position) {
        // member_truename goes into the name field and member_name into the phone field.
        BuyerManagerBean.BuyerListBean buyer = buyerList.get(position);
        holder.mRvPeopleManageListItemBinding.tvPeopleManagerItemName.setText(buyer.getMember_truename());
        holder.mRvPeopleManageListItemBinding.tvPeopleManagerItemPhone.setText(buyer.getMember_name());
        // The avatar loads at its original pixel size rather than the view's size. It is loaded
        // straight into the holder's view, so a pending load for an earlier row is replaced and
        // the view is cleared while loading or on failure.
        Glide.with(context)
                .load(buyer.getMember_avatar())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.mRvPeopleManageListItemBinding.ctivAvatar);
    }

    @Override
    public int getItemCount() {
        return buyerList.size();
    }


    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    class BuyerManagerHolder extends RecyclerView.ViewHolder {

        RvPeopleManageListItemBinding mRvPeopleManageListItemBinding;

        public BuyerManagerHolder(RvPeopleManageListItemBinding rvPeopleManageListItemBinding) {
            super(rvPeopleManageListItemBinding.getRoot());
            this.mRvPeopleManageListItemBinding = rvPeopleManageListItemBinding;
        }
    }


}
