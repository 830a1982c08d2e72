/*
 * Holds final references to seven views of the cart page: one RecyclerView, one
 * PtrClassicFrameLayout and five TextViews. Subclasses pass the inflated views to the protected
 * constructor, and code can then reach them directly instead of looking them up.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binding for fragment_cart: the cart lines with pull-to-refresh, the empty hint, and the bar with
 * select all, the sum, delete and checkout.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCartList;

  @NonNull
  public final PtrClassicFrameLayout srCartList;

  @NonNull
  public final TextView tvCartDelete;

  @NonNull
  public final TextView tvCartEmpty;

  @NonNull
  public final TextView tvCartSelectAll;

  @NonNull
  public final TextView tvCartSettle;

  @NonNull
  public final TextView tvCartSum;

  /**
   * Each view argument is stored in the field of the same name. Five parameters share the TextView
   * type, so two swapped arguments still compile but would point a field at the wrong view.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCartList, PtrClassicFrameLayout srCartList, TextView tvCartDelete,
      TextView tvCartEmpty, TextView tvCartSelectAll, TextView tvCartSettle, TextView tvCartSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCartList = rvCartList;
    this.srCartList = srCartList;
    this.tvCartDelete = tvCartDelete;
    this.tvCartEmpty = tvCartEmpty;
    this.tvCartSelectAll = tvCartSelectAll;
    this.tvCartSettle = tvCartSettle;
    this.tvCartSum = tvCartSum;
  }
}
