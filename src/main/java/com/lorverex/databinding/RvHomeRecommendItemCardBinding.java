/*
 * Declares typed references to the views of the rv_home_recommend_item_card layout, plus static
 * entry points that inflate that layout or bind to a view tree already inflated from it. Each
 * non-deprecated inflate or bind overload fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. The twin calls ViewDataBinding with
 * R.layout.rv_home_recommend_item_card. The constructor receives every view in field-name order
 * and stores each one once in a final field. RvHomeRecommendItemCardBindingImpl supplies those
 * views from its mapped bindings array.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.FlexibleImageView;

public abstract class RvHomeRecommendItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeRecommendOffline;

  @NonNull
  public final FlexibleImageView ivHomeRecommendPreview;

  @NonNull
  public final LinearLayout llHomeRecommendLevel;

  /**
   * The layout's root RelativeLayout. The subclass passes bindings[0] here and clears its tag
   * after construction.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final NumberTextView tvHomeRecommendLevel;

  @NonNull
  public final TextView tvHomeRecommendName;

  @NonNull
  public final NumberTextView tvHomeRecommendPrice;

  @NonNull
  public final TextView tvHomeRecommendPricePrefix;

  @NonNull
  public final NumberTextView tvHomeRecommendSize;

  @NonNull
  public final DrawableTextView tvHomeRecommendSoldDesc;

  /**
   * Filled from the slot where R.id.tv_storage_name is registered, which is slot 8 in the
   * subclass's ID table.
   */
  @NonNull
  public final TextView tvStorageName;

  /**
   * Parameter order is alphabetical by field name, not by slot. Any subclass must pass its views
   * in exactly this order, because the fields are assigned by position. _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed fields.
   */
  protected RvHomeRecommendItemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHomeRecommendOffline,
      FlexibleImageView ivHomeRecommendPreview, LinearLayout llHomeRecommendLevel,
      RelativeLayout rlAll, NumberTextView tvHomeRecommendLevel, TextView tvHomeRecommendName,
      NumberTextView tvHomeRecommendPrice, TextView tvHomeRecommendPricePrefix,
      NumberTextView tvHomeRecommendSize, DrawableTextView tvHomeRecommendSoldDesc,
      TextView tvStorageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeRecommendOffline = ivHomeRecommendOffline;
    this.ivHomeRecommendPreview = ivHomeRecommendPreview;
    this.llHomeRecommendLevel = llHomeRecommendLevel;
    this.rlAll = rlAll;
    this.tvHomeRecommendLevel = tvHomeRecommendLevel;
    this.tvHomeRecommendName = tvHomeRecommendName;
    this.tvHomeRecommendPrice = tvHomeRecommendPrice;
    this.tvHomeRecommendPricePrefix = tvHomeRecommendPricePrefix;
    this.tvHomeRecommendSize = tvHomeRecommendSize;
    this.tvHomeRecommendSoldDesc = tvHomeRecommendSoldDesc;
    this.tvStorageName = tvStorageName;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout params and the caller must add the view itself.
   */
  @NonNull
  public static RvHomeRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it. The type
    // argument gives that result its static type.
    return ViewDataBinding.<RvHomeRecommendItemCardBinding>inflateInternal(inflater, R.layout.rv_home_recommend_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout attributes get no parent params until the returned
    // view is added to a container.
    return ViewDataBinding.<RvHomeRecommendItemCardBinding>inflateInternal(inflater, R.layout.rv_home_recommend_item_card, null, false, component);
  }

  /**
   * Used when the view tree already exists, for example a recycled item view, instead of inflating
   * a new one.
   */
  public static RvHomeRecommendItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeRecommendItemCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up or created for this layout id and then cast to this type. The view
    // therefore has to come from rv_home_recommend_item_card.
    return (RvHomeRecommendItemCardBinding)bind(component, view, R.layout.rv_home_recommend_item_card);
  }
}
