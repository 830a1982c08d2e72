/*
 * Declares typed references to the name and amount views of the rv_order_analyze_list_item layout,
 * plus static methods that inflate that layout or bind to an existing view inflated from it.
 * Non-deprecated overloads add DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * ones. The deprecated ones call ViewDataBinding with R.layout.rv_order_analyze_list_item. The
 * constructor stores the views in field-name order, and RvOrderAnalyzeListItemBindingImpl supplies
 * them from its mapped array.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.NumberTextView;

public abstract class RvOrderAnalyzeListItemBinding extends ViewDataBinding {
  @NonNull
  public final NumberTextView tvOrderAnalyzeItemAmount;

  @NonNull
  public final TextView tvOrderAnalyzeItemName;

  /**
   * Amount comes before name because parameters follow field-name order. A subclass passing them
   * the other way would fail the NumberTextView cast or fill the wrong field.
   */
  protected RvOrderAnalyzeListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberTextView tvOrderAnalyzeItemAmount,
      TextView tvOrderAnalyzeItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderAnalyzeItemAmount = tvOrderAnalyzeItemAmount;
    this.tvOrderAnalyzeItemName = tvOrderAnalyzeItemName;
  }

  @NonNull
  public static RvOrderAnalyzeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates. With attachToRoot true the new row is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOrderAnalyzeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvOrderAnalyzeListItemBinding>inflateInternal(inflater, R.layout.rv_order_analyze_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderAnalyzeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOrderAnalyzeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row's root layout attributes wait for whatever container later
    // receives it.
    return ViewDataBinding.<RvOrderAnalyzeListItemBinding>inflateInternal(inflater, R.layout.rv_order_analyze_list_item, null, false, component);
  }

  public static RvOrderAnalyzeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOrderAnalyzeListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found or made for this layout id on the view is cast to this type.
    return (RvOrderAnalyzeListItemBinding)bind(component, view, R.layout.rv_order_analyze_list_item);
  }
}
