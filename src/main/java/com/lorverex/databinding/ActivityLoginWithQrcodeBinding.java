/*
 * Declares the typed view handles for the activity_login_with_qrcode layout and the static entry
 * points that create a binding for it or attach one to it. Every inflate overload ends in
 * inflateInternal with that layout resource, and bind casts what ViewDataBinding.bind returns for
 * an existing view. The concrete subclass finds the views and passes them through the protected
 * constructor, which stores each one once in a final field. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.CustomImageView;
import com.fionera.base.widget.CircleTextImageView;
import com.fionera.base.widget.DrawableTextView;

public abstract class ActivityLoginWithQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final CustomImageView backgroundIv;
    @NonNull
    public final EditText etLoginWithCodePassword;
    @NonNull
    public final CustomImageView ivLoginWithCodeBack;
    @NonNull
    public final CircleTextImageView ivUserInfoUserAvator;
    @NonNull
    public final LinearLayout llUserInfoMyHead;
    @NonNull
    public final RelativeLayout rlUserInfoMyInfo;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final DrawableTextView tvUserInfoMemberLevel;
    @NonNull
    public final TextView tvUserInfoUsername;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The views are
     * stored as given, with no null checks. Two CustomImageView and two TextView parameters share
     * a type, so passing them in the wrong order still compiles.
     */
    protected ActivityLoginWithQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomImageView backgroundIv, EditText etLoginWithCodePassword, CustomImageView ivLoginWithCodeBack, CircleTextImageView ivUserInfoUserAvator, LinearLayout llUserInfoMyHead, RelativeLayout rlUserInfoMyInfo, TextView tvLogin, DrawableTextView tvUserInfoMemberLevel, TextView tvUserInfoUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundIv = backgroundIv;
        this.etLoginWithCodePassword = etLoginWithCodePassword;
        this.ivLoginWithCodeBack = ivLoginWithCodeBack;
        this.ivUserInfoUserAvator = ivUserInfoUserAvator;
        this.llUserInfoMyHead = llUserInfoMyHead;
        this.rlUserInfoMyInfo = rlUserInfoMyInfo;
        this.tvLogin = tvLogin;
        this.tvUserInfoMemberLevel = tvUserInfoMemberLevel;
        this.tvUserInfoUsername = tvUserInfoUsername;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned root view is
     * not added to it.
     */
    @NonNull
    public static ActivityLoginWithQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginWithQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null; inflateInternal inflates the layout and returns the binding
        // created for it.
        return ViewDataBinding.<ActivityLoginWithQrcodeBinding>inflateInternal(inflater, R.layout.activity_login_with_qrcode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginWithQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginWithQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginWithQrcodeBinding>inflateInternal(inflater, R.layout.activity_login_with_qrcode, null, false, component);
    }
    public static ActivityLoginWithQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginWithQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_login_with_qrcode; a binding of
        // another type would throw ClassCastException.
        return (ActivityLoginWithQrcodeBinding)bind(component, view, R.layout.activity_login_with_qrcode);
    }
}
