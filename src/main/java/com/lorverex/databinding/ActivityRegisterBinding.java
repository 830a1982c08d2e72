/*
 * Stores nine views of the register layout in public final fields: four EditText, two LinearLayout
 * and three TextView. The constructor assigns each field from its same-named parameter.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_register. No code binds this layout; RegisterActivity finds its views by id.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRepassword;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvYzm;

  /**
   * Parameters run alphabetically, not by slot. ActivityRegisterBindingImpl passes slot 5 as
   * etPassword and slot 2 as etPhone, so reordering either list must keep the two matched.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, EditText etRepassword, EditText etYzm,
      LinearLayout llBack, LinearLayout llLogin, TextView tvNext, TextView tvProtocol,
      TextView tvYzm) {
    // The local field count arrives as 0 from the Impl.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etRepassword = etRepassword;
    this.etYzm = etYzm;
    this.llBack = llBack;
    this.llLogin = llLogin;
    this.tvNext = tvNext;
    this.tvProtocol = tvProtocol;
    this.tvYzm = tvYzm;
  }
}
