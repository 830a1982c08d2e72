/*
 * Holds the five TextViews of one rv_balance_list_item row, assigned once by the constructor. Its
 * parameters are in alphabetical order of field name: Balance, Name, Remain, Sn, Tips. They all
 * share the TextView type, so a subclass passing two in swapped order would compile and show text
 * in the wrong place.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for rv_balance_list_item: order sn, goods, quota amount and the repayment state.
 */
public abstract class RvBalanceListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalanceItemBalance;

  @NonNull
  public final TextView tvBalanceItemName;

  @NonNull
  public final TextView tvBalanceItemRemain;

  @NonNull
  public final TextView tvBalanceItemSn;

  @NonNull
  public final TextView tvBalanceItemTips;

  protected RvBalanceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalanceItemBalance, TextView tvBalanceItemName, TextView tvBalanceItemRemain,
      TextView tvBalanceItemSn, TextView tvBalanceItemTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalanceItemBalance = tvBalanceItemBalance;
    this.tvBalanceItemName = tvBalanceItemName;
    this.tvBalanceItemRemain = tvBalanceItemRemain;
    this.tvBalanceItemSn = tvBalanceItemSn;
    this.tvBalanceItemTips = tvBalanceItemTips;
  }
}
