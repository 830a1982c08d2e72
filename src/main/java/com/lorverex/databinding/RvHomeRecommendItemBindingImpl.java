/*
 * Connects an inflated recommend-item view tree to typed view fields and keeps one dirty-flag word
 * that drives rebinding. The public constructor has mapBindings gather the root and ten views with
 * IDs into an 11-slot array. The private constructor casts each slot to its view type and hands it
 * to the superclass. Construction ends with invalidateAll, which leaves one rebind pass pending.
 * executeBindings only clears the flags, because setVariable stores nothing and onFieldChange
 * never reports a change.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class RvHomeRecommendItemBindingImpl extends RvHomeRecommendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so IDs
        // use slots 1 to 10 and mapBindings is asked for 11 slots. For example,
        // R.id.tv_home_recommend_price_unit goes to slot 8 and reaches the constructor as
        // bindings[8] cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_recommend_preview, 1);
        sViewsWithIds.put(R.id.tv_home_recommend_name, 2);
        sViewsWithIds.put(R.id.ll_home_recommend_level, 3);
        sViewsWithIds.put(R.id.tv_home_recommend_level, 4);
        sViewsWithIds.put(R.id.tv_home_recommend_size, 5);
        sViewsWithIds.put(R.id.tv_home_recommend_price_prefix, 6);
        sViewsWithIds.put(R.id.tv_home_recommend_price, 7);
        sViewsWithIds.put(R.id.tv_home_recommend_price_unit, 8);
        sViewsWithIds.put(R.id.tv_home_recommend_sold_desc, 9);
        sViewsWithIds.put(R.id.iv_home_recommend_offline, 10);
    }

    public RvHomeRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvHomeRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change. Each argument is picked by the slot that sViewsWithIds assigned to
        // its ID, so slot numbers and casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.fionera.base.widget.FlexibleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lorverex.widget.NumberTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.lorverex.widget.NumberTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.lorverex.widget.NumberTextView) bindings[5]
            , (com.fionera.base.widget.DrawableTextView) bindings[9]
            );
        // Clears the root's plain tag after mapBindings has read it, then setRootTag records this
        // binding on the root view.
        this.rlAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against hasPendingBindings and executeBindings running on
        // other threads. Setting only bit 0 also replaces the all-ones start value during
        // construction.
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
        // No variable is kept, so any id and any value give true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets every flag under the same lock hasPendingBindings uses, so hasPendingBindings
        // reports false until invalidateAll runs again. No view is written in this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
