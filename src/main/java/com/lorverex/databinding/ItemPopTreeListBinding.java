/*
 * Holds the RecyclerView and TextView of one item_pop_tree_list row as final fields, set once by
 * the constructor from views its subclass has already found. Nothing is checked there, so @NonNull
 * holds only if the subclass passes real views.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for item_pop_tree_list. No code binds this layout; Filter_Tree_Adapter finds the views by
 * id.
 */
public abstract class ItemPopTreeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoodsFilterChiledLevel;

  @NonNull
  public final TextView tvLevel;

  protected ItemPopTreeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoodsFilterChiledLevel, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoodsFilterChiledLevel = rvGoodsFilterChiledLevel;
    this.tvLevel = tvLevel;
  }
}
