/*
 * Abstract binding for activity_goods_list that keeps final references to eleven of its views.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_goods_list; those without a component argument first add
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that layout. The
 * protected constructor is how a subclass that has located the views hands them over, and the
 * final fields cannot be reassigned afterwards.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.ThreeLevelTextView;
import com.fionera.base.widget.AutoRecyclerView;
import com.fionera.base.widget.DrawableTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class ActivityGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivSearchInputClear;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AutoRecyclerView rvGoodsList;

  @NonNull
  public final PtrClassicFrameLayout srGoodsList;

  /**
   * Typed ThreeLevelTextView from com.lorverex.widget, unlike the three DrawableTextView filter
   * fields that follow.
   */
  @NonNull
  public final ThreeLevelTextView tvCalatogGoodsFilterLevel;

  @NonNull
  public final DrawableTextView tvCalatogGoodsFilterName;

  @NonNull
  public final DrawableTextView tvCalatogGoodsFilterPrice;

  @NonNull
  public final DrawableTextView tvCalatogGoodsFilterSize;

  /**
   * Declared as ImageView despite the tv prefix, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvGoodsListChange;

  @NonNull
  public final TextView tvGoodsListTips;

  /**
   * The three DrawableTextView parameters come in the order name, price, size, and the two
   * ImageViews in the order clear icon, then change. Same-typed views passed in another order
   * still compile but bind the wrong view.
   */
  protected ActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInput, ImageView ivSearchInputClear, LinearLayout llTitle,
      AutoRecyclerView rvGoodsList, PtrClassicFrameLayout srGoodsList,
      ThreeLevelTextView tvCalatogGoodsFilterLevel, DrawableTextView tvCalatogGoodsFilterName,
      DrawableTextView tvCalatogGoodsFilterPrice, DrawableTextView tvCalatogGoodsFilterSize,
      ImageView tvGoodsListChange, TextView tvGoodsListTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInput = etSearchInput;
    this.ivSearchInputClear = ivSearchInputClear;
    this.llTitle = llTitle;
    this.rvGoodsList = rvGoodsList;
    this.srGoodsList = srGoodsList;
    this.tvCalatogGoodsFilterLevel = tvCalatogGoodsFilterLevel;
    this.tvCalatogGoodsFilterName = tvCalatogGoodsFilterName;
    this.tvCalatogGoodsFilterPrice = tvCalatogGoodsFilterPrice;
    this.tvCalatogGoodsFilterSize = tvCalatogGoodsFilterSize;
    this.tvGoodsListChange = tvGoodsListChange;
    this.tvGoodsListTips = tvGoodsListTips;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the views unattached, so the caller must place getRoot()
    // itself.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, null, false, component);
  }

  public static ActivityGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_goods_list, since the lookup is keyed by that
    // layout id.
    return (ActivityGoodsListBinding)bind(component, view, R.layout.activity_goods_list);
  }
}
