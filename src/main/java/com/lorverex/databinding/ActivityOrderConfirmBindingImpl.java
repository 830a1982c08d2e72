/*
 * Connects the order confirmation layout to the typed view fields of ActivityOrderConfirmBinding.
 * The public constructor has mapBindings walk the root view and fill an 18-slot array using
 * sViewsWithIds. The private constructor then casts each slot to its view type and hands the views
 * to the base class. The dirty flag records only whether a pass is pending, starting at 0x1 after
 * construction.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds the order confirmation layout by slot. It declares no variables, so binding only clears the
 * dirty flag.
 */
public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. Slot 0 is left for the root LinearLayout, so the ids take
        // slots 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_order_confirm_address_info, 1);
        sViewsWithIds.put(R.id.tv_order_confirm_address_name, 2);
        sViewsWithIds.put(R.id.tv_order_confirm_address_phone, 3);
        sViewsWithIds.put(R.id.tv_order_confirm_address_desc, 4);
        sViewsWithIds.put(R.id.ll_order_list_container, 5);
        sViewsWithIds.put(R.id.ll_order_confirm_count, 6);
        sViewsWithIds.put(R.id.tv_order_confirm_count_tips, 7);
        sViewsWithIds.put(R.id.et_order_confirm_count, 8);
        sViewsWithIds.put(R.id.et_order_confirm_count_unit, 9);
        sViewsWithIds.put(R.id.ll_order_confirm_remark, 10);
        sViewsWithIds.put(R.id.tv_order_confirm_remark_tips, 11);
        sViewsWithIds.put(R.id.et_order_confirm_remark, 12);
        sViewsWithIds.put(R.id.sw_setting_notification_switcher, 13);
        sViewsWithIds.put(R.id.ll_order_confirm_single_info, 14);
        sViewsWithIds.put(R.id.tv_order_confirm_single_sum, 15);
        sViewsWithIds.put(R.id.tv_order_confirm_sum, 16);
        sViewsWithIds.put(R.id.btn_order_confirm, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root plus the 17 ids. For example, R.id.btn_order_confirm lands in
        // slot 17 and becomes the Button passed first below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class constructor's order, not slot order. A view whose
        // type differs from its cast makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.fionera.base.widget.ShSwitchView) bindings[13]
            , (com.fionera.base.widget.DrawableTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.lorverex.widget.NumberTextView) bindings[15]
            , (com.lorverex.widget.NumberTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag below records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point. This call
        // sets it to 0x1 and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this binding's lock: here, in
        // hasPendingBindings and in executeBindings.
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
        // The layout declares no variables, so nothing is stored and every id is answered with
        // true.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
