/*
 * Abstract binding for the activity_add_address layout that holds final references to eight of its
 * views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_add_address; the overloads without a component argument first add
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that layout. A
 * subclass that locates the views hands them over through the protected constructor.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.fionera.base.widget.ShSwitchView;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final ShSwitchView cbAddressDefaultCheck;

  @NonNull
  public final EditText etAddressAddPhone;

  @NonNull
  public final EditText etAddressAddUser;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final RelativeLayout rlAddressDefault;

  @NonNull
  public final LinearLayout rlAddressProvince;

  @NonNull
  public final TextView tvAddressProvince;

  @NonNull
  public final TextView tvAddressSave;

  /**
   * Stores each view in the field of the same name, in parameter order. The three EditText
   * parameters share a type, so passing them in another order still compiles but puts, say, the
   * phone field into etAddressAddUser.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShSwitchView cbAddressDefaultCheck, EditText etAddressAddPhone, EditText etAddressAddUser,
      EditText etAddressDetail, RelativeLayout rlAddressDefault, LinearLayout rlAddressProvince,
      TextView tvAddressProvince, TextView tvAddressSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAddressDefaultCheck = cbAddressDefaultCheck;
    this.etAddressAddPhone = etAddressAddPhone;
    this.etAddressAddUser = etAddressAddUser;
    this.etAddressDetail = etAddressDetail;
    this.rlAddressDefault = rlAddressDefault;
    this.rlAddressProvince = rlAddressProvince;
    this.tvAddressProvince = tvAddressProvince;
    this.tvAddressSave = tvAddressSave;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new views are attached nowhere, so the caller adds
    // getRoot() to its own hierarchy.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that came from activity_add_address, the layout id used for
    // the lookup.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
