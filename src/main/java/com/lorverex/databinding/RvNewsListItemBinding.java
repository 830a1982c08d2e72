/*
 * Declares typed references to the four views of the rv_news_list_item layout, plus static methods
 * that inflate that layout or bind to an existing view tree inflated from it. Each non-deprecated
 * overload supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * that calls ViewDataBinding with R.layout.rv_news_list_item. The constructor stores the views in
 * field-name order, and RvNewsListItemBindingImpl fills them from its mapped bindings array. The
 * root view has no public field here.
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
import com.lorverex.widget.CustomImageView;
import com.lorverex.widget.NumberTextView;

public abstract class RvNewsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView ivNewsListPreview;

  @NonNull
  public final TextView tvNewsListName;

  @NonNull
  public final NumberTextView tvNewsListReadCount;

  @NonNull
  public final NumberTextView tvNewsListTime;

  /**
   * Views arrive in field-name order: preview, name, read count, time. A subclass must pass them
   * in that order because assignment is by position.
   */
  protected RvNewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView ivNewsListPreview, TextView tvNewsListName,
      NumberTextView tvNewsListReadCount, NumberTextView tvNewsListTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsListPreview = ivNewsListPreview;
    this.tvNewsListName = tvNewsListName;
    this.tvNewsListReadCount = tvNewsListReadCount;
    this.tvNewsListTime = tvNewsListTime;
  }

  @NonNull
  public static RvNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvNewsListItemBinding>inflateInternal(inflater, R.layout.rv_news_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<RvNewsListItemBinding>inflateInternal(inflater, R.layout.rv_news_list_item, null, false, component);
  }

  public static RvNewsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvNewsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view, then casts it to this
    // type.
    return (RvNewsListItemBinding)bind(component, view, R.layout.rv_news_list_item);
  }
}
