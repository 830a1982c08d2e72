/*
 * Maps the inflated order-analysis row onto the typed fields of RvOrderAnalyzeListItemBinding and
 * tracks a pending rebind. mapBindings fills a 3-slot array: the root in slot 0, the name view in
 * slot 1 and the amount view in slot 2. The private constructor passes the slots in the
 * superclass's order and keeps the root privately. invalidateAll at the end of construction marks
 * one rebind pass, and executeBindings only clears that mark.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class RvOrderAnalyzeListItemBindingImpl extends RvOrderAnalyzeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The name view gets slot 1 and the amount view gets slot 2, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_analyze_item_name, 1);
        sViewsWithIds.put(R.id.tv_order_analyze_item_amount, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvOrderAnalyzeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvOrderAnalyzeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the amount view, goes first and bindings[1], the name view, second,
        // following the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.lorverex.widget.NumberTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, then setRootTag associates this binding with
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings. 0x1 replaces the all-ones start
        // value.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The binding pass only resets the flags, so hasPendingBindings is false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
