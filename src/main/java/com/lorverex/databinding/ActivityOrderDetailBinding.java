/*
 * Holds typed references to thirty-one views of the order detail layout as public final fields,
 * which screen code reads directly. The abstract class only stores what its constructor receives.
 * ActivityOrderDetailBindingImpl finds the views, casts them and passes them in. The fields and
 * constructor parameters run in alphabetical order by name, which differs from the slot numbers
 * the subclass uses.
 */
package com.lorverex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.widget.HorizontalStepView;
import com.fionera.base.widget.DrawableTextView;

/**
 * Binding for activity_order_detail: the step bar, status tips, address, goods packages, order
 * info, payment proof and the operation bar.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Comes first only because its name sorts first. The Impl fills it from slot 28.
   */
  @NonNull
  public final FrameLayout flOrderDetailOperationLayoutRight;

  /**
   * Typed as the app's HorizontalStepView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final HorizontalStepView hsvOrderDetail;

  @NonNull
  public final ImageView ivOrderDetailShopAvatar;

  @NonNull
  public final ImageView ivOrderDetailTitleBack;

  @NonNull
  public final LinearLayout llOrderDetailConfirm;

  @NonNull
  public final LinearLayout llOrderDetailPackageContainer;

  @NonNull
  public final LinearLayout llOrderStatusMessageContainer;

  /**
   * llZfpz, rvImagelist and tvZfmemo come from slots 23, 24 and 25 of the Impl, next to each other
   * in its id map.
   */
  @NonNull
  public final LinearLayout llZfpz;

  /**
   * Only the view is handed over. Nothing in this binding sets a layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvImagelist;

  @NonNull
  public final TextView tvAfterSales;

  @NonNull
  public final TextView tvCopy;

  /**
   * The three address fields arrive from slots 9, 7 and 8. Here they run desc, name, phone
   * alphabetically, but by slot the order is name, phone, desc.
   */
  @NonNull
  public final TextView tvOrderDetailAddressDesc;

  @NonNull
  public final TextView tvOrderDetailAddressName;

  @NonNull
  public final TextView tvOrderDetailAddressPhone;

  @NonNull
  public final TextView tvOrderDetailConfirmName;

  @NonNull
  public final TextView tvOrderDetailConfirmTips;

  @NonNull
  public final TextView tvOrderDetailConsumerManager;

  /**
   * The only text field here typed as DrawableTextView rather than TextView.
   */
  @NonNull
  public final DrawableTextView tvOrderDetailInfoName;

  @NonNull
  public final TextView tvOrderDetailInfoTips;

  @NonNull
  public final TextView tvOrderDetailPaysn;

  @NonNull
  public final TextView tvOrderDetailPaytime;

  @NonNull
  public final TextView tvOrderDetailPaytype;

  @NonNull
  public final TextView tvOrderDetailSingleCount;

  @NonNull
  public final TextView tvOrderDetailSingleSum;

  @NonNull
  public final TextView tvOrderDetailSn;

  @NonNull
  public final TextView tvOrderDetailStatus;

  @NonNull
  public final TextView tvOrderDetailStoreName;

  @NonNull
  public final TextView tvOrderDetailTime;

  @NonNull
  public final TextView tvOrderDetailTitleYyy;

  @NonNull
  public final TextView tvOrderDetailZq;

  @NonNull
  public final TextView tvZfmemo;

  /**
   * Thirty-one views follow the three values every binding passes up. The Impl fills them by slot;
   * for example, ivOrderDetailShopAvatar, third here, receives slot 10, and ivOrderDetailTitleBack
   * receives slot 1.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOrderDetailOperationLayoutRight, HorizontalStepView hsvOrderDetail,
      ImageView ivOrderDetailShopAvatar, ImageView ivOrderDetailTitleBack,
      LinearLayout llOrderDetailConfirm, LinearLayout llOrderDetailPackageContainer,
      LinearLayout llOrderStatusMessageContainer, LinearLayout llZfpz, RecyclerView rvImagelist,
      TextView tvAfterSales, TextView tvCopy, TextView tvOrderDetailAddressDesc,
      TextView tvOrderDetailAddressName, TextView tvOrderDetailAddressPhone,
      TextView tvOrderDetailConfirmName, TextView tvOrderDetailConfirmTips,
      TextView tvOrderDetailConsumerManager, DrawableTextView tvOrderDetailInfoName,
      TextView tvOrderDetailInfoTips, TextView tvOrderDetailPaysn, TextView tvOrderDetailPaytime,
      TextView tvOrderDetailPaytype, TextView tvOrderDetailSingleCount,
      TextView tvOrderDetailSingleSum, TextView tvOrderDetailSn, TextView tvOrderDetailStatus,
      TextView tvOrderDetailStoreName, TextView tvOrderDetailTime, TextView tvOrderDetailTitleYyy,
      TextView tvOrderDetailZq, TextView tvZfmemo) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by
    // it. ActivityOrderDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored as given. The @NonNull marks are annotations only, and no argument
    // is checked here.
    this.flOrderDetailOperationLayoutRight = flOrderDetailOperationLayoutRight;
    this.hsvOrderDetail = hsvOrderDetail;
    this.ivOrderDetailShopAvatar = ivOrderDetailShopAvatar;
    this.ivOrderDetailTitleBack = ivOrderDetailTitleBack;
    this.llOrderDetailConfirm = llOrderDetailConfirm;
    this.llOrderDetailPackageContainer = llOrderDetailPackageContainer;
    this.llOrderStatusMessageContainer = llOrderStatusMessageContainer;
    this.llZfpz = llZfpz;
    this.rvImagelist = rvImagelist;
    this.tvAfterSales = tvAfterSales;
    this.tvCopy = tvCopy;
    this.tvOrderDetailAddressDesc = tvOrderDetailAddressDesc;
    this.tvOrderDetailAddressName = tvOrderDetailAddressName;
    this.tvOrderDetailAddressPhone = tvOrderDetailAddressPhone;
    this.tvOrderDetailConfirmName = tvOrderDetailConfirmName;
    this.tvOrderDetailConfirmTips = tvOrderDetailConfirmTips;
    this.tvOrderDetailConsumerManager = tvOrderDetailConsumerManager;
    this.tvOrderDetailInfoName = tvOrderDetailInfoName;
    this.tvOrderDetailInfoTips = tvOrderDetailInfoTips;
    this.tvOrderDetailPaysn = tvOrderDetailPaysn;
    this.tvOrderDetailPaytime = tvOrderDetailPaytime;
    this.tvOrderDetailPaytype = tvOrderDetailPaytype;
    this.tvOrderDetailSingleCount = tvOrderDetailSingleCount;
    this.tvOrderDetailSingleSum = tvOrderDetailSingleSum;
    this.tvOrderDetailSn = tvOrderDetailSn;
    this.tvOrderDetailStatus = tvOrderDetailStatus;
    this.tvOrderDetailStoreName = tvOrderDetailStoreName;
    this.tvOrderDetailTime = tvOrderDetailTime;
    this.tvOrderDetailTitleYyy = tvOrderDetailTitleYyy;
    this.tvOrderDetailZq = tvOrderDetailZq;
    this.tvZfmemo = tvZfmemo;
  }
}
