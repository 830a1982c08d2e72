/*
 * Gives typed final access to nine views of one goods card: a FlexibleImageView and eight
 * TextViews. A subclass hands the inflated views to the protected constructor, which stores each
 * one once, so the fields never change after construction.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fionera.base.widget.FlexibleImageView;

/**
 * Binding for item_goods_list_card. No code binds this layout; GoodsAdapter finds its views by id.
 */
public abstract class ItemGoodsListCardBinding extends ViewDataBinding {
  @NonNull
  public final FlexibleImageView ivImage;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvGg;

  @NonNull
  public final TextView tvGoodsActivity;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceOld;

  @NonNull
  public final TextView tvGoodsgrade;

  @NonNull
  public final TextView tvGoodsname;

  @NonNull
  public final TextView tvStorageStr;

  /**
   * Each argument is stored in the field of the same name. Eight parameters are TextViews, so two
   * swapped arguments would still compile but would point a field at the wrong view.
   */
  protected ItemGoodsListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexibleImageView ivImage, TextView tvBrandName, TextView tvGg, TextView tvGoodsActivity,
      TextView tvGoodsPrice, TextView tvGoodsPriceOld, TextView tvGoodsgrade, TextView tvGoodsname,
      TextView tvStorageStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvBrandName = tvBrandName;
    this.tvGg = tvGg;
    this.tvGoodsActivity = tvGoodsActivity;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceOld = tvGoodsPriceOld;
    this.tvGoodsgrade = tvGoodsgrade;
    this.tvGoodsname = tvGoodsname;
    this.tvStorageStr = tvStorageStr;
  }
}
