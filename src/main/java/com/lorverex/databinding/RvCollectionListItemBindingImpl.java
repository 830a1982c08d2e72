/*
 * Connects a list item layout's views to typed fields through an 11-slot array. A static table
 * gives each view id a slot, and the constructor fills the array from the inflated tree and passes
 * the slots to the parent in field order. The item has no variables or observed fields, so binding
 * state is a single dirty flag. Construction and invalidateAll set the flag and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Use the <code>RvCollectionListItemBinding::inflate</code> factory methods
 * to create new instances.
 */
public class RvCollectionListItemBindingImpl extends RvCollectionListItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is taken by the root,
     * and the highest slot is 10, which is why mapBindings is asked for 11 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_collection_item_select, 9);
        sViewsWithIds.put(R.id.iv_collection_item_offline, 10);
        sViewsWithIds.put(R.id.iv_collection_item_preview, 1);
        sViewsWithIds.put(R.id.tv_collection_item_level, 3);
        sViewsWithIds.put(R.id.tv_collection_item_name, 2);
        sViewsWithIds.put(R.id.tv_collection_item_price, 6);
        sViewsWithIds.put(R.id.tv_collection_item_price_prefix, 5);
        sViewsWithIds.put(R.id.tv_collection_item_size, 4);
        sViewsWithIds.put(R.id.tv_collection_item_sold_desc, 8);
        sViewsWithIds.put(R.id.tv_storage_name, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RvCollectionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array holding each view at its table
        // slot, which the private constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvCollectionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: the first argument is
        // slot 9 (the select checkbox id) and the preview is slot 1. Changing a slot here without
        // changing the table hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.fionera.base.widget.FlexibleImageView) bindings[1]
            , (com.lorverex.widget.NumberTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.lorverex.widget.NumberTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.lorverex.widget.NumberTextView) bindings[4]
            , (com.fionera.base.widget.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root is not in the id table; mapBindings always places it at slot 0.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind is pending as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this binding sets.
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

    /**
     * Returns true for any id and stores nothing.
     */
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
