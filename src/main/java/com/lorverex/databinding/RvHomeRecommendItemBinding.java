/*
 * Declares the typed view fields of the rv_home_recommend_item layout and the static factories
 * that inflate or attach a binding for it. It holds 11 views: the fields of
 * RvHomeRecommendItem2Binding without the second price, second unit and storage-name views. The
 * root RelativeLayout is exposed as rlAll. Each short overload supplies DataBindingUtil's default
 * component and forwards to the deprecated overload, which calls ViewDataBinding with the layout
 * id. A concrete subclass passes the views in through the protected constructor.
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

public abstract class RvHomeRecommendItemBinding extends ViewDataBinding {
    /**
     * The offline image view, typed as a plain ImageView.
     */
    @NonNull
    public final ImageView ivHomeRecommendOffline;
    /**
     * The preview image view, typed as a FlexibleImageView rather than a standard ImageView.
     */
    @NonNull
    public final FlexibleImageView ivHomeRecommendPreview;
    /**
     * A LinearLayout field alongside the NumberTextView tvHomeRecommendLevel.
     */
    @NonNull
    public final LinearLayout llHomeRecommendLevel;
    /**
     * Root of the layout, passed in like the other views rather than held privately.
     */
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final NumberTextView tvHomeRecommendLevel;
    @NonNull
    public final TextView tvHomeRecommendName;
    /**
     * tvHomeRecommendLevel, tvHomeRecommendPrice and tvHomeRecommendSize are NumberTextView rather
     * than plain TextView.
     */
    @NonNull
    public final NumberTextView tvHomeRecommendPrice;
    @NonNull
    public final TextView tvHomeRecommendPricePrefix;
    /**
     * There is only one unit view here, matching the single price view.
     */
    @NonNull
    public final TextView tvHomeRecommendPriceUnit;
    @NonNull
    public final NumberTextView tvHomeRecommendSize;
    /**
     * The sold description uses DrawableTextView, as in the item2 layout.
     */
    @NonNull
    public final DrawableTextView tvHomeRecommendSoldDesc;

    /**
     * Takes 11 views in alphabetical field order; the subclass must cast its binding slots in
     * exactly this order.
     */
    protected RvHomeRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHomeRecommendOffline, FlexibleImageView ivHomeRecommendPreview
        , LinearLayout llHomeRecommendLevel, RelativeLayout rlAll, NumberTextView tvHomeRecommendLevel
        , TextView tvHomeRecommendName, NumberTextView tvHomeRecommendPrice
        , TextView tvHomeRecommendPricePrefix, TextView tvHomeRecommendPriceUnit
        , NumberTextView tvHomeRecommendSize, DrawableTextView tvHomeRecommendSoldDesc) {
        // The count passed here is how many observable fields the parent will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeRecommendOffline = ivHomeRecommendOffline;
        this.ivHomeRecommendPreview = ivHomeRecommendPreview;
        this.llHomeRecommendLevel = llHomeRecommendLevel;
        this.rlAll = rlAll;
        this.tvHomeRecommendLevel = tvHomeRecommendLevel;
        this.tvHomeRecommendName = tvHomeRecommendName;
        this.tvHomeRecommendPrice = tvHomeRecommendPrice;
        this.tvHomeRecommendPricePrefix = tvHomeRecommendPricePrefix;
        this.tvHomeRecommendPriceUnit = tvHomeRecommendPriceUnit;
        this.tvHomeRecommendSize = tvHomeRecommendSize;
        this.tvHomeRecommendSoldDesc = tvHomeRecommendSoldDesc;
    }

    @NonNull
    public static RvHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the new tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for rv_home_recommend_item, and the cast narrows it
        // to this type.
        return (RvHomeRecommendItemBinding)ViewDataBinding.<RvHomeRecommendItemBinding>inflateInternal(inflater, R.layout.rv_home_recommend_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach give a view tree without a parent.
        return (RvHomeRecommendItemBinding)ViewDataBinding.<RvHomeRecommendItemBinding>inflateInternal(inflater, R.layout.rv_home_recommend_item, null, false, component);
    }
    @NonNull
    public static RvHomeRecommendItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RvHomeRecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (RvHomeRecommendItemBinding)bind(component, view, R.layout.rv_home_recommend_item);
    }
}
