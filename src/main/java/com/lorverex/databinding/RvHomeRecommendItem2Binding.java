/*
 * Declares the typed view fields of the rv_home_recommend_item2 layout and the static factories
 * that create or attach its binding. Compared with RvHomeRecommendItemBinding below, it adds a
 * second price view, a second price-unit view and a storage-name view, for 14 views in all. Its
 * root RelativeLayout is exposed as the rlAll field rather than kept privately in the subclass.
 * The inflate overloads build a new tree and bind wraps an existing one. The short overloads use
 * DataBindingUtil's default component and forward to the deprecated ones that call
 * ViewDataBinding.
 */
package com.lorverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorverex.R;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.FlexibleImageView;

public abstract class RvHomeRecommendItem2Binding extends ViewDataBinding {
    /**
     * The subclass fills this from slot 13, the highest in its table.
     */
    @NonNull
    public final ImageView ivHomeRecommendOffline;
    @NonNull
    public final FlexibleImageView ivHomeRecommendPreview;
    @NonNull
    public final LinearLayout llHomeRecommendLevel;
    /**
     * This field is the layout's root view; the subclass takes it from slot 0 and clears its tag.
     */
    @NonNull
    public final RelativeLayout rlAll;
    /**
     * NumberTextView fields (level, both prices and size) use a widget class from this app's
     * package, not android.widget.
     */
    @NonNull
    public final NumberTextView tvHomeRecommendLevel;
    @NonNull
    public final TextView tvHomeRecommendName;
    @NonNull
    public final NumberTextView tvHomeRecommendPrice;
    /**
     * A second price view next to tvHomeRecommendPrice; each has its own unit view,
     * tvHomeRecommendPriceUnit and tvHomeRecommendPriceUnit2.
     */
    @NonNull
    public final NumberTextView tvHomeRecommendPrice2;
    @NonNull
    public final TextView tvHomeRecommendPricePrefix;
    @NonNull
    public final TextView tvHomeRecommendPriceUnit;
    @NonNull
    public final TextView tvHomeRecommendPriceUnit2;
    @NonNull
    public final NumberTextView tvHomeRecommendSize;
    /**
     * A DrawableTextView rather than a plain TextView, from slot 10 of the subclass's table.
     */
    @NonNull
    public final DrawableTextView tvHomeRecommendSoldDesc;
    @NonNull
    public final TextView tvStorageName;

    /**
     * Parameters arrive in alphabetical field order, and the subclass must cast each bindings slot
     * in this same order.
     */
    protected RvHomeRecommendItem2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHomeRecommendOffline, FlexibleImageView ivHomeRecommendPreview
        , LinearLayout llHomeRecommendLevel, RelativeLayout rlAll, NumberTextView tvHomeRecommendLevel
        , TextView tvHomeRecommendName, NumberTextView tvHomeRecommendPrice, NumberTextView tvHomeRecommendPrice2
        , TextView tvHomeRecommendPricePrefix, TextView tvHomeRecommendPriceUnit, TextView tvHomeRecommendPriceUnit2
        , NumberTextView tvHomeRecommendSize, DrawableTextView tvHomeRecommendSoldDesc
        , TextView tvStorageName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeRecommendOffline = ivHomeRecommendOffline;
        this.ivHomeRecommendPreview = ivHomeRecommendPreview;
        this.llHomeRecommendLevel = llHomeRecommendLevel;
        this.rlAll = rlAll;
        this.tvHomeRecommendLevel = tvHomeRecommendLevel;
        this.tvHomeRecommendName = tvHomeRecommendName;
        this.tvHomeRecommendPrice = tvHomeRecommendPrice;
        this.tvHomeRecommendPrice2 = tvHomeRecommendPrice2;
        this.tvHomeRecommendPricePrefix = tvHomeRecommendPricePrefix;
        this.tvHomeRecommendPriceUnit = tvHomeRecommendPriceUnit;
        this.tvHomeRecommendPriceUnit2 = tvHomeRecommendPriceUnit2;
        this.tvHomeRecommendSize = tvHomeRecommendSize;
        this.tvHomeRecommendSoldDesc = tvHomeRecommendSoldDesc;
        this.tvStorageName = tvStorageName;
    }

    @NonNull
    public static RvHomeRecommendItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; root may be null when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeRecommendItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding that inflateInternal creates for rv_home_recommend_item2.
        return (RvHomeRecommendItem2Binding)ViewDataBinding.<RvHomeRecommendItem2Binding>inflateInternal(inflater, R.layout.rv_home_recommend_item2, root, attachToRoot, component);
    }
    @NonNull
    public static RvHomeRecommendItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeRecommendItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach produce a detached view tree.
        return (RvHomeRecommendItem2Binding)ViewDataBinding.<RvHomeRecommendItem2Binding>inflateInternal(inflater, R.layout.rv_home_recommend_item2, null, false, component);
    }
    @NonNull
    public static RvHomeRecommendItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeRecommendItem2Binding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id to build the binding for an already-inflated view.
        return (RvHomeRecommendItem2Binding)bind(component, view, R.layout.rv_home_recommend_item2);
    }
}
