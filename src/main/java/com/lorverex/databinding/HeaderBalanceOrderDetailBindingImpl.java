/*
 * Builds the balance order detail header binding by finding its views inside an inflated tree and
 * passing them to the parent's fields. A static table gives each view id a slot number. The public
 * constructor has mapBindings fill a 13-slot array from the root, and the private constructor
 * casts each slot into the parent constructor. The layout has no variables or observed fields, so
 * the dirty flag only records whether a rebind is pending, and executeBindings writes nothing to
 * the views.
 */
package com.lorverex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class HeaderBalanceOrderDetailBindingImpl extends HeaderBalanceOrderDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root LinearLayout, so ids are numbered from 1; for example,
    // tv_balance_order_detail_pay lands in bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_balance_order_detail_balance, 1);
    sViewsWithIds.put(R.id.tv_balance_order_detail_pay, 2);
    sViewsWithIds.put(R.id.tv_balance_order_detail_owe, 3);
    sViewsWithIds.put(R.id.iv_balance_order_detail_shop, 4);
    sViewsWithIds.put(R.id.tv_balance_order_detail_shop, 5);
    sViewsWithIds.put(R.id.tv_balance_order_detail_status, 6);
    sViewsWithIds.put(R.id.tv_balance_order_detail_sn, 7);
    sViewsWithIds.put(R.id.tv_balance_order_detail_time, 8);
    sViewsWithIds.put(R.id.ll_balance_order_detail_goods_container, 9);
    sViewsWithIds.put(R.id.tv_balance_order_detail_goods_count, 10);
    sViewsWithIds.put(R.id.tv_balance_order_detail_goods_summary, 11);
    sViewsWithIds.put(R.id.ll_balance_record, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HeaderBalanceOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one root slot plus the 12 ids in sViewsWithIds, so the highest slot, 12, fits exactly.
    // Adding an id to the table means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private HeaderBalanceOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the parent's parameter order, not in slot order: bindings[4], the shop
    // image, comes first because it is the first parameter, and bindings[1] goes fourth. The 0
    // declares no observed local fields.
    super(bindingComponent, root, 0
        , (com.fionera.base.widget.CircleTextImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (com.lorverex.widget.NumberTextView) bindings[1]
        , (com.lorverex.widget.NumberTextView) bindings[10]
        , (com.lorverex.widget.NumberTextView) bindings[11]
        , (com.lorverex.widget.NumberTextView) bindings[3]
        , (com.lorverex.widget.NumberTextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.lorverex.widget.NumberTextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.lorverex.widget.NumberTextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root LinearLayout, then setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // By this point the field initializer has already set every dirty bit. This call narrows the
    // flag to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every read and write of mDirtyFlags happens under the lock on this, because the flag can
        // be set and cleared from different calls.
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
        // Returns false for every local field id, so no observable change ever marks this binding
        // dirty.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so a bind pass only clears the flag, and hasPendingBindings
      // then returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
