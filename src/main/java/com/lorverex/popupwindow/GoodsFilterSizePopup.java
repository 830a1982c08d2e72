/*
 * Shows a drop-down size filter with five fields: thickness, plus minimum and maximum length and
 * width, along with a no-limit button and a confirm button. Confirm range-checks the length and
 * width pairs, then reports all five strings to the OnItemClickListener and closes. No-limit
 * clears the fields and reports nulls. Show and dismiss fade the host activity's window through
 * one shared ValueAnimator, so the Context must be a BaseActivity.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.math.BigInteger;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.ShowToast;

public class GoodsFilterSizePopup extends PopupWindow {

    private Window window;
    private ValueAnimator alphaAnimator;
    /**
     * This is a single thickness field with no partner, so no range check applies to it.
     */
    private EditText etGoodsFilterSizeThick;
    private EditText etGoodsFilterSizeLongMin;
    private EditText etGoodsFilterSizeLongMax;
    private EditText etGoodsFilterSizeWidthMin;
    private EditText etGoodsFilterSizeWidthMax;


    /**
     * listener may be null. context must be a BaseActivity, or the cast near the end throws
     * ClassCastException.
     */
    public GoodsFilterSizePopup(Context context, OnItemClickListener listener) {
        super(context);
        LinearLayout contentView = (LinearLayout) View.inflate(context, R.layout.popup_goods_filter_size, null);
        setContentView(contentView);

        etGoodsFilterSizeThick = contentView.findViewById(R.id.et_goods_filter_size_thick);
        etGoodsFilterSizeLongMin = contentView.findViewById(R.id.et_goods_filter_size_long_min);
        etGoodsFilterSizeLongMax = contentView.findViewById(R.id.et_goods_filter_size_long_max);
        etGoodsFilterSizeWidthMin = contentView.findViewById(R.id.et_goods_filter_size_width_min);
        etGoodsFilterSizeWidthMax = contentView.findViewById(R.id.et_goods_filter_size_width_max);

        // Despite its name, this variable holds the no-limit button, and the next variable holds
        // the confirm button.
        TextView tv_goods_filter_size_confirm = contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_price_confirm = contentView.findViewById(R.id.tv_goods_filter_size_confirm);

        tv_goods_filter_size_confirm.setOnClickListener(v -> {
            // All five fields are cleared before reporting, so showing this instance again starts
            // blank.
            etGoodsFilterSizeThick.setText("");
            etGoodsFilterSizeLongMin.setText("");
            etGoodsFilterSizeLongMax.setText("");
            etGoodsFilterSizeWidthMin.setText("");
            etGoodsFilterSizeWidthMax.setText("");

            if (listener != null) {
                // Only this path passes null, because confirm always passes strings.
                listener.onItemClick(null, null, null, null, null);
            }
            dismiss();
        });

        // There is no all-empty check here, so confirming with every field blank reports five
        // empty strings and closes.
        tv_goods_filter_price_confirm.setOnClickListener(v -> {


            String size_thick = etGoodsFilterSizeThick.getText().toString();
            String size_long_min = etGoodsFilterSizeLongMin.getText().toString();
            String size_long_max = etGoodsFilterSizeLongMax.getText().toString();
            String size_width_min = etGoodsFilterSizeWidthMin.getText().toString();
            String size_width_max = etGoodsFilterSizeWidthMax.getText().toString();


            // Length and width are each checked only when both of their bounds are non-empty plain
            // digits, and equal bounds are rejected. Length is checked first, so its toast wins.
            // Thickness has no check. Bounds are compared as BigInteger, so long digit strings cannot overflow.
            if (!TextUtils.isEmpty(size_long_min) && TextUtils.isDigitsOnly(size_long_min) &&
                    !TextUtils.isEmpty(size_long_max) && TextUtils.isDigitsOnly(size_long_max)) {
                if (new BigInteger(size_long_min).compareTo(new BigInteger(size_long_max)) >= 0) {
                    ShowToast.show("长度最小值不能大于最大值");
                    // Example: a length of 300 to 200 fails here, so width is never checked and
                    // the popup stays open.
                    return;
                }
            }

            if (!TextUtils.isEmpty(size_width_min) && TextUtils.isDigitsOnly(size_width_min) &&
                    !TextUtils.isEmpty(size_width_max) && TextUtils.isDigitsOnly(size_width_max)) {
                if (new BigInteger(size_width_min).compareTo(new BigInteger(size_width_max)) >= 0) {
                    ShowToast.show("宽度最小值不能大于最大值");
                    return;
                }
            }


            if (listener != null) {
                // The argument order is thickness, then the width pair, then the length pair,
                // which differs from the field order above and must stay in step with the
                // interface.
                listener.onItemClick(size_thick, size_width_min, size_width_max, size_long_min, size_long_max);
            }

            // This is the overridden dismiss, so the window fade-back runs too.
            dismiss();
        });

        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置弹窗的宽度和高度、获取焦点、其他属性设置等
        setWidth(w);
        setHeight(h);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();


        BaseActivity activity = (BaseActivity) context;
        window = activity.getWindow();
        // These params are captured once. Every animation frame writes its value into this object
        // and applies it to the window again.
        final WindowManager.LayoutParams params = window.getAttributes();

        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The values come from setFloatValues: 1 to 0.8 on show and 0.8 to 1 on dismiss,
                // each over 250 ms.
                params.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // dimAmount jumps to 1 on show and returns to 0 only when the dismiss fade ends.
            params.dimAmount = 1;
            window.setAttributes(params);
        }
        alphaAnimator.setFloatValues(1, 0.8f);
        // This drops the end listener left by an earlier dismiss, so it cannot zero dimAmount
        // after this fade. The update listener stays, because removeAllListeners leaves update
        // listeners alone.
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        alphaAnimator.setFloatValues(0.8f, 1);
        alphaAnimator.removeAllListeners();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.dimAmount = 0;
                    window.setAttributes(params);
                }
            }
        });
        alphaAnimator.start();
        // The popup closes at once, and the window keeps fading back to opaque for 250 ms
        // afterwards.
        super.dismiss();
    }

    public interface OnItemClickListener {
        /**
         * Values are the typed text, possibly empty, or all null after no-limit.
         */
        public void onItemClick(String thick, String width_min, String width_max, String long_min, String long_max);
    }

}
