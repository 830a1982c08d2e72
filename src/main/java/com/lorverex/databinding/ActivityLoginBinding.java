/*
 * Abstract binding for the activity_login layout that holds final references to twenty of its
 * views, with the fields sorted by name rather than by place on screen. Every static inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.activity_login. It gets there
 * either directly or through the overload that adds DataBindingUtil.getDefaultComponent(). bind
 * casts the binding found for an existing view. A subclass locates the views and calls the
 * protected constructor, which stores each one exactly once.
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
import com.fionera.base.widget.DrawableTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLoginNum;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginUsername;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llNumTab;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordTab;

  @NonNull
  public final ImageView loginTop;

  @NonNull
  public final TextView tvGetnum;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginForget;

  @NonNull
  public final TextView tvLoginNum;

  @NonNull
  public final TextView tvLoginRegister;

  /**
   * The only DrawableTextView here; the other text fields are plain TextView.
   */
  @NonNull
  public final DrawableTextView tvLoginRemember;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTabline1;

  @NonNull
  public final TextView tvTabline2;

  /**
   * Together with loginTop, one of the two ImageView fields.
   */
  @NonNull
  public final ImageView wxImage;

  /**
   * Parameters arrive sorted by name, not by type, so nine TextViews, five LinearLayouts, three
   * EditTexts and two ImageViews are interleaved. Any two of the same type passed in swapped order
   * still compile but bind the wrong views, for example etLoginNum and etLoginPassword.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLoginNum, EditText etLoginPassword, EditText etLoginUsername,
      LinearLayout llLogin, LinearLayout llNum, LinearLayout llNumTab, LinearLayout llPassword,
      LinearLayout llPasswordTab, ImageView loginTop, TextView tvGetnum, TextView tvLogin,
      TextView tvLoginForget, TextView tvLoginNum, TextView tvLoginRegister,
      DrawableTextView tvLoginRemember, TextView tvTab1, TextView tvTab2, TextView tvTabline1,
      TextView tvTabline2, ImageView wxImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginNum = etLoginNum;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUsername = etLoginUsername;
    this.llLogin = llLogin;
    this.llNum = llNum;
    this.llNumTab = llNumTab;
    this.llPassword = llPassword;
    this.llPasswordTab = llPasswordTab;
    this.loginTop = loginTop;
    this.tvGetnum = tvGetnum;
    this.tvLogin = tvLogin;
    this.tvLoginForget = tvLoginForget;
    this.tvLoginNum = tvLoginNum;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginRemember = tvLoginRemember;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTabline1 = tvTabline1;
    this.tvTabline2 = tvTabline2;
    this.wxImage = wxImage;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one, like the other non-deprecated
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged: true adds the tree to root, and false
    // borrows only root's layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to a hierarchy before it can
    // show.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for views inflated from activity_login, the layout id used for the
    // lookup.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
