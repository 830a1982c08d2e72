/*
 * Shows a list of favorite goods in a RecyclerView, with an edit mode in which each row shows a
 * selection checkbox. The checkbox follows the entity's checked flag. Each row is bound from the
 * shared data list, and row clicks go out as positions through a PublishSubject that callers
 * subscribe to. Selection state lives on the entities, so isAllSelected, selectAll and
 * findSelectedPosition read and write the same flags that binding draws. After changing edit mode
 * or selection, the caller must refresh the adapter for the rows to follow.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvCollectionListItemBinding;
import com.lorverex.entity.CollectionBean;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.SPUtil;
import com.fionera.base.util.DisplayUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CollectionsListAdapter extends RecyclerView.Adapter<CollectionsListAdapter.MyHolder> {

    /**
     * Held by reference from the constructor, so callers that change this list must notify the
     * adapter themselves.
     */
    private List<CollectionBean.FavoritesListEntity> data;
    private Context mContext;
    /**
     * When false, binding hides the checkbox and resets each bound entity's checked flag; the
     * setter only records the flag and does not redraw any row.
     */
    private boolean isEditMode;

    /**
     * Emits the adapter position of a clicked row; this adapter never completes it, so subscribers
     * stay subscribed until they dispose.
     */
    private PublishSubject<Integer> viewClickSubject = PublishSubject.create();

    public PublishSubject<Integer> getViewClickSubject() {
        return viewClickSubject;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public CollectionsListAdapter(Context context, List<CollectionBean.FavoritesListEntity> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvCollectionListItemBinding collectionListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rv_collection_list_item, parent, false);
        return new MyHolder(collectionListItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Leaving edit mode writes false back into the entity, so every row bound outside edit
        // mode starts unselected when edit mode is turned on again.
        if (!isEditMode) {
            holder.mRvCollectionListItemBinding.cbCollectionItemSelect.setSelected(false);
            data.get(position).setChecked(false);
            holder.mRvCollectionListItemBinding.cbCollectionItemSelect.setVisibility(View.GONE);
        } else {
            holder.mRvCollectionListItemBinding.cbCollectionItemSelect.setVisibility(View.VISIBLE);
        }
        CollectionBean.FavoritesListEntity favoritesListEntity = data.get(position);
        holder.mRvCollectionListItemBinding.cbCollectionItemSelect.setSelected(favoritesListEntity.isChecked());
        // Checked rows are drawn slightly translucent (alpha 0.85) as well as showing the checkbox
        // state.
        if (favoritesListEntity.isChecked()) {
            holder.itemView.setAlpha(0.85f);
        } else {
            holder.itemView.setAlpha(1);
        }
        // Styled placeholder built by DisplayUtil from a fixed two-character string; it is shown
        // below whenever the price is empty or "0".
        SpannableString str = DisplayUtil.changeTextSize("面议", 16, true, 0, 2);

        ImageUtil.loadImage(favoritesListEntity.getGoods_image_url(), holder.mRvCollectionListItemBinding.ivCollectionItemPreview);
        holder.mRvCollectionListItemBinding.tvCollectionItemName.setText(favoritesListEntity.getGoods_name());

        holder.mRvCollectionListItemBinding.tvCollectionItemLevel.setText(favoritesListEntity.getGrade_name());
        // Only an exact empty string hides the grade; a null grade leaves the view visible.
        if ("".equals(favoritesListEntity.getGrade_name())) {
            holder.mRvCollectionListItemBinding.tvCollectionItemLevel.setVisibility(View.GONE);
        } else {
            holder.mRvCollectionListItemBinding.tvCollectionItemLevel.setVisibility(View.VISIBLE);
        }

        // Dimensions are joined as length*width*height, e.g. 120, 60 and 2 give "120*60*2"; a null
        // part prints as "null".
        holder.mRvCollectionListItemBinding.tvCollectionItemSize.setText(String.format(Locale.CHINA, "%s*%s*%s", favoritesListEntity.getSize_length(), favoritesListEntity.getSize_width(), favoritesListEntity.getSize_height()));
        // When the stored is_limit value is "0", a non-empty price other than "0" is shown with
        // its prefix, and an empty or "0" price shows the placeholder with the prefix hidden.
        if ("0".equals(SPUtil.getString("is_limit"))) {
            if (!TextUtils.isEmpty(favoritesListEntity.getGoods_price())) {
                holder.mRvCollectionListItemBinding.tvCollectionItemPricePrefix.setVisibility(View.VISIBLE);
                if (!"0".equals(favoritesListEntity.getGoods_price())) {
                    holder.mRvCollectionListItemBinding.tvCollectionItemPrice.setText(favoritesListEntity.getGoods_price());
                } else {
                    holder.mRvCollectionListItemBinding.tvCollectionItemPrice.setText(str);
                    holder.mRvCollectionListItemBinding.tvCollectionItemPricePrefix.setVisibility(View.GONE);
                }
            } else {
                holder.mRvCollectionListItemBinding.tvCollectionItemPrice.setText(str);
                holder.mRvCollectionListItemBinding.tvCollectionItemPricePrefix.setVisibility(View.GONE);
            }
        } else {
            // For any other is_limit value, including a missing one, a fixed text takes the
            // price's place. Only items whose activity type is "t" fall back to the same price
            // rule as above.
            holder.mRvCollectionListItemBinding.tvCollectionItemPricePrefix.setVisibility(View.GONE);
            holder.mRvCollectionListItemBinding.tvCollectionItemPrice.setText("请认证后查看价格");
            if ("t".equals(favoritesListEntity.getActivity_type())) {
                if (!TextUtils.isEmpty(favoritesListEntity.getGoods_price())) {
                    holder.mRvCollectionListItemBinding.tvCollectionItemPricePrefix.setVisibility(View.VISIBLE);
                    if (!"0".equals(favoritesListEntity.getGoods_price())) {
                        holder.mRvCollectionListItemBinding.tvCollectionItemPrice.setText(favoritesListEntity.getGoods_price());
                    } else {
                        holder.mRvCollectionListItemBinding.tvCollectionItemPrice.setText(str);
                        holder.mRvCollectionListItemBinding.tvCollectionItemPricePrefix.setVisibility(View.GONE);
                    }
                } else {
                    holder.mRvCollectionListItemBinding.tvCollectionItemPrice.setText(str);
                    holder.mRvCollectionListItemBinding.tvCollectionItemPricePrefix.setVisibility(View.GONE);
                }
            }
        }

        holder.mRvCollectionListItemBinding.tvStorageName.setText(favoritesListEntity.getBrand_name());

        // The offline marker shows only when the goods state is exactly "0"; TextUtils.equals
        // treats a null state as not equal.
        holder.mRvCollectionListItemBinding.ivCollectionItemOffline.setVisibility(TextUtils.equals("0", favoritesListEntity.getGoods_state()) ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the subscription from its previous bind. Disposing it
        // first keeps one click stream per view, so a click never reports the old row's position.
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        // Clicks within one second of the first are dropped. The emitted value is the position
        // captured at bind time, so it stays correct only until the list changes without a rebind.
        holder.clickDisposable = RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(v -> position)
                .subscribe(viewClickSubject::onNext);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the item binding and the current click subscription, so each rebind can replace the
     * subscription.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        RvCollectionListItemBinding mRvCollectionListItemBinding;
        Disposable clickDisposable;

        MyHolder(@NonNull RvCollectionListItemBinding mRvCollectionListItemBinding) {
            super(mRvCollectionListItemBinding.getRoot());
            this.mRvCollectionListItemBinding = mRvCollectionListItemBinding;
        }
    }

    /**
     * 判断是否全选
     */
    public boolean isAllSelected() {
        // An empty list returns false; otherwise the loop stops at the first unchecked entry.
        if (data.size() != 0) {
            for (CollectionBean.FavoritesListEntity entity : data) {
                if (!entity.isChecked()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 全选和取消全选
     */
    public void selectAll(Boolean check) {
        // Only sets the entity flags; callers must notify the adapter to redraw the checkboxes.
        for (CollectionBean.FavoritesListEntity entity : data) {
            entity.setChecked(check);
        }
    }

    /**
     * 得到选中项的下标
     */
    public List<Integer> findSelectedPosition() {
        // Indices come back in ascending order, e.g. checked flags [true, false, true] give [0,
        // 2]. Removing entries at these indices in ascending order would shift the later ones.
        List<Integer> pos = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                pos.add(i);
            }
        }
        return pos;
    }
}
