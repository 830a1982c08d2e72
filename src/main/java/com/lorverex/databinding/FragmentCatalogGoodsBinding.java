package com.lorverex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_catalog_goods. The layout has no bound views, so only the root is kept.
 */
public abstract class FragmentCatalogGoodsBinding extends ViewDataBinding {
  protected FragmentCatalogGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
