/*
 * Holds the single TextView of an item_search_hot row, stored as passed by the subclass
 * constructor; @NonNull is not checked there, so a null argument would be kept.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_search_hot, one hot search keyword.
 */
public abstract class ItemSearchHotBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
