/*
 * Declares typed handles to the activity_my_info layout's views and static ways to inflate that
 * layout or bind it to an existing view. All inflate overloads end in inflateInternal with that
 * layout id. Both bind overloads end in ViewDataBinding.bind, whose result is cast to this type. A
 * concrete subclass finds the twenty views and hands them to the protected constructor, which
 * keeps each in a final field. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so callers usually need only the short forms.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.badgeview.BGABadgeLinearLayout;
import com.fionera.base.widget.CircleTextImageView;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfBirth;
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfGender;
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfNickname;
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfQq;
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfRealname;
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfShoulder;
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfTall;
    @NonNull
    public final BGABadgeLinearLayout bllMyInfoIfWeight;
    @NonNull
    public final CircleTextImageView ivUserInfoUserAvatar;
    @NonNull
    public final LinearLayout llMyInfoAvator;
    @NonNull
    public final TextView tvMyInfoBirth;
    @NonNull
    public final TextView tvMyInfoGender;
    @NonNull
    public final TextView tvMyInfoInvite;
    @NonNull
    public final TextView tvMyInfoQq;
    @NonNull
    public final TextView tvMyInfoRealname;
    @NonNull
    public final TextView tvMyInfoSave;
    @NonNull
    public final TextView tvMyInfoShoulder;
    @NonNull
    public final TextView tvMyInfoTall;
    @NonNull
    public final TextView tvMyInfoUsername;
    @NonNull
    public final TextView tvMyInfoWeight;

    /**
     * Takes twenty views in the order the fields are declared. Eight share the
     * BGABadgeLinearLayout type and ten share TextView, so arguments swapped within a type compile
     * and land in the wrong field without error. _localFieldCount sizes the parent's table of
     * observed fields.
     */
    protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABadgeLinearLayout bllMyInfoIfBirth, BGABadgeLinearLayout bllMyInfoIfGender, BGABadgeLinearLayout bllMyInfoIfNickname, BGABadgeLinearLayout bllMyInfoIfQq, BGABadgeLinearLayout bllMyInfoIfRealname, BGABadgeLinearLayout bllMyInfoIfShoulder, BGABadgeLinearLayout bllMyInfoIfTall, BGABadgeLinearLayout bllMyInfoIfWeight, CircleTextImageView ivUserInfoUserAvatar, LinearLayout llMyInfoAvator, TextView tvMyInfoBirth, TextView tvMyInfoGender, TextView tvMyInfoInvite, TextView tvMyInfoQq, TextView tvMyInfoRealname, TextView tvMyInfoSave, TextView tvMyInfoShoulder, TextView tvMyInfoTall, TextView tvMyInfoUsername, TextView tvMyInfoWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bllMyInfoIfBirth = bllMyInfoIfBirth;
        this.bllMyInfoIfGender = bllMyInfoIfGender;
        this.bllMyInfoIfNickname = bllMyInfoIfNickname;
        this.bllMyInfoIfQq = bllMyInfoIfQq;
        this.bllMyInfoIfRealname = bllMyInfoIfRealname;
        this.bllMyInfoIfShoulder = bllMyInfoIfShoulder;
        this.bllMyInfoIfTall = bllMyInfoIfTall;
        this.bllMyInfoIfWeight = bllMyInfoIfWeight;
        this.ivUserInfoUserAvatar = ivUserInfoUserAvatar;
        this.llMyInfoAvator = llMyInfoAvator;
        this.tvMyInfoBirth = tvMyInfoBirth;
        this.tvMyInfoGender = tvMyInfoGender;
        this.tvMyInfoInvite = tvMyInfoInvite;
        this.tvMyInfoQq = tvMyInfoQq;
        this.tvMyInfoRealname = tvMyInfoRealname;
        this.tvMyInfoSave = tvMyInfoSave;
        this.tvMyInfoShoulder = tvMyInfoShoulder;
        this.tvMyInfoTall = tvMyInfoTall;
        this.tvMyInfoUsername = tvMyInfoUsername;
        this.tvMyInfoWeight = tvMyInfoWeight;
    }

    /**
     * root is only a source of layout parameters unless attachToRoot is true, in which case the
     * inflated tree is added to it.
     */
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes R.layout.activity_my_info so the created binding matches this layout; component
        // may be null.
        return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the returned root must be placed in a hierarchy
        // by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false here are what make the one-argument inflate produce a detached
        // tree.
        return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
    }
    public static ActivityMyInfoBinding bind(@NonNull View view) {
        // Attaches to a view tree inflated elsewhere rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view belongs to activity_my_info; a binding of a different
        // class would fail with ClassCastException.
        return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
    }
}
