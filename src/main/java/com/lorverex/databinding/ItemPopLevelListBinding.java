package com.lorverex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_pop_level_list. The layout has no bound views, so only the root is kept.
 */
public abstract class ItemPopLevelListBinding extends ViewDataBinding {
  protected ItemPopLevelListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
