/*
 * Declares typed references to the nine views of the rv_order_detail_goods_list_item layout, plus
 * static methods that inflate that layout or bind to an existing view tree from it. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload. That overload calls ViewDataBinding with
 * R.layout.rv_order_detail_goods_list_item. The constructor receives the views in field-name order
 * and stores each in a final field, so a subclass's argument order must match that order exactly.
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
import com.lorverex.widget.CustomImageView;
import com.lorverex.widget.NumberTextView;

public abstract class RvOrderDetailGoodsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView ivOrderDetailGoodsPreview;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final NumberTextView tvOrderDetailGoodsCount;

  @NonNull
  public final TextView tvOrderDetailGoodsCountUnit;

  @NonNull
  public final TextView tvOrderDetailGoodsName;

  @NonNull
  public final NumberTextView tvOrderDetailGoodsPrice;

  @NonNull
  public final TextView tvOrderDetailGoodsSize;

  @NonNull
  public final NumberTextView tvOrderDetailGoodsSumPrice;

  /**
   * Nine views arrive by position in field-name order, starting with the preview image and ending
   * with the sum price. Reordering the parameters without reordering every caller would swap views
   * between fields.
   */
  protected RvOrderDetailGoodsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomImageView ivOrderDetailGoodsPreview, LinearLayout ll,
      TextView tvGradeName, NumberTextView tvOrderDetailGoodsCount,
      TextView tvOrderDetailGoodsCountUnit, TextView tvOrderDetailGoodsName,
      NumberTextView tvOrderDetailGoodsPrice, TextView tvOrderDetailGoodsSize,
      NumberTextView tvOrderDetailGoodsSumPrice) {
    // _localFieldCount goes to ViewDataBinding as the number of observed fields, before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderDetailGoodsPreview = ivOrderDetailGoodsPreview;
    this.ll = ll;
    this.tvGradeName = tvGradeName;
    this.tvOrderDetailGoodsCount = tvOrderDetailGoodsCount;
    this.tvOrderDetailGoodsCountUnit = tvOrderDetailGoodsCountUnit;
    this.tvOrderDetailGoodsName = tvOrderDetailGoodsName;
    this.tvOrderDetailGoodsPrice = tvOrderDetailGoodsPrice;
    this.tvOrderDetailGoodsSize = tvOrderDetailGoodsSize;
    this.tvOrderDetailGoodsSumPrice = tvOrderDetailGoodsSumPrice;
  }

  @NonNull
  public static RvOrderDetailGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates. With attachToRoot false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOrderDetailGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. The type argument gives the
    // result this class's static type.
    return ViewDataBinding.<RvOrderDetailGoodsListItemBinding>inflateInternal(inflater, R.layout.rv_order_detail_goods_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderDetailGoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no parent. It uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOrderDetailGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout attributes are not resolved until the view is
    // added to a container.
    return ViewDataBinding.<RvOrderDetailGoodsListItemBinding>inflateInternal(inflater, R.layout.rv_order_detail_goods_list_item, null, false, component);
  }

  public static RvOrderDetailGoodsListItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOrderDetailGoodsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this layout id on the view and casts it. The view must come
    // from rv_order_detail_goods_list_item for the cast to hold.
    return (RvOrderDetailGoodsListItemBinding)bind(component, view, R.layout.rv_order_detail_goods_list_item);
  }
}
