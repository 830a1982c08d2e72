/*
 * Declares the typed view fields of the rv_consumer_manager_list_item layout and the static entry
 * points that produce a binding for it. The inflate overloads build a new view tree from the
 * layout, while bind attaches to a tree that already exists. Each short overload supplies the
 * default binding component and forwards to a deprecated counterpart that calls into
 * ViewDataBinding. A concrete subclass provides the views through the protected constructor.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.fionera.base.widget.CircleTextImageView;

public abstract class RvConsumerManagerListItemBinding extends ViewDataBinding {
    /**
     * All four fields are final and non-null, assigned once in the constructor from views the
     * subclass found in the inflated layout.
     */
    @NonNull
    public final CircleTextImageView civAvatar;
    @NonNull
    public final TextView tvConsumerManagerItemCompany;
    @NonNull
    public final TextView tvConsumerManagerItemName;
    @NonNull
    public final TextView tvConsumerManagerItemPhone;

    /**
     * _localFieldCount tells the parent how many observable fields to track; the implementation in
     * this document passes 0.
     */
    protected RvConsumerManagerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleTextImageView civAvatar, TextView tvConsumerManagerItemCompany, TextView tvConsumerManagerItemName
        , TextView tvConsumerManagerItemPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civAvatar = civAvatar;
        this.tvConsumerManagerItemCompany = tvConsumerManagerItemCompany;
        this.tvConsumerManagerItemName = tvConsumerManagerItemName;
        this.tvConsumerManagerItemPhone = tvConsumerManagerItemPhone;
    }

    @NonNull
    public static RvConsumerManagerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true, the new tree is added
        // to root; otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvConsumerManagerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding the library builds, and the cast narrows the result
        // to this type.
        return (RvConsumerManagerListItemBinding)ViewDataBinding.<RvConsumerManagerListItemBinding>inflateInternal(inflater, R.layout.rv_consumer_manager_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvConsumerManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvConsumerManagerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned root view has no parent.
        return (RvConsumerManagerListItemBinding)ViewDataBinding.<RvConsumerManagerListItemBinding>inflateInternal(inflater, R.layout.rv_consumer_manager_list_item, null, false, component);
    }
    @NonNull
    public static RvConsumerManagerListItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvConsumerManagerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the given view.
        return (RvConsumerManagerListItemBinding)bind(component, view, R.layout.rv_consumer_manager_list_item);
    }
}
