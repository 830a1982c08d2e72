/*
 * Concrete binding for activity_add_address. A static table gives eight view ids the slots 1 to 8,
 * mapBindings fills a nine-slot array from the root, and the constructor hands those slots to the
 * parent's fields. With no variables or observed fields, a binding pass only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings read or write that flag under the object's
 * lock.
 */
package com.lorverex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.fionera.base.widget.ShSwitchView;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds mboundView0, so the ids start at 1 and mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_address_add_user, 1);
        sViewsWithIds.put(R.id.et_address_add_phone, 2);
        sViewsWithIds.put(R.id.rl_address_province, 3);
        sViewsWithIds.put(R.id.tv_address_province, 4);
        sViewsWithIds.put(R.id.et_address_detail, 5);
        sViewsWithIds.put(R.id.rl_address_default, 6);
        sViewsWithIds.put(R.id.cb_address_default_check, 7);
        sViewsWithIds.put(R.id.tv_address_save, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, not the parameter order. cb_address_default_check got slot 7,
        // so bindings[7] is cast to ShSwitchView and passed first. The 0 declares no observed
        // fields.
        super(bindingComponent, root, 0
                , (com.fionera.base.widget.ShSwitchView) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the pass it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only bit used; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so the id and value are ignored and true comes back for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
