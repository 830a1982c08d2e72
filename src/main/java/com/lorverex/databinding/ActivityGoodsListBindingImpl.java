/*
 * Concrete binding for activity_goods_list. A static table assigns eleven view ids the slots 1 to
 * 11, mapBindings collects them into a twelve-slot array with mboundView0 in slot 0, and the
 * constructor casts each slot and hands it to the parent. With no variables or observed fields,
 * invalidateAll marks the binding dirty and executeBindings only clears the mark.
 * hasPendingBindings reports whether the mark is set, and all three do this under the object's
 * lock.
 */
package com.lorverex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.ThreeLevelTextView;
import com.fionera.base.widget.AutoRecyclerView;
import com.fionera.base.widget.DrawableTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityGoodsListBindingImpl extends ActivityGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers decide which bindings index each cast below reads. Changing one
        // without the other hands the parent the wrong view or makes the cast fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.tv_goods_list_tips, 2);
        sViewsWithIds.put(R.id.et_search_input, 3);
        sViewsWithIds.put(R.id.iv_search_input_clear, 4);
        sViewsWithIds.put(R.id.tv_goods_list_change, 5);
        sViewsWithIds.put(R.id.tv_calatog_goods_filter_name, 6);
        sViewsWithIds.put(R.id.tv_calatog_goods_filter_size, 7);
        sViewsWithIds.put(R.id.tv_calatog_goods_filter_price, 8);
        sViewsWithIds.put(R.id.tv_calatog_goods_filter_level, 9);
        sViewsWithIds.put(R.id.sr_goods_list, 10);
        sViewsWithIds.put(R.id.rv_goods_list, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table put rv_goods_list at 11 and the price filter at 8. So bindings[11] becomes the
        // fourth argument, rvGoodsList, and bindings[8] is passed before bindings[7] because the
        // parent lists price before size.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.fionera.base.widget.AutoRecyclerView) bindings[11]
                , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[10]
                , (com.lorverex.widget.ThreeLevelTextView) bindings[9]
                , (com.fionera.base.widget.DrawableTextView) bindings[6]
                , (com.fionera.base.widget.DrawableTextView) bindings[8]
                , (com.fionera.base.widget.DrawableTextView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only bit used; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every change matches the 0 observed fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
