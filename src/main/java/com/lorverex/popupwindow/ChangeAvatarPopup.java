/*
 * Both the dim and the fade-back use one ValueAnimator on the host window's alpha. showAtLocation
 * runs it from 1 to 0.8, and dismiss runs it from 0.8 to 1 and, when that ends, sets dimAmount
 * back to 0. Each choice button calls dismiss before the listener, so the fade-back is already
 * running when the listener acts. The window comes from casting the context, so construction needs
 * a BaseActivity.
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

import com.lorverex.BaseApplication;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;

/**
 * Asks where a picture comes from: the camera or the gallery. The choice goes to the listener
 * and the popup closes. While it is shown, the host window fades to 80% alpha.
 */
public class ChangeAvatarPopup extends PopupWindow {
    /**
     * One animator serves both directions. Its update listener is added once in the constructor
     * and survives removeAllListeners, which clears only start and end listeners.
     */
    private ValueAnimator alphaAnimator;
    private Window window;

    public ChangeAvatarPopup(Context context, OnDialogListener listener) {
        super(context);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.popup_change_avatar, null);
        setContentView(view);
        view.findViewById(R.id.tv_popup_change_avatar_camera).setOnClickListener(v -> {
            dismiss();
            listener.onTakePhoto();
        });
        view.findViewById(R.id.tv_popup_change_avatar_album).setOnClickListener(v -> {
            dismiss();
            listener.onChoosePhoto();
        });
        view.findViewById(R.id.tv_popup_change_avatar_cancel).setOnClickListener(v -> dismiss());

        // The width is 80% of the screen width: a screenWidth of 1080 gives 864.
        setWidth((int) (0.8 * BaseApplication.screenWidth));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();

        // The context must be a BaseActivity.
        window = ((BaseActivity) context).getWindow();
        // The same params object is changed on each frame and written back to the window.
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
            // dimAmount goes to 1 at show and back to 0 only when the fade-back animation ends.
            attributes.dimAmount = 1.0f;
            window.setAttributes(attributes);
        }
        alphaAnimator.setFloatValues(1f, 0.8f);
        // This drops an end listener that an earlier dismiss added, so that listener cannot reset
        // dimAmount to 0 during this show.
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

        // The popup disappears at once; only the window alpha takes the 250 ms to return to 1.
        super.dismiss();
    }

    /**
     * Both callbacks run after the popup has begun closing.
     */
    public interface OnDialogListener {
        void onTakePhoto();

        void onChoosePhoto();
    }
}
