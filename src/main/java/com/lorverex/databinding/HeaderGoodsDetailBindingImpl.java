/*
 * Builds the goods detail header binding by collecting its views from an inflated tree and passing
 * them to the parent's fields. A static table maps each of 26 view ids to a slot. The public
 * constructor lets mapBindings fill a 27-slot array from the root, and the private constructor
 * casts each slot into the parent constructor. The layout has no variables or observed fields, so
 * the dirty flag only records whether a rebind is pending, and executeBindings leaves the views as
 * inflated.
 */
package com.lorverex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class HeaderGoodsDetailBindingImpl extends HeaderGoodsDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root LinearLayout, so numbering starts at 1; vp_buy_fragment gets
    // slot 1, and ll_goods_detail_recommend gets the last slot, 26.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_buy_fragment, 1);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_price, 2);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_price_unit, 3);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_name, 4);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_level, 5);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_count, 6);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_size, 7);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_type, 8);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_position, 9);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_save, 10);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_quality, 11);
    sViewsWithIds.put(R.id.ll_tjsp, 12);
    sViewsWithIds.put(R.id.ll_xgcp, 13);
    sViewsWithIds.put(R.id.tv_xgcp_title, 14);
    sViewsWithIds.put(R.id.tv_xgcp_line, 15);
    sViewsWithIds.put(R.id.ll_xsjg, 16);
    sViewsWithIds.put(R.id.tv_xsjg_title, 17);
    sViewsWithIds.put(R.id.tv_xsjg_line, 18);
    sViewsWithIds.put(R.id.main_home_entrance_vp_xgcp, 19);
    sViewsWithIds.put(R.id.main_home_entrance_indicator_xgcp, 20);
    sViewsWithIds.put(R.id.main_home_entrance_vp_xsjg, 21);
    sViewsWithIds.put(R.id.main_home_entrance_indicator_xsjg, 22);
    sViewsWithIds.put(R.id.iv_goods_detail_goods_store, 23);
    sViewsWithIds.put(R.id.tv_goods_detail_goods_store, 24);
    sViewsWithIds.put(R.id.rv_detaillist, 25);
    sViewsWithIds.put(R.id.ll_goods_detail_recommend, 26);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HeaderGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the root slot plus the 26 ids in the table, so the highest index, 26, fits exactly.
    // Adding an id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private HeaderGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order: bindings[23], the store
    // ImageView, goes first, and bindings[1], the Banner, goes last. Each cast must match the type
    // the id has in the layout. The 0 declares no observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[16]
        , (com.lorverex.widget.IndicatorView) bindings[20]
        , (com.lorverex.widget.IndicatorView) bindings[22]
        , (androidx.viewpager.widget.ViewPager) bindings[19]
        , (androidx.viewpager.widget.ViewPager) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (com.lorverex.widget.NumberTextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.fionera.base.widget.DrawableTextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.lorverex.widget.NumberTextView) bindings[7]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (com.youth.banner.Banner) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root LinearLayout, then setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set all 64 dirty bits; this call narrows the flag to 0x1
    // and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // All access to mDirtyFlags shown here happens under the lock on this.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Stores nothing and returns true for any variable id or value.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // Returns false for every local field id, so no observable change ever dirties this
        // binding.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so a bind pass only clears the flag, and hasPendingBindings
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
