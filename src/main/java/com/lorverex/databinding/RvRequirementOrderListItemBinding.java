/*
 * Defines the typed handle for the rv_requirement_order_list_item layout. Its eleven public final
 * view fields are filled once by the protected constructor and give direct access to the views
 * without findViewById. Instances come from two paths: the inflate overloads create a new view
 * tree, and the bind overloads wrap a view that was inflated earlier. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one. As a result, both paths end in inflateInternal or bind with the same
 * layout id.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.CircleTextImageView;
import com.fionera.base.widget.DrawableTextView;

public abstract class RvRequirementOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRequirementOrderOperation1;

  @NonNull
  public final FrameLayout flRequirementOrderOperation2;

  @NonNull
  public final CircleTextImageView ivRequirementOrderItemShopAvatar;

  @NonNull
  public final LinearLayout llRequirementOrderGoodsContainer;

  @NonNull
  public final LinearLayout llRequirementOrderOperationLayout;

  @NonNull
  public final LinearLayout llRequirementOrderSeller;

  @NonNull
  public final NumberTextView tvRequirementOrderGoodsSingleCount;

  @NonNull
  public final NumberTextView tvRequirementOrderGoodsSingleSum;

  @NonNull
  public final TextView tvRequirementOrderItemStatus;

  @NonNull
  public final TextView tvRequirementOrderItemStoreName;

  @NonNull
  public final DrawableTextView tvRequirementOrderLighting;

  /**
   * Takes the views in a fixed order, and the subclass must match that order when it casts its
   * bindings array. Swapping two arguments of the same type, such as the two FrameLayouts, still
   * compiles but puts each view in the other's field. _localFieldCount sets how many observable
   * fields the base class tracks.
   */
  protected RvRequirementOrderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRequirementOrderOperation1,
      FrameLayout flRequirementOrderOperation2, CircleTextImageView ivRequirementOrderItemShopAvatar,
      LinearLayout llRequirementOrderGoodsContainer,
      LinearLayout llRequirementOrderOperationLayout, LinearLayout llRequirementOrderSeller,
      NumberTextView tvRequirementOrderGoodsSingleCount,
      NumberTextView tvRequirementOrderGoodsSingleSum, TextView tvRequirementOrderItemStatus,
      TextView tvRequirementOrderItemStoreName, DrawableTextView tvRequirementOrderLighting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRequirementOrderOperation1 = flRequirementOrderOperation1;
    this.flRequirementOrderOperation2 = flRequirementOrderOperation2;
    this.ivRequirementOrderItemShopAvatar = ivRequirementOrderItemShopAvatar;
    this.llRequirementOrderGoodsContainer = llRequirementOrderGoodsContainer;
    this.llRequirementOrderOperationLayout = llRequirementOrderOperationLayout;
    this.llRequirementOrderSeller = llRequirementOrderSeller;
    this.tvRequirementOrderGoodsSingleCount = tvRequirementOrderGoodsSingleCount;
    this.tvRequirementOrderGoodsSingleSum = tvRequirementOrderGoodsSingleSum;
    this.tvRequirementOrderItemStatus = tvRequirementOrderItemStatus;
    this.tvRequirementOrderItemStoreName = tvRequirementOrderItemStoreName;
    this.tvRequirementOrderLighting = tvRequirementOrderLighting;
  }

  /**
   * root supplies the layout params for the new view. attachToRoot decides whether the new view is
   * also added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static RvRequirementOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvRequirementOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvRequirementOrderListItemBinding>inflateInternal(inflater, R.layout.rv_requirement_order_list_item, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root view is created without parent layout params and is not
   * attached to anything.
   */
  @NonNull
  public static RvRequirementOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvRequirementOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvRequirementOrderListItemBinding>inflateInternal(inflater, R.layout.rv_requirement_order_list_item, null, false, component);
  }

  /**
   * For a view that was already inflated from rv_requirement_order_list_item. The cast in the
   * overload below assumes the view came from that layout.
   */
  public static RvRequirementOrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvRequirementOrderListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RvRequirementOrderListItemBinding)bind(component, view, R.layout.rv_requirement_order_list_item);
  }
}
