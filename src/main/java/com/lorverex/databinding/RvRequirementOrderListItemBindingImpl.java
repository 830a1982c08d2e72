/*
 * Implements the binding for the requirement-order list item, which holds no data variables. The
 * constructor maps the view tree once, hands the eleven views that have ids to the parent class by
 * array index, and then marks the binding dirty. Because nothing is bound, setVariable stores
 * nothing, onFieldChange never reports a change, and executeBindings only clears the dirty flag.
 * mDirtyFlags is read and written while holding the instance lock, so hasPendingBindings and
 * executeBindings agree on its value.
 */
package com.lorverex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.CircleTextImageView;
import com.fionera.base.widget.DrawableTextView;

public class RvRequirementOrderListItemBindingImpl extends RvRequirementOrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_requirement_order_item_shop_avatar, 1);
        sViewsWithIds.put(R.id.tv_requirement_order_item_store_name, 2);
        sViewsWithIds.put(R.id.tv_requirement_order_item_status, 3);
        sViewsWithIds.put(R.id.ll_requirement_order_goods_container, 4);
        sViewsWithIds.put(R.id.ll_requirement_order_seller, 5);
        sViewsWithIds.put(R.id.tv_requirement_order_goods_single_count, 6);
        sViewsWithIds.put(R.id.tv_requirement_order_goods_single_sum, 7);
        sViewsWithIds.put(R.id.ll_requirement_order_operation_layout, 8);
        sViewsWithIds.put(R.id.fl_requirement_order_operation_1, 9);
        sViewsWithIds.put(R.id.tv_requirement_order_lighting, 10);
        sViewsWithIds.put(R.id.fl_requirement_order_operation_2, 11);
    }

    /**
     * Root view, held at bindings index 0. It has no entry in sViewsWithIds, so mapBindings places
     * it by position rather than by id.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 12 is the length of the bindings array: slot 0 holds the root, and slots 1 to 11 are the
     * ones listed in sViewsWithIds.
     */
    public RvRequirementOrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RvRequirementOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds assigned to that id, so an index changed in
        // one place must be changed in the other. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[11]
            , (CircleTextImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (NumberTextView) bindings[6]
            , (NumberTextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (DrawableTextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which will later call executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Reports success for every id, even though no variable is stored.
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

    /**
     * Starts with all 64 bits set, so hasPendingBindings returns true even before invalidateAll
     * reduces the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
