package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for item_level_list. No code binds this layout; the level adapters find the views by id.
 */
public abstract class ItemLevelListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoodsFilterChiledLevel;

  @NonNull
  public final TextView tvLevel;

  protected ItemLevelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoodsFilterChiledLevel, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoodsFilterChiledLevel = rvGoodsFilterChiledLevel;
    this.tvLevel = tvLevel;
  }
}
