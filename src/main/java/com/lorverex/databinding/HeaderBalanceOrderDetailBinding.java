/*
 * Exposes each view of the balance order detail header layout as a typed final field, so callers
 * can reach it without looking it up by id. You get an instance in one of two ways: the inflate
 * overloads build a new view tree from R.layout.header_balance_order_detail, and the bind
 * overloads wrap a tree that was already inflated. Each overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated Object-typed twin,
 * which calls ViewDataBinding. A concrete subclass finds the views and hands them to the protected
 * constructor, which only stores them.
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
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.CircleTextImageView;

public abstract class HeaderBalanceOrderDetailBinding extends ViewDataBinding {
  public final CircleTextImageView ivBalanceOrderDetailShop;

  public final LinearLayout llBalanceOrderDetailGoodsContainer;

  public final LinearLayout llBalanceRecord;

  public final NumberTextView tvBalanceOrderDetailBalance;

  public final NumberTextView tvBalanceOrderDetailGoodsCount;

  public final NumberTextView tvBalanceOrderDetailGoodsSummary;

  public final NumberTextView tvBalanceOrderDetailOwe;

  public final NumberTextView tvBalanceOrderDetailPay;

  public final TextView tvBalanceOrderDetailShop;

  public final NumberTextView tvBalanceOrderDetailSn;

  public final TextView tvBalanceOrderDetailStatus;

  public final NumberTextView tvBalanceOrderDetailTime;

  /**
   * Each view argument is stored unchanged in the field of the same name. A subclass must pass the
   * views in exactly this parameter order, because several parameters share a type and a swapped
   * argument would still compile. _localFieldCount goes to the base class as the number of
   * observable fields to track.
   */
  protected HeaderBalanceOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleTextImageView ivBalanceOrderDetailShop,
      LinearLayout llBalanceOrderDetailGoodsContainer, LinearLayout llBalanceRecord,
      NumberTextView tvBalanceOrderDetailBalance, NumberTextView tvBalanceOrderDetailGoodsCount,
      NumberTextView tvBalanceOrderDetailGoodsSummary, NumberTextView tvBalanceOrderDetailOwe,
      NumberTextView tvBalanceOrderDetailPay, TextView tvBalanceOrderDetailShop,
      NumberTextView tvBalanceOrderDetailSn, TextView tvBalanceOrderDetailStatus,
      NumberTextView tvBalanceOrderDetailTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBalanceOrderDetailShop = ivBalanceOrderDetailShop;
    this.llBalanceOrderDetailGoodsContainer = llBalanceOrderDetailGoodsContainer;
    this.llBalanceRecord = llBalanceRecord;
    this.tvBalanceOrderDetailBalance = tvBalanceOrderDetailBalance;
    this.tvBalanceOrderDetailGoodsCount = tvBalanceOrderDetailGoodsCount;
    this.tvBalanceOrderDetailGoodsSummary = tvBalanceOrderDetailGoodsSummary;
    this.tvBalanceOrderDetailOwe = tvBalanceOrderDetailOwe;
    this.tvBalanceOrderDetailPay = tvBalanceOrderDetailPay;
    this.tvBalanceOrderDetailShop = tvBalanceOrderDetailShop;
    this.tvBalanceOrderDetailSn = tvBalanceOrderDetailSn;
    this.tvBalanceOrderDetailStatus = tvBalanceOrderDetailStatus;
    this.tvBalanceOrderDetailTime = tvBalanceOrderDetailTime;
  }

  @NonNull
  public static HeaderBalanceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both public inflate paths end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderBalanceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates header_balance_order_detail under root, adding the tree to root
    // when attachToRoot is true, and returns it typed as this binding through the explicit type
    // argument.
    return ViewDataBinding.<HeaderBalanceOrderDetailBinding>inflateInternal(inflater, R.layout.header_balance_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBalanceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderBalanceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree unattached, and the layout parameters on its root
    // element are not resolved against any parent, so the caller must add it to a container.
    return ViewDataBinding.<HeaderBalanceOrderDetailBinding>inflateInternal(inflater, R.layout.header_balance_order_detail, null, false, component);
  }

  public static HeaderBalanceOrderDetailBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HeaderBalanceOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for the given layout id, and the cast to this type relies
    // on view being the root of a header_balance_order_detail tree.
    return (HeaderBalanceOrderDetailBinding)bind(component, view, R.layout.header_balance_order_detail);
  }
}
