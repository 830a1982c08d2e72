package com.lorverex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for rv_order_list_goods_item. OrderListAdapter inflates it without binding, so only the
 * root is kept.
 */
public abstract class RvOrderListGoodsItemBinding extends ViewDataBinding {
  protected RvOrderListGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
