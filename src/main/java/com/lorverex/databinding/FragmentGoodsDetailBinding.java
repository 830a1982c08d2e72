package com.lorverex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_goods_detail. The layout has no bound views, so only the root is kept.
 */
public abstract class FragmentGoodsDetailBinding extends ViewDataBinding {
  protected FragmentGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
