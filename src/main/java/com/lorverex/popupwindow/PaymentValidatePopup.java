/*
 * Shows a password prompt at 80% of screen width over a BaseActivity, and fades that activity's
 * window from full opacity to 0.8 while the prompt is open and back when it closes. One
 * ValueAnimator, built in the constructor, drives the fade both ways: showAtLocation sets it to
 * run from 1 to 0.8, and dismiss sets it to run from 0.8 to 1. The close button and the confirm
 * path both go through the overridden dismiss, so the fade back always runs. Confirm closes the
 * popup before it hands a non-empty password to OnValidateListener.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lorverex.BaseApplication;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.ShowToast;

/**
 * Asks for the payment password. On confirm a non-empty password goes to the listener and the
 * popup closes; an empty one only shows a toast.
 */
public class PaymentValidatePopup extends PopupWindow {
    /**
     * Shared by show and dismiss; its update listener stays for the popup's life, while its end
     * listeners are replaced on each run.
     */
    private ValueAnimator alphaAnimator;
    /**
     * The host activity's window, whose alpha and dimAmount the popup changes.
     */
    private Window window;

    public PaymentValidatePopup(Context context, OnValidateListener listener) {
        super(context);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.popup_payment_validate, null);
        setContentView(view);
        EditText et_popup_payment_validate_pwd = view.findViewById(R.id.et_popup_payment_validate_pwd);
        view.findViewById(R.id.iv_popup_payment_validate_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_popup_payment_validate_confirm).setOnClickListener(v -> {
            String pwd = et_popup_payment_validate_pwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                ShowToast.show("请输入支付密码");
                return;
            }
            // The field is cleared before closing so the next showing starts empty; the listener
            // runs last, after dismiss has started the fade back.
            et_popup_payment_validate_pwd.setText("");
            dismiss();
            listener.onValidate(pwd);
        });

        // E.g. a 1080 px wide screen gives 864 px.
        setWidth((int) (0.8 * BaseApplication.screenWidth));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();

        // The context must be a BaseActivity.
        window = ((BaseActivity) context).getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            // attributes is the LayoutParams object read once in the constructor; each frame
            // writes the animated alpha into it and pushes it back to the window.
            attributes.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(attributes);
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 1.0f;
            window.setAttributes(attributes);
        }
        alphaAnimator.setFloatValues(1f, 0.8f);
        // Drops the end listener that a previous dismiss added, so the dim reset does not run when
        // this fade-in ends; removeAllListeners leaves the update listener in place.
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

        super.dismiss();
    }

    public interface OnValidateListener {
        void onValidate(String password);
    }
}
