/*
 * Holds ten views of one rv_order_list_item row as final fields. The constructor assigns each one
 * once and checks none of them, so @NonNull depends on the subclass passing real views.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for rv_order_list_item: the store, the status, the goods container, the totals and the
 * two operation buttons.
 */
public abstract class RvOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOrderOperation1;

  @NonNull
  public final FrameLayout flOrderOperation2;

  @NonNull
  public final ImageView ivOrderItemShopAvatar;

  /**
   * Only the container itself is held here; no view inside it has a field of its own.
   */
  @NonNull
  public final LinearLayout llOrderGoodsContainer;

  @NonNull
  public final LinearLayout llOrderOperationLayout;

  @NonNull
  public final TextView tvCgy;

  @NonNull
  public final TextView tvOrderGoodsSingleCount;

  @NonNull
  public final TextView tvOrderGoodsSingleSum;

  @NonNull
  public final TextView tvOrderItemStatus;

  @NonNull
  public final TextView tvOrderItemStoreName;

  /**
   * Parameters are in alphabetical order of field name: two FrameLayouts, an ImageView, two
   * LinearLayouts, then five TextViews. Within each run the types match, so swapping, say,
   * llOrderGoodsContainer and llOrderOperationLayout would compile and hand back the wrong view.
   * RvOrderListItemBindingImpl reorders its slots to this order.
   */
  protected RvOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOrderOperation1, FrameLayout flOrderOperation2, ImageView ivOrderItemShopAvatar,
      LinearLayout llOrderGoodsContainer, LinearLayout llOrderOperationLayout, TextView tvCgy,
      TextView tvOrderGoodsSingleCount, TextView tvOrderGoodsSingleSum, TextView tvOrderItemStatus,
      TextView tvOrderItemStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOrderOperation1 = flOrderOperation1;
    this.flOrderOperation2 = flOrderOperation2;
    this.ivOrderItemShopAvatar = ivOrderItemShopAvatar;
    this.llOrderGoodsContainer = llOrderGoodsContainer;
    this.llOrderOperationLayout = llOrderOperationLayout;
    this.tvCgy = tvCgy;
    this.tvOrderGoodsSingleCount = tvOrderGoodsSingleCount;
    this.tvOrderGoodsSingleSum = tvOrderGoodsSingleSum;
    this.tvOrderItemStatus = tvOrderItemStatus;
    this.tvOrderItemStoreName = tvOrderItemStoreName;
  }
}
