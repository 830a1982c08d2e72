/*
 * Finds the personal-info screen's views and supplies them to the parent's typed fields. A static
 * table gives each of twenty view ids a slot; mapBindings walks the tree once and fills a 21-slot
 * array, with the root at slot 0. The private constructor casts each slot to its view type before
 * the fields are final. There are no variables or observed fields, so rebinding only toggles a
 * dirty flag that is read and written under this object's monitor.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {

    /**
     * No included layouts, so only views with ids in the table below are collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view resource id, value is its slot in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 20 are used once each; a duplicate slot would let two ids overwrite the same
        // array entry.
        sViewsWithIds.put(R.id.ll_my_info_avator, 1);
        sViewsWithIds.put(R.id.iv_user_info_user_avatar, 2);
        sViewsWithIds.put(R.id.bll_my_info_if_nickname, 3);
        sViewsWithIds.put(R.id.tv_my_info_username, 4);
        sViewsWithIds.put(R.id.bll_my_info_if_realname, 5);
        sViewsWithIds.put(R.id.tv_my_info_realname, 6);
        sViewsWithIds.put(R.id.bll_my_info_if_qq, 7);
        sViewsWithIds.put(R.id.tv_my_info_qq, 8);
        sViewsWithIds.put(R.id.tv_my_info_invite, 9);
        sViewsWithIds.put(R.id.bll_my_info_if_gender, 10);
        sViewsWithIds.put(R.id.tv_my_info_gender, 11);
        sViewsWithIds.put(R.id.bll_my_info_if_tall, 12);
        sViewsWithIds.put(R.id.tv_my_info_tall, 13);
        sViewsWithIds.put(R.id.bll_my_info_if_weight, 14);
        sViewsWithIds.put(R.id.tv_my_info_weight, 15);
        sViewsWithIds.put(R.id.bll_my_info_if_shoulder, 16);
        sViewsWithIds.put(R.id.tv_my_info_shoulder, 17);
        sViewsWithIds.put(R.id.bll_my_info_if_birth, 18);
        sViewsWithIds.put(R.id.tv_my_info_birth, 19);
        sViewsWithIds.put(R.id.tv_my_info_save, 20);
    }
    /**
     * The root view, cast from slot 0; the layout must have a ScrollView root.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus twenty ids; this count, the table and the casts must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, e.g. the first is
        // bindings[18] because bll_my_info_if_birth was put at 18.
        super(bindingComponent, root, 0
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[18]
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[10]
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[3]
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[7]
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[5]
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[16]
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[12]
            , (com.lorverex.widget.badgeview.BGABadgeLinearLayout) bindings[14]
            , (com.fionera.base.widget.CircleTextImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag the mapping pass relied on, then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit set and schedules a rebind, so hasPendingBindings is true
        // until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings clearing the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to store, and true is returned whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind only marks the binding clean, since no values are bound into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
