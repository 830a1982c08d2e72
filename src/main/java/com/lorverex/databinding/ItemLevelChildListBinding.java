package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_level_child_list. No code binds this layout; the level adapters find the view by
 * id.
 */
public abstract class ItemLevelChildListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLevelChild;

  protected ItemLevelChildListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLevelChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevelChild = tvLevelChild;
  }
}
