/*
 * Maps the inflated recommend-card view tree onto the typed fields of
 * RvHomeRecommendItemCardBinding and tracks whether a rebind is pending. mapBindings collects the
 * root plus ten views with IDs into an 11-slot array. The private constructor reorders those slots
 * into the superclass's field-name parameter order. invalidateAll at the end of construction sets
 * one dirty bit and requests a rebind. executeBindings later just clears that bit, since no
 * variables or observed fields exist.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class RvHomeRecommendItemCardBindingImpl extends RvHomeRecommendItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table used by mapBindings, with slot 0 reserved for the root. For example,
        // R.id.tv_storage_name gets slot 8, and bindings[8] becomes the last constructor argument,
        // tvStorageName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_recommend_preview, 1);
        sViewsWithIds.put(R.id.tv_home_recommend_name, 2);
        sViewsWithIds.put(R.id.ll_home_recommend_level, 3);
        sViewsWithIds.put(R.id.tv_home_recommend_level, 4);
        sViewsWithIds.put(R.id.tv_home_recommend_size, 5);
        sViewsWithIds.put(R.id.tv_home_recommend_price_prefix, 6);
        sViewsWithIds.put(R.id.tv_home_recommend_price, 7);
        sViewsWithIds.put(R.id.tv_storage_name, 8);
        sViewsWithIds.put(R.id.tv_home_recommend_sold_desc, 9);
        sViewsWithIds.put(R.id.iv_home_recommend_offline, 10);
    }

    public RvHomeRecommendItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvHomeRecommendItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. The first is
        // ivHomeRecommendOffline from slot 10, the fourth is rlAll from slot 0, and the last is
        // tvStorageName from slot 8. Swapping two positions would put a view into the wrong field,
        // or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.fionera.base.widget.FlexibleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lorverex.widget.NumberTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.lorverex.widget.NumberTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.lorverex.widget.NumberTextView) bindings[5]
            , (com.fionera.base.widget.DrawableTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the root's plain tag, which mapBindings has already consumed, before setRootTag
        // links this binding to the root.
        this.rlAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes consistent with hasPendingBindings and executeBindings. The
        // value 0x1 replaces the all-ones initial value during construction.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id and value give true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass. After it, hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
