/*
 * Holds the ten views of one rv_collection_list_item row as final fields, each assigned once by
 * the constructor from views a subclass has already found. The constructor checks nothing, so
 * @NonNull holds only as far as callers pass real views.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.FlexibleImageView;

/**
 * Binding for rv_collection_list_item: the edit-mode check, the preview with its off-shelf mark,
 * and the goods name, grade, size, price and brand.
 */
public abstract class RvCollectionListItemBinding extends ViewDataBinding {
  /**
   * A plain ImageView rather than a CompoundButton, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView cbCollectionItemSelect;

  @NonNull
  public final ImageView ivCollectionItemOffline;

  @NonNull
  public final FlexibleImageView ivCollectionItemPreview;

  @NonNull
  public final NumberTextView tvCollectionItemLevel;

  @NonNull
  public final TextView tvCollectionItemName;

  @NonNull
  public final NumberTextView tvCollectionItemPrice;

  @NonNull
  public final TextView tvCollectionItemPricePrefix;

  @NonNull
  public final NumberTextView tvCollectionItemSize;

  @NonNull
  public final DrawableTextView tvCollectionItemSoldDesc;

  @NonNull
  public final TextView tvStorageName;

  /**
   * Parameters are in alphabetical order of field name. Counting cbCollectionItemSelect as 1,
   * positions 4, 6 and 8 are all NumberTextView, and 1 and 2 are both ImageView. Swapping, say,
   * the price and size arguments would compile yet fill the wrong views.
   */
  protected RvCollectionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbCollectionItemSelect, ImageView ivCollectionItemOffline,
      FlexibleImageView ivCollectionItemPreview, NumberTextView tvCollectionItemLevel,
      TextView tvCollectionItemName, NumberTextView tvCollectionItemPrice,
      TextView tvCollectionItemPricePrefix, NumberTextView tvCollectionItemSize,
      DrawableTextView tvCollectionItemSoldDesc, TextView tvStorageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCollectionItemSelect = cbCollectionItemSelect;
    this.ivCollectionItemOffline = ivCollectionItemOffline;
    this.ivCollectionItemPreview = ivCollectionItemPreview;
    this.tvCollectionItemLevel = tvCollectionItemLevel;
    this.tvCollectionItemName = tvCollectionItemName;
    this.tvCollectionItemPrice = tvCollectionItemPrice;
    this.tvCollectionItemPricePrefix = tvCollectionItemPricePrefix;
    this.tvCollectionItemSize = tvCollectionItemSize;
    this.tvCollectionItemSoldDesc = tvCollectionItemSoldDesc;
    this.tvStorageName = tvStorageName;
  }
}
