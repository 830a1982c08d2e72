/*
 * Holds typed references to the eleven id-bearing views of the activity_requirement_detail layout,
 * and offers static ways to get an instance either by inflating that layout or by binding a view
 * already inflated from it. Each short overload passes DataBindingUtil's default component to a
 * deprecated overload that takes an explicit component. That overload hands the layout id to
 * ViewDataBinding's inflateInternal or bind, which builds the concrete binding.
 * ActivityRequirementDetailBindingImpl then fills every field once, through the protected
 * constructor, from the views it mapped in the inflated tree.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;

public abstract class ActivityRequirementDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRequirementDetailSave;

  @NonNull
  public final EditText etRequirementDetailCount;

  @NonNull
  public final EditText etRequirementDetailLevel;

  @NonNull
  public final EditText etRequirementDetailRemark;

  @NonNull
  public final LinearLayout llRequirementDetailChooseSize;

  @NonNull
  public final LinearLayout llRequirementDetailChooseType;

  @NonNull
  public final RecyclerView rvRequirementRecyclerView;

  @NonNull
  public final RecyclerView rvRequirementRecyclerViewPhoto;

  @NonNull
  public final TextView tvEdtnum;

  @NonNull
  public final TextView tvRequirementDetailChooseSize;

  @NonNull
  public final TextView tvRequirementDetailChooseType;

  /**
   * Stores each view exactly as given, so the parameter order here is the contract callers must
   * match. _localFieldCount tells ViewDataBinding how many observed local fields the layout has;
   * ActivityRequirementDetailBindingImpl passes 0.
   */
  protected ActivityRequirementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRequirementDetailSave, EditText etRequirementDetailCount,
      EditText etRequirementDetailLevel, EditText etRequirementDetailRemark,
      LinearLayout llRequirementDetailChooseSize, LinearLayout llRequirementDetailChooseType,
      RecyclerView rvRequirementRecyclerView, RecyclerView rvRequirementRecyclerViewPhoto,
      TextView tvEdtnum, TextView tvRequirementDetailChooseSize,
      TextView tvRequirementDetailChooseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequirementDetailSave = btnRequirementDetailSave;
    this.etRequirementDetailCount = etRequirementDetailCount;
    this.etRequirementDetailLevel = etRequirementDetailLevel;
    this.etRequirementDetailRemark = etRequirementDetailRemark;
    this.llRequirementDetailChooseSize = llRequirementDetailChooseSize;
    this.llRequirementDetailChooseType = llRequirementDetailChooseType;
    this.rvRequirementRecyclerView = rvRequirementRecyclerView;
    this.rvRequirementRecyclerViewPhoto = rvRequirementRecyclerViewPhoto;
    this.tvEdtnum = tvEdtnum;
    this.tvRequirementDetailChooseSize = tvRequirementDetailChooseSize;
    this.tvRequirementDetailChooseType = tvRequirementDetailChooseType;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters for the layout's top view. A null root leaves the top view's layout_
   * attributes with no parent to resolve against.
   */
  @NonNull
  public static ActivityRequirementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequirementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding to activity_requirement_detail; inflating
    // any other layout through this class would give a binding whose views do not match its
    // fields.
    return (ActivityRequirementDetailBinding)ViewDataBinding.<ActivityRequirementDetailBinding>inflateInternal(inflater, R.layout.activity_requirement_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the overload below shows by passing null and
   * false; this suits a view that the caller will attach itself, such as an activity's content
   * view.
   */
  @NonNull
  public static ActivityRequirementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequirementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRequirementDetailBinding)ViewDataBinding.<ActivityRequirementDetailBinding>inflateInternal(inflater, R.layout.activity_requirement_detail, null, false, component);
  }

  /**
   * The view must be the top view of an already inflated activity_requirement_detail layout,
   * because the lookup is made against that layout id rather than against the view's own type.
   */
  public static ActivityRequirementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequirementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRequirementDetailBinding)bind(component, view, R.layout.activity_requirement_detail);
  }
}
