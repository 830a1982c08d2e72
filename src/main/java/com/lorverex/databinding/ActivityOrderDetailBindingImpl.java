/*
 * Connects the order detail layout to the thirty-one typed fields of ActivityOrderDetailBinding.
 * mapBindings walks the root view and fills a 32-slot array from sViewsWithIds. The private
 * constructor then casts every slot and passes the views in the base constructor's alphabetical
 * order. The root LinearLayout is kept in mboundView0, and construction ends with a first pass
 * requested.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds the order detail layout by slot. It declares no variables, so binding only clears the dirty
 * flag.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 31 go to the ids. Slot 0 stays for the root LinearLayout, so no id may take
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_detail_title_back, 1);
        sViewsWithIds.put(R.id.tv_order_detail_title_yyy, 2);
        sViewsWithIds.put(R.id.hsv_order_detail, 3);
        sViewsWithIds.put(R.id.tv_order_detail_info_name, 4);
        sViewsWithIds.put(R.id.tv_order_detail_info_tips, 5);
        sViewsWithIds.put(R.id.ll_order_status_message_container, 6);
        sViewsWithIds.put(R.id.tv_order_detail_address_name, 7);
        sViewsWithIds.put(R.id.tv_order_detail_address_phone, 8);
        sViewsWithIds.put(R.id.tv_order_detail_address_desc, 9);
        sViewsWithIds.put(R.id.iv_order_detail_shop_avatar, 10);
        sViewsWithIds.put(R.id.tv_order_detail_store_name, 11);
        sViewsWithIds.put(R.id.tv_order_detail_status, 12);
        sViewsWithIds.put(R.id.ll_order_detail_package_container, 13);
        sViewsWithIds.put(R.id.tv_order_detail_single_count, 14);
        sViewsWithIds.put(R.id.tv_order_detail_single_sum, 15);
        sViewsWithIds.put(R.id.tv_order_detail_sn, 16);
        sViewsWithIds.put(R.id.tv_copy, 17);
        sViewsWithIds.put(R.id.tv_order_detail_time, 18);
        sViewsWithIds.put(R.id.tv_order_detail_paytype, 19);
        sViewsWithIds.put(R.id.tv_order_detail_paysn, 20);
        sViewsWithIds.put(R.id.tv_order_detail_paytime, 21);
        sViewsWithIds.put(R.id.tv_order_detail_zq, 22);
        sViewsWithIds.put(R.id.ll_zfpz, 23);
        sViewsWithIds.put(R.id.rv_imagelist, 24);
        sViewsWithIds.put(R.id.tv_zfmemo, 25);
        sViewsWithIds.put(R.id.tv_after_sales, 26);
        sViewsWithIds.put(R.id.tv_order_detail_consumer_manager, 27);
        sViewsWithIds.put(R.id.fl_order_detail_operation_layout_right, 28);
        sViewsWithIds.put(R.id.ll_order_detail_confirm, 29);
        sViewsWithIds.put(R.id.tv_order_detail_confirm_name, 30);
        sViewsWithIds.put(R.id.tv_order_detail_confirm_tips, 31);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots is the root plus 31 ids. mapBindings puts in each slot the view found for that
        // id; for example, R.id.rv_imagelist is slot 24 and reaches the base as rvImagelist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityOrderDetailBinding's constructor, so slot 28 comes first for
        // flOrderDetailOperationLayoutRight and slot 25 last for tvZfmemo. The leading 0 is the
        // count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[28]
            , (com.lorverex.widget.HorizontalStepView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (com.fionera.base.widget.DrawableTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's own tag is cleared, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones value the field initializer set just before, leaving 0x1, and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then leaves scheduling executeBindings to
        // requestRebind outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings has run, because only that method
        // sets the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, the id and value are ignored and true is returned for
        // any pair.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions. The pass only marks itself done by clearing the
        // flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
