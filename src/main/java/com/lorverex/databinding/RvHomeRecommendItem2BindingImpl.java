/*
 * Concrete binding for the second recommend-item layout. It maps 13 id'd views plus the root into
 * a 14-slot array, casts them into the parent's fields in parameter order, and then reduces
 * binding state to one dirty flag. Unlike the other implementations here, it keeps no private
 * rootLayout, because the root is the parent's rlAll field.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Use the <code>RvHomeRecommendItem2Binding::inflate</code> factory methods
 * to create new instances.
 */
public class RvHomeRecommendItem2BindingImpl extends RvHomeRecommendItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids fill slots 1 to 13 in no parameter order; for example, price_unit is 12 and
     * price_unit2 is 11. Slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_home_recommend_offline, 13);
        sViewsWithIds.put(R.id.iv_home_recommend_preview, 1);
        sViewsWithIds.put(R.id.ll_home_recommend_level, 3);
        sViewsWithIds.put(R.id.tv_home_recommend_level, 4);
        sViewsWithIds.put(R.id.tv_home_recommend_name, 2);
        sViewsWithIds.put(R.id.tv_home_recommend_price, 7);
        sViewsWithIds.put(R.id.tv_home_recommend_price2, 8);
        sViewsWithIds.put(R.id.tv_home_recommend_price_prefix, 6);
        sViewsWithIds.put(R.id.tv_home_recommend_price_unit, 12);
        sViewsWithIds.put(R.id.tv_home_recommend_price_unit2, 11);
        sViewsWithIds.put(R.id.tv_home_recommend_size, 5);
        sViewsWithIds.put(R.id.tv_home_recommend_sold_desc, 10);
        sViewsWithIds.put(R.id.tv_storage_name, 9);
    }

    public RvHomeRecommendItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RvHomeRecommendItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlAll receives bindings[0], the root. Each other index must match its id in the table
        // above, or a field gets the wrong view or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (com.fionera.base.widget.FlexibleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lorverex.widget.NumberTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.lorverex.widget.NumberTextView) bindings[7]
            , (com.lorverex.widget.NumberTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.lorverex.widget.NumberTextView) bindings[5]
            , (com.fionera.base.widget.DrawableTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The tag is cleared through rlAll, the root, before setRootTag stores this binding on it.
        this.rlAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit marks that a rebind is due; requestRebind schedules it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
