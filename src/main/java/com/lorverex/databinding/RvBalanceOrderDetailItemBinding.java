/*
 * Holds the two TextViews of one rv_balance_order_detail_item row, set once by the constructor
 * with Back before Pre. Both share one type, so a subclass that swapped them would compile and
 * fill the wrong view.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for rv_balance_order_detail_item, one repayment record.
 */
public abstract class RvBalanceOrderDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalanceOrderItemBack;

  @NonNull
  public final TextView tvBalanceOrderItemPre;

  protected RvBalanceOrderDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalanceOrderItemBack, TextView tvBalanceOrderItemPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalanceOrderItemBack = tvBalanceOrderItemBack;
    this.tvBalanceOrderItemPre = tvBalanceOrderItemPre;
  }
}
