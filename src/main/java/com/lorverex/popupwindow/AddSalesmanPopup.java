/*
 * Shows a focused popup where a salesman's name and phone are typed, and passes them to a
 * CommitListener once both are non-empty. The constructor builds the view and prepares one
 * ValueAnimator on the host activity's window. showAtLocation fades that window's alpha from 1 to
 * 0.8, and dismiss fades it back; the close icon calls the overridden dismiss, so it fades too.
 * Confirming does not close the popup, so the listener's side decides when to dismiss it.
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
import android.widget.TextView;

import com.lorverex.BaseApplication;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.ShowToast;

public class AddSalesmanPopup extends PopupWindow {
    private ValueAnimator alphaAnimator;
    private Window window;
    public CommitListener commitListener;

    public AddSalesmanPopup(Context context, CommitListener commitListener) {
        super(context);
        this.commitListener=commitListener;
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.popup_add_salesman, null);
        setContentView(view);
        view.findViewById(R.id.iv_popup_add_salesman_close).setOnClickListener((v) -> dismiss());
        EditText et_popup_add_salesman_name = view.findViewById(R.id.et_popup_add_salesman_name);
        EditText et_popup_add_salesman_phone = view.findViewById(R.id.et_popup_add_salesman_phone);
        TextView tv_popup_add_salesman_confirm= view.findViewById(R.id.tv_popup_add_salesman_confirm);
        // The checks run on the untrimmed text, so a name or phone made only of spaces is
        // accepted. The name is checked first, so when both are empty only the name toast shows.
        tv_popup_add_salesman_confirm.setOnClickListener(v->{
            if (TextUtils.isEmpty(et_popup_add_salesman_name.getText().toString())){
                ShowToast.show("请输入业务员姓名");
                return;
            }
            if (TextUtils.isEmpty(et_popup_add_salesman_phone.getText().toString())){
                ShowToast.show("请输入业务员电话");
                return;
            }

            // Calls the listener captured from the constructor parameter, not the public field, so
            // assigning commitListener later does not change who receives the values.
            commitListener.commitListener(et_popup_add_salesman_name.getText().toString(),et_popup_add_salesman_phone.getText().toString());
        });

        // Width is a fraction of the app-wide screen width; for example, 1080 px gives 864 px.
        setWidth((int) (0.8 * BaseApplication.screenWidth));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();

        // The context must be a BaseActivity or this cast throws. The attributes object captured
        // here is rewritten and reapplied on every animation frame, by both the show fade and the
        // dismiss fade.
        window = ((BaseActivity) context).getWindow();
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
            attributes.dimAmount = 1.0f;
            window.setAttributes(attributes);
        }
        alphaAnimator.setFloatValues(1f, 0.8f);
        // Drops the end listener that an earlier dismiss added, so this fade-in does not reset
        // dimAmount to 0 when it finishes. The alpha update listener stays, because
        // removeAllListeners does not touch update listeners.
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

    public interface CommitListener{
        void commitListener(String name,String phone);
    }
}
