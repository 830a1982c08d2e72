/*
 * Fills the two text views from the constructor arguments and dims the host with one
 * ValueAnimator. It takes the window alpha from 1 to 0.8 on show and back to 1 on dismiss, then
 * sets dimAmount to 0. The call button dismisses first and then passes its own view to the
 * listener; cancel only dismisses. The window is reached by casting the context to BaseActivity.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;

/**
 * Bottom sheet with the customer manager's name and phone. Tapping the call button closes it and
 * hands the tap to the listener, which does the dialling.
 */
public class OrderDetailDialerPopup extends PopupWindow {
    /**
     * One animator handles both fades. Its update listener, added in the constructor, is kept
     * across removeAllListeners, which removes only start and end listeners.
     */
    private ValueAnimator alphaAnimator;
    private Window window;

    public OrderDetailDialerPopup(Context context, String name, String mobile, View.OnClickListener listener) {
        super(context);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.popup_order_detail_dialer, null);
        setContentView(view);
        TextView tv_popup_order_detail_dialer_name = view.findViewById(R.id.tv_popup_order_detail_dialer_name);
        TextView tv_popup_order_detail_dialer_mobile = view.findViewById(R.id.tv_popup_order_detail_dialer_mobile);
        tv_popup_order_detail_dialer_name.setText(name);
        tv_popup_order_detail_dialer_mobile.setText(mobile);
        view.findViewById(R.id.tv_popup_order_detail_dialer_call).setOnClickListener(v -> {
            dismiss();
            // The listener receives the call button itself as v, after the popup has started
            // closing.
            listener.onClick(v);
        });
        view.findViewById(R.id.tv_popup_order_detail_dialer_cancel).setOnClickListener(v -> dismiss());

        // MATCH_PARENT lets the sheet span the host's full width instead of a fraction of the
        // screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();

        // The context must be a BaseActivity.
        window = ((BaseActivity) context).getWindow();
        // This params object is captured once and changed in place on every animation frame.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            attributes.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(attributes);
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // dimAmount is raised to 1 on show and lowered to 0 only after the fade-back finishes.
            attributes.dimAmount = 1.0f;
            window.setAttributes(attributes);
        }
        alphaAnimator.setFloatValues(1f, 0.8f);
        // This clears an end listener left by an earlier dismiss, so that listener cannot set
        // dimAmount to 0 while the sheet is shown.
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();

        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        alphaAnimator.setFloatValues(0.8f, 1f);
        alphaAnimator.removeAllListeners();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (window != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.dimAmount = 0.0f;
                    window.setAttributes(attributes);
                }
            }
        });
        alphaAnimator.start();

        // The sheet closes right away; the 250 ms fade only restores the window alpha.
        super.dismiss();
    }

}
