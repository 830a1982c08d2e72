/*
 * Exposes typed references to the sixteen id-bearing views of the activity_settings layout. It
 * also gives static ways to create an instance, either by inflating that layout or by binding a
 * view already inflated from it. Most fields are typed as DrawableTextView; others are
 * CircleTextImageView, ShSwitchView, LinearLayout, RelativeLayout and plain TextView, and each
 * type must match the view's class in the layout. Each short overload supplies DataBindingUtil's
 * default component and delegates to a deprecated overload that takes the component explicitly.
 * That overload passes the activity_settings layout id to ViewDataBinding's inflateInternal or
 * bind, which builds the concrete binding and fills the fields through the protected constructor.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.fionera.base.widget.CircleTextImageView;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.ShSwitchView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextImageView ivUserInfoUserAvatar;

  @NonNull
  public final LinearLayout llSettingAvatar;

  @NonNull
  public final RelativeLayout rlSettingPushSwitch;

  @NonNull
  public final ShSwitchView swSettingNotificationSwitcher;

  @NonNull
  public final DrawableTextView tvSettingAboutUs;

  @NonNull
  public final TextView tvSettingAboutVersion;

  @NonNull
  public final DrawableTextView tvSettingAccountInfo;

  @NonNull
  public final DrawableTextView tvSettingAccountSecurityPassword;

  @NonNull
  public final DrawableTextView tvSettingAccountSettingsPassword;

  @NonNull
  public final DrawableTextView tvSettingAddress;

  @NonNull
  public final TextView tvSettingBindWx;

  @NonNull
  public final DrawableTextView tvSettingClearImageCache;

  @NonNull
  public final DrawableTextView tvSettingCompanyInfo;

  @NonNull
  public final TextView tvSettingLogout;

  @NonNull
  public final DrawableTextView tvSettingUserPrivate;

  @NonNull
  public final DrawableTextView tvSettingUserProposal;

  /**
   * Keeps each view exactly as passed, so a subclass must supply the sixteen views in this
   * parameter order; _localFieldCount is handed to ViewDataBinding as the number of observed local
   * fields.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextImageView ivUserInfoUserAvatar, LinearLayout llSettingAvatar,
      RelativeLayout rlSettingPushSwitch, ShSwitchView swSettingNotificationSwitcher,
      DrawableTextView tvSettingAboutUs, TextView tvSettingAboutVersion,
      DrawableTextView tvSettingAccountInfo, DrawableTextView tvSettingAccountSecurityPassword,
      DrawableTextView tvSettingAccountSettingsPassword, DrawableTextView tvSettingAddress,
      TextView tvSettingBindWx, DrawableTextView tvSettingClearImageCache,
      DrawableTextView tvSettingCompanyInfo, TextView tvSettingLogout,
      DrawableTextView tvSettingUserPrivate, DrawableTextView tvSettingUserProposal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserInfoUserAvatar = ivUserInfoUserAvatar;
    this.llSettingAvatar = llSettingAvatar;
    this.rlSettingPushSwitch = rlSettingPushSwitch;
    this.swSettingNotificationSwitcher = swSettingNotificationSwitcher;
    this.tvSettingAboutUs = tvSettingAboutUs;
    this.tvSettingAboutVersion = tvSettingAboutVersion;
    this.tvSettingAccountInfo = tvSettingAccountInfo;
    this.tvSettingAccountSecurityPassword = tvSettingAccountSecurityPassword;
    this.tvSettingAccountSettingsPassword = tvSettingAccountSettingsPassword;
    this.tvSettingAddress = tvSettingAddress;
    this.tvSettingBindWx = tvSettingBindWx;
    this.tvSettingClearImageCache = tvSettingClearImageCache;
    this.tvSettingCompanyInfo = tvSettingCompanyInfo;
    this.tvSettingLogout = tvSettingLogout;
    this.tvSettingUserPrivate = tvSettingUserPrivate;
    this.tvSettingUserProposal = tvSettingUserProposal;
  }

  /**
   * With attachToRoot true, the inflated settings layout is added under root; with false, root
   * only shapes the top view's layout parameters, and a null root leaves them unresolved.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The activity_settings layout id fixed here decides which layout is inflated and which
    // binding class comes back, so the cast succeeds only for that layout.
    return (ActivitySettingsBinding)ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the overload below passes null and false;
   * this fits a view that the caller attaches itself, such as an activity's content view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same inflation path as the four-argument overload, with the parent fixed to null
    // and attachToRoot to false.
    return (ActivitySettingsBinding)ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * The view passed must be the top view of an inflated activity_settings layout, since the
   * binding is looked up by that layout id.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null, in which case no custom DataBindingComponent is used for this
    // binding.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
