/*
 * Turns an inflated cart page into a FragmentCartBinding. mapBindings fills an eight-slot array,
 * with the root LinearLayout in slot 0 and each view listed in sViewsWithIds in its numbered slot.
 * The private constructor then casts those slots into the inherited fields. The layout has no
 * variables or observables, so invalidateAll and executeBindings only set and clear mDirtyFlags.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds the cart page by slot. It declares no variables, so binding only clears the dirty flag.
 */
public class FragmentCartBindingImpl extends FragmentCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 7 with no gaps, and slot 0 is kept for the root. The public
        // constructor must therefore ask mapBindings for 8 entries.
        sViewsWithIds.put(R.id.sr_cart_list, 1);
        sViewsWithIds.put(R.id.rv_cart_list, 2);
        sViewsWithIds.put(R.id.tv_cart_empty, 3);
        sViewsWithIds.put(R.id.tv_cart_select_all, 4);
        sViewsWithIds.put(R.id.tv_cart_sum, 5);
        sViewsWithIds.put(R.id.tv_cart_delete, 6);
        sViewsWithIds.put(R.id.tv_cart_settle, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 2
        // (rv_cart_list) goes first as the RecyclerView and slot 1 second as the
        // PtrClassicFrameLayout. The five TextViews come from slots 6, 3, 4, 7 and 5.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag string from the root once mapping is done. setRootTag then
        // attaches this binding to the root view.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the views needs writing, so a rebind only marks the binding clean. It
            // takes the same lock that invalidateAll uses to set the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
