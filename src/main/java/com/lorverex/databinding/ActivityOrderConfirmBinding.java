/*
 * Declares typed handles to the views of the activity_order_confirm layout and the static ways to
 * get a binding for it. inflate overloads inflate the layout through inflateInternal, and bind
 * overloads attach to a view tree that already exists and cast the shared ViewDataBinding.bind
 * result. Seventeen views reach the protected constructor from a concrete subclass and are kept in
 * final fields for the binding's lifetime. Forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.ShSwitchView;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOrderConfirm;
    @NonNull
    public final EditText etOrderConfirmCount;
    @NonNull
    public final TextView etOrderConfirmCountUnit;
    @NonNull
    public final EditText etOrderConfirmRemark;
    @NonNull
    public final RelativeLayout llOrderConfirmCount;
    @NonNull
    public final RelativeLayout llOrderConfirmRemark;
    @NonNull
    public final LinearLayout llOrderConfirmSingleInfo;
    @NonNull
    public final LinearLayout llOrderListContainer;
    @NonNull
    public final RelativeLayout rlOrderConfirmAddressInfo;
    @NonNull
    public final ShSwitchView swSettingNotificationSwitcher;
    @NonNull
    public final DrawableTextView tvOrderConfirmAddressDesc;
    @NonNull
    public final TextView tvOrderConfirmAddressName;
    @NonNull
    public final TextView tvOrderConfirmAddressPhone;
    @NonNull
    public final TextView tvOrderConfirmCountTips;
    @NonNull
    public final TextView tvOrderConfirmRemarkTips;
    @NonNull
    public final NumberTextView tvOrderConfirmSingleSum;
    @NonNull
    public final NumberTextView tvOrderConfirmSum;

    /**
     * Stores seventeen views in the order the fields are declared. Seven parameters are TextView,
     * three RelativeLayout, two LinearLayout, two EditText and two NumberTextView. Within each of
     * these types an argument passed in the wrong place compiles and fills the wrong field.
     * _localFieldCount goes to the parent to size its table of observed fields.
     */
    protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOrderConfirm, EditText etOrderConfirmCount, TextView etOrderConfirmCountUnit, EditText etOrderConfirmRemark, RelativeLayout llOrderConfirmCount, RelativeLayout llOrderConfirmRemark, LinearLayout llOrderConfirmSingleInfo, LinearLayout llOrderListContainer, RelativeLayout rlOrderConfirmAddressInfo, ShSwitchView swSettingNotificationSwitcher, DrawableTextView tvOrderConfirmAddressDesc, TextView tvOrderConfirmAddressName, TextView tvOrderConfirmAddressPhone, TextView tvOrderConfirmCountTips, TextView tvOrderConfirmRemarkTips, NumberTextView tvOrderConfirmSingleSum, NumberTextView tvOrderConfirmSum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOrderConfirm = btnOrderConfirm;
        this.etOrderConfirmCount = etOrderConfirmCount;
        this.etOrderConfirmCountUnit = etOrderConfirmCountUnit;
        this.etOrderConfirmRemark = etOrderConfirmRemark;
        this.llOrderConfirmCount = llOrderConfirmCount;
        this.llOrderConfirmRemark = llOrderConfirmRemark;
        this.llOrderConfirmSingleInfo = llOrderConfirmSingleInfo;
        this.llOrderListContainer = llOrderListContainer;
        this.rlOrderConfirmAddressInfo = rlOrderConfirmAddressInfo;
        this.swSettingNotificationSwitcher = swSettingNotificationSwitcher;
        this.tvOrderConfirmAddressDesc = tvOrderConfirmAddressDesc;
        this.tvOrderConfirmAddressName = tvOrderConfirmAddressName;
        this.tvOrderConfirmAddressPhone = tvOrderConfirmAddressPhone;
        this.tvOrderConfirmCountTips = tvOrderConfirmCountTips;
        this.tvOrderConfirmRemarkTips = tvOrderConfirmRemarkTips;
        this.tvOrderConfirmSingleSum = tvOrderConfirmSingleSum;
        this.tvOrderConfirmSum = tvOrderConfirmSum;
    }

    /**
     * root gives layout parameters; the tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_order_confirm; a null component is allowed.
        return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach leave the returned root unattached, so the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
    }
    public static ActivityOrderConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by layout id and casts it; a binding of another type
        // raises ClassCastException.
        return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
    }
}
