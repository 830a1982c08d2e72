/*
 * Turns an inflated home recommend header into a HeaderHomeRecommendBinding. mapBindings fills an
 * 18-slot array: the root LinearLayout sits in slot 0, and each id listed in sViewsWithIds sits in
 * its numbered slot. The private constructor casts each slot to the widget type its inherited
 * field expects, including a Banner, a ViewPager, a MarqueeView, an IndicatorView and an
 * AutoRecyclerView. The layout has no variables or observables, so the rebind cycle only sets and
 * clears mDirtyFlags.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

/**
 * Binds the home recommend header by slot. It declares no variables, so binding only clears the
 * dirty flag.
 */
public class HeaderHomeRecommendBindingImpl extends HeaderHomeRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers 17 ids in slots 1 through 17 with no gaps. Each slot number is the index the
        // private constructor reads back from the bindings array.
        sViewsWithIds.put(R.id.banner_home, 1);
        sViewsWithIds.put(R.id.home_news, 2);
        sViewsWithIds.put(R.id.marquee_view, 3);
        sViewsWithIds.put(R.id.main_home_entrance_vp, 4);
        sViewsWithIds.put(R.id.main_home_entrance_indicator, 5);
        sViewsWithIds.put(R.id.ll_home_requirebuy, 6);
        sViewsWithIds.put(R.id.ll_home_requirebuy_title, 7);
        sViewsWithIds.put(R.id.ll_home_requirement, 8);
        sViewsWithIds.put(R.id.ll_home_demand_title, 9);
        sViewsWithIds.put(R.id.ll_home_hotactivity_title, 10);
        sViewsWithIds.put(R.id.rv_home_hotactivity, 11);
        sViewsWithIds.put(R.id.ll_spzs, 12);
        sViewsWithIds.put(R.id.tv_album, 13);
        sViewsWithIds.put(R.id.rv_cpzs, 14);
        sViewsWithIds.put(R.id.ll_spsk, 15);
        sViewsWithIds.put(R.id.tv_allvideo, 16);
        sViewsWithIds.put(R.id.rv_video, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderHomeRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the 17 registered ids plus slot 0 for the root. A new id here needs the count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HeaderHomeRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 1 goes
        // first as the Banner and slot 2 second as a TextView, but slot 9 comes third. Each cast
        // must stay paired with its slot, and a view of another type in the layout makes the cast
        // fail at construction.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lorverex.widget.IndicatorView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.fionera.base.widget.AutoRecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the root, which is none of the inherited fields and is kept here instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. This runs after every field is assigned.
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
        // Clears the flag under the lock that invalidateAll also takes. The 17 views are never
        // written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
