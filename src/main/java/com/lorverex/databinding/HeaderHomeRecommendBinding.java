/*
 * Exposes each view of the home recommend header layout as a typed final field, so callers can
 * fill banners, lists and titles without id lookups. You get an instance through the inflate
 * overloads, which build a tree from R.layout.header_home_recommend, or through bind, which wraps
 * a tree that was already inflated. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to its deprecated Object-typed twin, which
 * calls ViewDataBinding. A concrete subclass supplies every view to the protected constructor,
 * which only stores them.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fionera.base.widget.AutoRecyclerView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public abstract class HeaderHomeRecommendBinding extends ViewDataBinding {
  /**
   * A Banner, unlike the other fields, which are layouts, lists, pagers and text views.
   */
  public final Banner bannerHome;

  public final TextView homeNews;

  public final LinearLayout llHomeDemandTitle;

  public final LinearLayout llHomeHotactivityTitle;

  public final LinearLayout llHomeRequirebuy;

  public final LinearLayout llHomeRequirebuyTitle;

  public final LinearLayout llHomeRequirement;

  public final LinearLayout llSpsk;

  public final LinearLayout llSpzs;

  public final IndicatorView mainHomeEntranceIndicator;

  public final ViewPager mainHomeEntranceVp;

  /**
   * Typed as MarqueeView; it sits next to the plain TextView homeNews, and nothing in this class
   * connects the two.
   */
  public final MarqueeView marqueeView;

  /**
   * rvCpzs and rvVideo are plain RecyclerView, while rvHomeHotactivity is the only
   * AutoRecyclerView, so list code written for one type may not fit the other.
   */
  public final RecyclerView rvCpzs;

  public final AutoRecyclerView rvHomeHotactivity;

  public final RecyclerView rvVideo;

  public final TextView tvAlbum;

  public final TextView tvAllvideo;

  /**
   * Each view argument is stored unchanged in the field of the same name. Several parameters are
   * LinearLayout or RecyclerView, so a subclass must pass them in exactly this order; a swap would
   * compile silently. _localFieldCount goes to the base class.
   */
  protected HeaderHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHome, TextView homeNews, LinearLayout llHomeDemandTitle,
      LinearLayout llHomeHotactivityTitle, LinearLayout llHomeRequirebuy,
      LinearLayout llHomeRequirebuyTitle, LinearLayout llHomeRequirement, LinearLayout llSpsk,
      LinearLayout llSpzs, IndicatorView mainHomeEntranceIndicator, ViewPager mainHomeEntranceVp,
      MarqueeView marqueeView, RecyclerView rvCpzs, AutoRecyclerView rvHomeHotactivity,
      RecyclerView rvVideo, TextView tvAlbum, TextView tvAllvideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.homeNews = homeNews;
    this.llHomeDemandTitle = llHomeDemandTitle;
    this.llHomeHotactivityTitle = llHomeHotactivityTitle;
    this.llHomeRequirebuy = llHomeRequirebuy;
    this.llHomeRequirebuyTitle = llHomeRequirebuyTitle;
    this.llHomeRequirement = llHomeRequirement;
    this.llSpsk = llSpsk;
    this.llSpzs = llSpzs;
    this.mainHomeEntranceIndicator = mainHomeEntranceIndicator;
    this.mainHomeEntranceVp = mainHomeEntranceVp;
    this.marqueeView = marqueeView;
    this.rvCpzs = rvCpzs;
    this.rvHomeHotactivity = rvHomeHotactivity;
    this.rvVideo = rvVideo;
    this.tvAlbum = tvAlbum;
    this.tvAllvideo = tvAllvideo;
  }

  @NonNull
  public static HeaderHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both inflate paths end in one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates header_home_recommend under root, attaching it when attachToRoot is true, and types
    // the result through the explicit type argument.
    return ViewDataBinding.<HeaderHomeRecommendBinding>inflateInternal(inflater, R.layout.header_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree detached, with the root's layout parameters not
    // resolved against any parent, so the caller must add it to a container.
    return ViewDataBinding.<HeaderHomeRecommendBinding>inflateInternal(inflater, R.layout.header_home_recommend, null, false, component);
  }

  public static HeaderHomeRecommendBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HeaderHomeRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for the header_home_recommend layout id, and the cast
    // relies on view being the root of such a tree.
    return (HeaderHomeRecommendBinding)bind(component, view, R.layout.header_home_recommend);
  }
}
