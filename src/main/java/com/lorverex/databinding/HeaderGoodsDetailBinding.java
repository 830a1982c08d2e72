/*
 * Exposes each view of the goods detail header layout as a typed final field, so callers can read
 * and fill them without id lookups. You get an instance by inflating R.layout.header_goods_detail
 * through the inflate overloads, or by wrapping an already inflated tree with bind. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated Object-typed twin, which alone calls ViewDataBinding. The protected constructor
 * receives every view from a concrete subclass and stores it, and the fields never change after
 * that.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorverex.R;
import com.lorverex.widget.IndicatorView;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.DrawableTextView;
import com.youth.banner.Banner;

public abstract class HeaderGoodsDetailBinding extends ViewDataBinding {
  /**
   * Typed as ImageView, while its partner tvGoodsDetailGoodsStore is a TextView, so the two store
   * fields cannot be swapped.
   */
  public final ImageView ivGoodsDetailGoodsStore;

  public final LinearLayout llGoodsDetailRecommend;

  public final LinearLayout llTjsp;

  public final LinearLayout llXgcp;

  public final LinearLayout llXsjg;

  /**
   * The two IndicatorView fields sit beside the two ViewPager fields with matching suffixes;
   * nothing in this class links them, so any pairing has to be done by callers.
   */
  public final IndicatorView mainHomeEntranceIndicatorXgcp;

  public final IndicatorView mainHomeEntranceIndicatorXsjg;

  public final ViewPager mainHomeEntranceVpXgcp;

  public final ViewPager mainHomeEntranceVpXsjg;

  public final RecyclerView rvDetaillist;

  /**
   * tvGoodsDetailGoodsCount and tvGoodsDetailGoodsSize are NumberTextView, while the other goods
   * text fields are plain TextView, so code written for NumberTextView only applies to these two.
   */
  public final NumberTextView tvGoodsDetailGoodsCount;

  public final TextView tvGoodsDetailGoodsLevel;

  public final TextView tvGoodsDetailGoodsName;

  public final TextView tvGoodsDetailGoodsPosition;

  public final TextView tvGoodsDetailGoodsPrice;

  public final TextView tvGoodsDetailGoodsPriceUnit;

  /**
   * The only DrawableTextView here, typed as its own widget and not as TextView.
   */
  public final DrawableTextView tvGoodsDetailGoodsQuality;

  public final TextView tvGoodsDetailGoodsSave;

  public final NumberTextView tvGoodsDetailGoodsSize;

  public final TextView tvGoodsDetailGoodsStore;

  public final TextView tvGoodsDetailGoodsType;

  public final TextView tvXgcpLine;

  public final TextView tvXgcpTitle;

  public final TextView tvXsjgLine;

  public final TextView tvXsjgTitle;

  /**
   * Typed as Banner, not ViewPager, despite the vp prefix it shares with the ViewPager fields.
   */
  public final Banner vpBuyFragment;

  /**
   * Assigns each view argument to the field of the same name. Many parameters are TextView, so a
   * subclass must keep this exact parameter order; a swapped argument would compile and put text
   * in the wrong view. _localFieldCount goes to the base class as the number of observable fields.
   */
  protected HeaderGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodsDetailGoodsStore, LinearLayout llGoodsDetailRecommend, LinearLayout llTjsp,
      LinearLayout llXgcp, LinearLayout llXsjg, IndicatorView mainHomeEntranceIndicatorXgcp,
      IndicatorView mainHomeEntranceIndicatorXsjg, ViewPager mainHomeEntranceVpXgcp,
      ViewPager mainHomeEntranceVpXsjg, RecyclerView rvDetaillist,
      NumberTextView tvGoodsDetailGoodsCount, TextView tvGoodsDetailGoodsLevel,
      TextView tvGoodsDetailGoodsName, TextView tvGoodsDetailGoodsPosition,
      TextView tvGoodsDetailGoodsPrice, TextView tvGoodsDetailGoodsPriceUnit,
      DrawableTextView tvGoodsDetailGoodsQuality, TextView tvGoodsDetailGoodsSave,
      NumberTextView tvGoodsDetailGoodsSize, TextView tvGoodsDetailGoodsStore,
      TextView tvGoodsDetailGoodsType, TextView tvXgcpLine, TextView tvXgcpTitle,
      TextView tvXsjgLine, TextView tvXsjgTitle, Banner vpBuyFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsDetailGoodsStore = ivGoodsDetailGoodsStore;
    this.llGoodsDetailRecommend = llGoodsDetailRecommend;
    this.llTjsp = llTjsp;
    this.llXgcp = llXgcp;
    this.llXsjg = llXsjg;
    this.mainHomeEntranceIndicatorXgcp = mainHomeEntranceIndicatorXgcp;
    this.mainHomeEntranceIndicatorXsjg = mainHomeEntranceIndicatorXsjg;
    this.mainHomeEntranceVpXgcp = mainHomeEntranceVpXgcp;
    this.mainHomeEntranceVpXsjg = mainHomeEntranceVpXsjg;
    this.rvDetaillist = rvDetaillist;
    this.tvGoodsDetailGoodsCount = tvGoodsDetailGoodsCount;
    this.tvGoodsDetailGoodsLevel = tvGoodsDetailGoodsLevel;
    this.tvGoodsDetailGoodsName = tvGoodsDetailGoodsName;
    this.tvGoodsDetailGoodsPosition = tvGoodsDetailGoodsPosition;
    this.tvGoodsDetailGoodsPrice = tvGoodsDetailGoodsPrice;
    this.tvGoodsDetailGoodsPriceUnit = tvGoodsDetailGoodsPriceUnit;
    this.tvGoodsDetailGoodsQuality = tvGoodsDetailGoodsQuality;
    this.tvGoodsDetailGoodsSave = tvGoodsDetailGoodsSave;
    this.tvGoodsDetailGoodsSize = tvGoodsDetailGoodsSize;
    this.tvGoodsDetailGoodsStore = tvGoodsDetailGoodsStore;
    this.tvGoodsDetailGoodsType = tvGoodsDetailGoodsType;
    this.tvXgcpLine = tvXgcpLine;
    this.tvXgcpTitle = tvXgcpTitle;
    this.tvXsjgLine = tvXsjgLine;
    this.tvXsjgTitle = tvXsjgTitle;
    this.vpBuyFragment = vpBuyFragment;
  }

  @NonNull
  public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that every inflate path reaches one inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates header_goods_detail under root, attaching it when attachToRoot is true, and returns
    // the tree's binding typed through the explicit type argument.
    return ViewDataBinding.<HeaderGoodsDetailBinding>inflateInternal(inflater, R.layout.header_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and the root element's
    // layout parameters are not resolved against a parent; the caller must add it to a container.
    return ViewDataBinding.<HeaderGoodsDetailBinding>inflateInternal(inflater, R.layout.header_goods_detail, null, false, component);
  }

  public static HeaderGoodsDetailBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HeaderGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the header_goods_detail layout id, and the cast relies
    // on view being the root of such a tree.
    return (HeaderGoodsDetailBinding)bind(component, view, R.layout.header_goods_detail);
  }
}
