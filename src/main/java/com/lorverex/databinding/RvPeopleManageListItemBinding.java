/*
 * Gives the row's three child views to callers as final fields, so they can reach them without
 * searching the view tree; the concrete subclass finds the views and does the binding work.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for rv_people_manage_list_item: avatar, name and phone of a team member.
 */
public abstract class RvPeopleManageListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ctivAvatar;

  @NonNull
  public final TextView tvPeopleManagerItemName;

  @NonNull
  public final TextView tvPeopleManagerItemPhone;

  /**
   * Each view argument is stored once in its final field; the parent constructor gets the binding
   * component, the root view and the count of observed fields.
   */
  protected RvPeopleManageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ctivAvatar, TextView tvPeopleManagerItemName, TextView tvPeopleManagerItemPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctivAvatar = ctivAvatar;
    this.tvPeopleManagerItemName = tvPeopleManagerItemName;
    this.tvPeopleManagerItemPhone = tvPeopleManagerItemPhone;
  }
}
