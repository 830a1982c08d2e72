/*
 * Binds one rv_balance_list_item row. mapBindings returns six slots, the LinearLayout root at 0
 * and five TextViews at 1 to 5, and the constructor reorders those five into the base class
 * fields. invalidateAll, called last in the constructor, sets the one dirty bit under the
 * binding's lock and requests a rebind. The library runs that rebind through executeBindings only
 * while hasPendingBindings sees the bit set, and executeBindings then clears it.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds a balance order row. It declares no variables, so binding only clears the dirty flag.
 */
public class RvBalanceListItemBindingImpl extends RvBalanceListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run sn 1, tips 2, name 3, balance 4, remain 5; the constructor passes bindings[4]
        // first as tvBalanceItemBalance and bindings[1] fourth as tvBalanceItemSn.
        sViewsWithIds.put(R.id.tv_balance_item_sn, 1);
        sViewsWithIds.put(R.id.tv_balance_item_tips, 2);
        sViewsWithIds.put(R.id.tv_balance_item_name, 3);
        sViewsWithIds.put(R.id.tv_balance_item_balance, 4);
        sViewsWithIds.put(R.id.tv_balance_item_remain, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvBalanceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root's slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvBalanceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, since the binding observes no fields, as the 0 passed to
        // super states.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
