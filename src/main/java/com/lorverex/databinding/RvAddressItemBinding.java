/*
 * Holds the six TextViews of one rv_address_item row as final fields, set once by the constructor.
 * The parameters come in alphabetical order of field name, not in the slot order
 * RvAddressItemBindingImpl maps. All six share the TextView type, so passing two of them swapped
 * would compile and later put text in the wrong view.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for rv_address_item: receiver, phone, address and the default, edit and delete actions.
 */
public abstract class RvAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddressDefault;

  @NonNull
  public final TextView tvAddressDelete;

  @NonNull
  public final TextView tvAddressEdit;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvAddressUserName;

  protected RvAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddressDefault, TextView tvAddressDelete, TextView tvAddressEdit,
      TextView tvAddressName, TextView tvAddressPhone, TextView tvAddressUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressDefault = tvAddressDefault;
    this.tvAddressDelete = tvAddressDelete;
    this.tvAddressEdit = tvAddressEdit;
    this.tvAddressName = tvAddressName;
    this.tvAddressPhone = tvAddressPhone;
    this.tvAddressUserName = tvAddressUserName;
  }
}
