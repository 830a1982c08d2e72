/*
 * Concrete binding for the consumer-manager item. The constructor maps four id'd views plus the
 * root LinearLayout into a 5-slot array and casts them into the parent's fields. After that, it
 * tracks only whether a rebind is pending, through one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Use the <code>RvConsumerManagerListItemBinding::inflate</code> factory methods
 * to create new instances.
 */
public class RvConsumerManagerListItemBindingImpl extends RvConsumerManagerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Avatar takes slot 1, name 2, company 3 and phone 4. With slot 0 reserved for the root,
     * mapBindings needs 5 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.civ_avatar, 1);
        sViewsWithIds.put(R.id.tv_consumer_manager_item_company, 3);
        sViewsWithIds.put(R.id.tv_consumer_manager_item_name, 2);
        sViewsWithIds.put(R.id.tv_consumer_manager_item_phone, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RvConsumerManagerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvConsumerManagerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Company is passed before name, so slots 3 then 2 follow the parent's parameter order.
        // The table and these indexes must be edited together.
        super(bindingComponent, root, 0
            , (com.fionera.base.widget.CircleTextImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, since no variables or fields exist to track
                // separately.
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
