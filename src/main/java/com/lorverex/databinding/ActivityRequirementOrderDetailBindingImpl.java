/*
 * Builds the binding for activity_requirement_order_detail. A static table gives each child view
 * id a slot from 1 to 18, and mapBindings collects the matching views into a 19-slot array in one
 * walk of the tree. The private constructor casts those slots to the parent's field types and
 * keeps slot 0, the top ScrollView, for itself. The class has no variables or observed fields, so
 * the single dirty bit only marks a pending rebind, and executeBindings merely clears it.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorverex.R;

public class ActivityRequirementOrderDetailBindingImpl extends ActivityRequirementOrderDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child slots begin at 1 because slot 0 is kept for the top view; 18 entries plus that
        // slot give the array size 19 used below. Example: tv_requirement_order_detail_time maps
        // to 18, which becomes bindings[18].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_requirement_order_detail_shop, 1);
        sViewsWithIds.put(R.id.iv_requirement_order_detail_shop_avatar, 2);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_store_name, 3);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_status, 4);
        sViewsWithIds.put(R.id.rl_requirement_order_detail_address_info, 5);
        sViewsWithIds.put(R.id.iv_dw, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_address_name, 8);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_address_phone, 9);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_address_desc, 10);
        sViewsWithIds.put(R.id.tv_noaddress, 11);
        sViewsWithIds.put(R.id.ll_requirement_order_detail_goods_container, 12);
        sViewsWithIds.put(R.id.ll_requirement_order_detail_seller, 13);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_single_count, 14);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_single_sum, 15);
        sViewsWithIds.put(R.id.ll_requirement_order_detail_address_info_tips, 16);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_manager, 17);
        sViewsWithIds.put(R.id.tv_requirement_order_detail_time, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRequirementOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout has no included sub-layouts; every slot is filled
        // straight from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRequirementOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in parent constructor order, not slot order: the first parameter
        // takes slot 6 as an ImageView, and the second takes slot 2 as a CircleTextImageView. If
        // the XML view class differs from the cast type, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.fionera.base.widget.CircleTextImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.fionera.base.widget.DrawableTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (com.lorverex.widget.NumberTextView) bindings[14]
            , (com.lorverex.widget.NumberTextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is cast to ScrollView, so the top element of this layout must be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the top view; setRootTag then stores this binding on root, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first frame after construction runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the flags under the lock shared with invalidateAll and executeBindings, so a
            // flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; with no variables declared, there are no view
        // values to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
