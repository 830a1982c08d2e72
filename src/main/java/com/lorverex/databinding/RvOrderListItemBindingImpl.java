/*
 * Binds one rv_order_list_item row. mapBindings fills eleven slots, the LinearLayout root at 0 and
 * ten id views, which the constructor casts and passes to the base class in alphabetical field
 * order. It then tags the root with this binding and calls invalidateAll, setting the dirty bit
 * and asking for a rebind. executeBindings clears the bit on that rebind and writes nothing, and
 * hasPendingBindings reads the bit under the same lock.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds an order row. It declares no variables, so binding only clears the dirty flag.
 */
public class RvOrderListItemBindingImpl extends RvOrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 10 in the listed order after the root's 0, hence the count of 11
        // below; a new id needs slot 11 and a count of 12.
        sViewsWithIds.put(R.id.iv_order_item_shop_avatar, 1);
        sViewsWithIds.put(R.id.tv_order_item_store_name, 2);
        sViewsWithIds.put(R.id.tv_order_item_status, 3);
        sViewsWithIds.put(R.id.ll_order_goods_container, 4);
        sViewsWithIds.put(R.id.tv_cgy, 5);
        sViewsWithIds.put(R.id.tv_order_goods_single_count, 6);
        sViewsWithIds.put(R.id.tv_order_goods_single_sum, 7);
        sViewsWithIds.put(R.id.ll_order_operation_layout, 8);
        sViewsWithIds.put(R.id.fl_order_operation1, 9);
        sViewsWithIds.put(R.id.fl_order_operation2, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvOrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fl_order_operation1 (slot 9) goes first and fl_order_operation2 (slot 10) second, while
        // the store name in slot 2 comes last. A view of another class under any of these ids
        // fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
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
        // Returns false for every change; with 0 observed fields, nothing can mark the binding
        // dirty this way.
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
