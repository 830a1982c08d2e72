/*
 * Builds the binding for activity_requirement_detail. A static table assigns each child view id a
 * slot from 1 to 11, mapBindings fills a 12-slot array from the inflated tree, and the private
 * constructor passes those slots to the parent's fields while keeping slot 0, the top
 * LinearLayout, for itself. The class declares no variables and observes no fields, so mDirtyFlags
 * only records whether a rebind is pending; executeBindings clears it without touching any view.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorverex.R;

public class ActivityRequirementDetailBindingImpl extends ActivityRequirementDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the top view, so child slots start at 1, and the array size 12 is
        // the highest slot plus one. Example: btn_requirement_detail_save maps to 11 and ends up
        // as bindings[11], cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_requirement_detail_choose_type, 1);
        sViewsWithIds.put(R.id.tv_requirement_detail_choose_type, 2);
        sViewsWithIds.put(R.id.et_requirement_detail_level, 3);
        sViewsWithIds.put(R.id.ll_requirement_detail_choose_size, 4);
        sViewsWithIds.put(R.id.tv_requirement_detail_choose_size, 5);
        sViewsWithIds.put(R.id.et_requirement_detail_count, 6);
        sViewsWithIds.put(R.id.rv_requirement_recycler_view, 7);
        sViewsWithIds.put(R.id.rv_requirement_recycler_view_photo, 8);
        sViewsWithIds.put(R.id.et_requirement_detail_remark, 9);
        sViewsWithIds.put(R.id.tv_edtnum, 10);
        sViewsWithIds.put(R.id.btn_requirement_detail_save, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRequirementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and puts each matched view into the
        // array at its table slot; sIncludes is null because this layout pulls in no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRequirementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order: the first
        // parameter, the Button, is slot 11, and the second, the count EditText, is slot 6.
        // Reordering either list without the other would cast a view to the wrong type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the top view, and setRootTag then records this binding on root, so the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, so hasPendingBindings
        // reports true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses, and any nonzero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers hold, so a flag set on another
        // thread is seen here.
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
        // Only resets the flags under the lock; with no variables declared, there is no view value
        // to push.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
