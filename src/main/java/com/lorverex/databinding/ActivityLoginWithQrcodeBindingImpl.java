/*
 * Finds the QR-code login screen's views and fills the parent's typed fields with them. The static
 * table gives each id a slot, mapBindings fills a 10-slot array from the view tree, and the
 * private constructor casts each slot to its view type. With no variables, the rebind cycle only
 * sets and clears one dirty flag under this object's monitor.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class ActivityLoginWithQrcodeBindingImpl extends ActivityLoginWithQrcodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids take slots 1 to 9 in a row; slot 0 is the root, which makes ten slots in all.
        sViewsWithIds.put(R.id.background_iv, 1);
        sViewsWithIds.put(R.id.ll_user_info_my_head, 2);
        sViewsWithIds.put(R.id.rl_user_info_my_info, 3);
        sViewsWithIds.put(R.id.iv_user_info_user_avator, 4);
        sViewsWithIds.put(R.id.tv_user_info_username, 5);
        sViewsWithIds.put(R.id.tv_user_info_member_level, 6);
        sViewsWithIds.put(R.id.iv_login_with_code_back, 7);
        sViewsWithIds.put(R.id.et_login_with_code_password, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginWithQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root's slot plus nine ids; the count must grow whenever an id is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from its id's slot, e.g. background_iv was put at 1, so
        // bindings[1] is cast to CustomImageView and passed first.
        super(bindingComponent, root, 0
            , (com.lorverex.widget.CustomImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (com.lorverex.widget.CustomImageView) bindings[7]
            , (com.fionera.base.widget.CircleTextImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.fionera.base.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used to find the root while mapping, then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules the first rebind once the fields are ready.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings take to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though nothing is stored, as the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
