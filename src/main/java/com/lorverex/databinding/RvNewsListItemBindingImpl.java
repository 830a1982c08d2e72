/*
 * Maps the inflated news-list row onto the typed fields of RvNewsListItemBinding and keeps the
 * flag that marks a pending rebind. mapBindings fills a 5-slot array: the root in slot 0 and the
 * four views with IDs in slots 1 to 4. The private constructor reorders them into the superclass's
 * parameter order and keeps the root privately. Construction ends with invalidateAll.
 * executeBindings then only clears the flag, as no variable or observed field is kept.
 */
package com.lorverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;

public class RvNewsListItemBindingImpl extends RvNewsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so IDs take slots 1 to 4. For example, R.id.tv_news_list_time gets
        // slot 2, and bindings[2] becomes the fourth superclass argument, tvNewsListTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_news_list_preview, 1);
        sViewsWithIds.put(R.id.tv_news_list_time, 2);
        sViewsWithIds.put(R.id.tv_news_list_name, 3);
        sViewsWithIds.put(R.id.tv_news_list_read_count, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RvNewsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvNewsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is preview from slot 1, name from slot 3, read count from slot 4, then time from
        // slot 2, matching the superclass parameters rather than slot numbers.
        super(bindingComponent, root, 0
            , (com.lorverex.widget.CustomImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.lorverex.widget.NumberTextView) bindings[4]
            , (com.lorverex.widget.NumberTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it. setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag word that hasPendingBindings and executeBindings also read and write.
        // 0x1 overwrites the all-ones initial value.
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
        // Keeps no variable and answers true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is all this pass does, so no view changes here. hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
