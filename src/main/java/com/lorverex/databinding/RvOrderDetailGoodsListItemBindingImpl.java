/*
 * Binds one goods row of the order detail. mapBindings fills ten slots, the LinearLayout root at 0
 * and nine id views. The constructor casts each view to the class the base constructor expects and
 * passes them in that constructor's order. It then tags the root with this binding and calls
 * invalidateAll, which sets the dirty bit and asks for a rebind. executeBindings clears the bit on
 * that rebind and writes no values, so row contents come from code that sets these views directly.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds one goods row of the order detail by slot. It declares no variables, so binding only clears
 * the dirty flag.
 */
public class RvOrderDetailGoodsListItemBindingImpl extends RvOrderDetailGoodsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine ids take slots 1 to 9 in the listed order after the root's slot 0, hence the count
        // of 10 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_detail_goods_preview, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.tv_order_detail_goods_name, 3);
        sViewsWithIds.put(R.id.tv_grade_name, 4);
        sViewsWithIds.put(R.id.tv_order_detail_goods_size, 5);
        sViewsWithIds.put(R.id.tv_order_detail_goods_price, 6);
        sViewsWithIds.put(R.id.tv_order_detail_goods_count, 7);
        sViewsWithIds.put(R.id.tv_order_detail_goods_count_unit, 8);
        sViewsWithIds.put(R.id.tv_order_detail_goods_sum_price, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvOrderDetailGoodsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RvOrderDetailGoodsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slots 1, 2, 4, 7, 8, 3, 6, 5, 9.
        // tv_grade_name in slot 4 goes third, ahead of the goods name in slot 3, which goes sixth.
        // Slots 7, 6 and 9 are cast to NumberTextView and slot 1 to CustomImageView, so a view of
        // another class under those ids fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.lorverex.widget.CustomImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.lorverex.widget.NumberTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.lorverex.widget.NumberTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.lorverex.widget.NumberTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
