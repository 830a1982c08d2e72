/*
 * Declares the binding for the rv_home_hotactivity_item layout, which exposes a single preview
 * image view. The inflate overloads create a fresh view tree, and bind wraps an existing one. Each
 * non-deprecated overload fills in DataBindingUtil's default component before forwarding to the
 * variant that calls ViewDataBinding.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.fionera.base.widget.FlexibleImageView;

public abstract class RvHomeHotactivityItemBinding extends ViewDataBinding {
    /**
     * Set once by the subclass from slot 1 of its bindings array.
     */
    @NonNull
    public final FlexibleImageView ivHomeHotactivityPreview;

    protected RvHomeHotactivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexibleImageView ivHomeHotactivityPreview) {
        // The implementation in this document passes 0 for _localFieldCount, so no observable
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeHotactivityPreview = ivHomeHotactivityPreview;
    }

    @NonNull
    public static RvHomeHotactivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is still used for the new view's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeHotactivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class the library instantiates.
        return (RvHomeHotactivityItemBinding)ViewDataBinding.<RvHomeHotactivityItemBinding>inflateInternal(inflater, R.layout.rv_home_hotactivity_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvHomeHotactivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeHotactivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attach is false, so the view is created without a parent.
        return (RvHomeHotactivityItemBinding)ViewDataBinding.<RvHomeHotactivityItemBinding>inflateInternal(inflater, R.layout.rv_home_hotactivity_item, null, false, component);
    }
    @NonNull
    public static RvHomeHotactivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeHotactivityItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already-inflated view of this layout using the supplied component.
        return (RvHomeHotactivityItemBinding)bind(component, view, R.layout.rv_home_hotactivity_item);
    }
}
