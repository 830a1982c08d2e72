/*
 * Binds the login screen's views into typed fields. A static table gives each view with an id a
 * slot number. mapBindings fills an array by those slots once for each instance, and the private
 * constructor passes the slots up as typed views. The layout has no variables or observed fields,
 * so the rebind cycle only tracks a dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Every access to the
 * flag holds this object's monitor.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings resolves only plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its index in the bindings array; index 0 is kept for the root
     * view, so no id here may use it.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run 1 to 20 without gaps; adding a view means adding a slot here, raising the
        // count passed to mapBindings and adding the cast below.
        sViewsWithIds.put(R.id.login_top, 1);
        sViewsWithIds.put(R.id.ll_login, 2);
        sViewsWithIds.put(R.id.ll_num_tab, 3);
        sViewsWithIds.put(R.id.tv_tab1, 4);
        sViewsWithIds.put(R.id.tv_tabline1, 5);
        sViewsWithIds.put(R.id.ll_password_tab, 6);
        sViewsWithIds.put(R.id.tv_tab2, 7);
        sViewsWithIds.put(R.id.tv_tabline2, 8);
        sViewsWithIds.put(R.id.et_login_username, 9);
        sViewsWithIds.put(R.id.ll_password, 10);
        sViewsWithIds.put(R.id.et_login_password, 11);
        sViewsWithIds.put(R.id.ll_num, 12);
        sViewsWithIds.put(R.id.et_login_num, 13);
        sViewsWithIds.put(R.id.tv_getnum, 14);
        sViewsWithIds.put(R.id.tv_login, 15);
        sViewsWithIds.put(R.id.tv_login_num, 16);
        sViewsWithIds.put(R.id.tv_login_remember, 17);
        sViewsWithIds.put(R.id.tv_login_forget, 18);
        sViewsWithIds.put(R.id.tv_login_register, 19);
        sViewsWithIds.put(R.id.wx_image, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root's slot 0 plus the 20 ids registered above; a slot at or above this count
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange is never asked about a real field; each view
        // argument is read from the slot its id was given, e.g. bindings[13] holds the view whose
        // id is et_login_num.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (com.fionera.base.widget.DrawableTextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            );
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this root while the views were mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can later be found from the view.
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling never happens while the monitor is held.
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
        // Only clears the flag: with no expressions there is nothing to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
