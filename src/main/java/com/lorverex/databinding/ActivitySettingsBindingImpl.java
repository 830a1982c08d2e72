/*
 * Ties the settings layout's sixteen identified views to the fields of ActivitySettingsBinding.
 * mapBindings fills a 17-slot array from sViewsWithIds. The private constructor casts each slot
 * and passes the views in the base class's order, keeping the root LinearLayout in mboundView0.
 * The dirty flag is set to 0x1 during construction and returns to 0 after the first pass.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds the settings layout by slot. It declares no variables, so binding only clears the dirty
 * flag.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids run in slots 1 to 16, and slot 0 is the root. For example,
        // sw_setting_notification_switcher takes slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_setting_avatar, 1);
        sViewsWithIds.put(R.id.iv_user_info_user_avatar, 2);
        sViewsWithIds.put(R.id.tv_setting_account_info, 3);
        sViewsWithIds.put(R.id.tv_setting_company_info, 4);
        sViewsWithIds.put(R.id.tv_setting_address, 5);
        sViewsWithIds.put(R.id.tv_setting_account_security_password, 6);
        sViewsWithIds.put(R.id.tv_setting_account_settings_password, 7);
        sViewsWithIds.put(R.id.tv_setting_bind_wx, 8);
        sViewsWithIds.put(R.id.rl_setting_push_switch, 9);
        sViewsWithIds.put(R.id.sw_setting_notification_switcher, 10);
        sViewsWithIds.put(R.id.tv_setting_clear_image_cache, 11);
        sViewsWithIds.put(R.id.tv_setting_user_proposal, 12);
        sViewsWithIds.put(R.id.tv_setting_user_private, 13);
        sViewsWithIds.put(R.id.tv_setting_about_us, 14);
        sViewsWithIds.put(R.id.tv_setting_about_version, 15);
        sViewsWithIds.put(R.id.tv_setting_logout, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus 16 ids. R.id.iv_user_info_user_avatar sits in slot 2 and goes first
        // to the base, cast to CircleTextImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ActivitySettingsBinding's constructor, not the slots. A view in the
        // layout whose class differs from its cast makes this throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.fionera.base.widget.CircleTextImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.fionera.base.widget.ShSwitchView) bindings[10]
            , (com.fionera.base.widget.DrawableTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.fionera.base.widget.DrawableTextView) bindings[3]
            , (com.fionera.base.widget.DrawableTextView) bindings[6]
            , (com.fionera.base.widget.DrawableTextView) bindings[7]
            , (com.fionera.base.widget.DrawableTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.fionera.base.widget.DrawableTextView) bindings[11]
            , (com.fionera.base.widget.DrawableTextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.fionera.base.widget.DrawableTextView) bindings[13]
            , (com.fionera.base.widget.DrawableTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and asks for a first pass.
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
            // Any nonzero value means a pass is pending. After construction that holds until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the call keeps nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset remains to do, under the lock shared with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
