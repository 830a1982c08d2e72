/*
 * Holds typed references to the eighteen id-bearing views of the activity_requirement_order_detail
 * layout, and gives static ways to get an instance by inflating that layout or by binding a view
 * already inflated from it. Along with standard Android widgets, several fields are typed as
 * CircleTextImageView, DrawableTextView and NumberTextView. A field's declared type must match the
 * class of the view mapped to it, or the cast in ActivityRequirementOrderDetailBindingImpl fails.
 * Each short overload passes DataBindingUtil's default component to a deprecated overload with an
 * explicit component. That overload passes the layout id to ViewDataBinding's inflateInternal or
 * bind. ActivityRequirementOrderDetailBindingImpl fills every field once, through the protected
 * constructor.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.CircleTextImageView;
import com.fionera.base.widget.DrawableTextView;

public abstract class ActivityRequirementOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDw;

  @NonNull
  public final CircleTextImageView ivRequirementOrderDetailShopAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llRequirementOrderDetailAddressInfoTips;

  @NonNull
  public final LinearLayout llRequirementOrderDetailGoodsContainer;

  @NonNull
  public final LinearLayout llRequirementOrderDetailSeller;

  @NonNull
  public final LinearLayout llRequirementOrderDetailShop;

  @NonNull
  public final RelativeLayout rlRequirementOrderDetailAddressInfo;

  @NonNull
  public final TextView tvNoaddress;

  @NonNull
  public final DrawableTextView tvRequirementOrderDetailAddressDesc;

  @NonNull
  public final TextView tvRequirementOrderDetailAddressName;

  @NonNull
  public final TextView tvRequirementOrderDetailAddressPhone;

  @NonNull
  public final TextView tvRequirementOrderDetailManager;

  @NonNull
  public final NumberTextView tvRequirementOrderDetailSingleCount;

  @NonNull
  public final NumberTextView tvRequirementOrderDetailSingleSum;

  @NonNull
  public final TextView tvRequirementOrderDetailStatus;

  @NonNull
  public final TextView tvRequirementOrderDetailStoreName;

  @NonNull
  public final TextView tvRequirementOrderDetailTime;

  /**
   * Assigns each view in the order given, so callers must pass the eighteen views in exactly this
   * parameter order. _localFieldCount sets the number of observed local fields for
   * ViewDataBinding; ActivityRequirementOrderDetailBindingImpl passes 0 because it observes none.
   */
  protected ActivityRequirementOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDw, CircleTextImageView ivRequirementOrderDetailShopAvatar,
      LinearLayout ll, LinearLayout llRequirementOrderDetailAddressInfoTips,
      LinearLayout llRequirementOrderDetailGoodsContainer,
      LinearLayout llRequirementOrderDetailSeller, LinearLayout llRequirementOrderDetailShop,
      RelativeLayout rlRequirementOrderDetailAddressInfo, TextView tvNoaddress,
      DrawableTextView tvRequirementOrderDetailAddressDesc,
      TextView tvRequirementOrderDetailAddressName,
      TextView tvRequirementOrderDetailAddressPhone, TextView tvRequirementOrderDetailManager,
      NumberTextView tvRequirementOrderDetailSingleCount,
      NumberTextView tvRequirementOrderDetailSingleSum, TextView tvRequirementOrderDetailStatus,
      TextView tvRequirementOrderDetailStoreName, TextView tvRequirementOrderDetailTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDw = ivDw;
    this.ivRequirementOrderDetailShopAvatar = ivRequirementOrderDetailShopAvatar;
    this.ll = ll;
    this.llRequirementOrderDetailAddressInfoTips = llRequirementOrderDetailAddressInfoTips;
    this.llRequirementOrderDetailGoodsContainer = llRequirementOrderDetailGoodsContainer;
    this.llRequirementOrderDetailSeller = llRequirementOrderDetailSeller;
    this.llRequirementOrderDetailShop = llRequirementOrderDetailShop;
    this.rlRequirementOrderDetailAddressInfo = rlRequirementOrderDetailAddressInfo;
    this.tvNoaddress = tvNoaddress;
    this.tvRequirementOrderDetailAddressDesc = tvRequirementOrderDetailAddressDesc;
    this.tvRequirementOrderDetailAddressName = tvRequirementOrderDetailAddressName;
    this.tvRequirementOrderDetailAddressPhone = tvRequirementOrderDetailAddressPhone;
    this.tvRequirementOrderDetailManager = tvRequirementOrderDetailManager;
    this.tvRequirementOrderDetailSingleCount = tvRequirementOrderDetailSingleCount;
    this.tvRequirementOrderDetailSingleSum = tvRequirementOrderDetailSingleSum;
    this.tvRequirementOrderDetailStatus = tvRequirementOrderDetailStatus;
    this.tvRequirementOrderDetailStoreName = tvRequirementOrderDetailStoreName;
    this.tvRequirementOrderDetailTime = tvRequirementOrderDetailTime;
  }

  /**
   * With attachToRoot true, the inflated layout becomes a child of root; with false, root is used
   * only to build layout parameters for the top view. A null root leaves those parameters
   * unresolved.
   */
  @NonNull
  public static ActivityRequirementOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequirementOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here binds this class to activity_requirement_order_detail; the views
    // found in the tree are matched to fields through that layout alone.
    return (ActivityRequirementOrderDetailBinding)ViewDataBinding.<ActivityRequirementOrderDetailBinding>inflateInternal(inflater, R.layout.activity_requirement_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, since the overload below passes null and false;
   * the caller is left to place the returned top view, for example as an activity's content.
   */
  @NonNull
  public static ActivityRequirementOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequirementOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path as the four-argument overload, but with a null parent and attachToRoot
    // false fixed.
    return (ActivityRequirementOrderDetailBinding)ViewDataBinding.<ActivityRequirementOrderDetailBinding>inflateInternal(inflater, R.layout.activity_requirement_order_detail, null, false, component);
  }

  /**
   * The view must be the top view of an inflated activity_requirement_order_detail layout, because
   * lookup goes by that layout id and not by the view passed in.
   */
  public static ActivityRequirementOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequirementOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null; in that case the binding is created without a custom
    // DataBindingComponent.
    return (ActivityRequirementOrderDetailBinding)bind(component, view, R.layout.activity_requirement_order_detail);
  }
}
