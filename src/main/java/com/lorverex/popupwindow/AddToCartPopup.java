/*
 * Popup for choosing a quantity to add to the cart, stepped up or down by a fixed interval and
 * returned through a click listener. The plus and minus buttons rewrite the quantity field by one
 * interval, and the field can also be typed into under a FourDecimalTextWatcher. Confirm rejects
 * an empty or zero value, then passes the text on and closes. showAtLocation and dismiss fade the
 * host activity's window between alpha 1 and 0.8 with one shared ValueAnimator.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.DecimalComputeUtil;
import com.lorverex.util.FourDecimalTextWatcher;
import com.lorverex.util.ShowToast;

import java.math.BigDecimal;

/**
 * 加入购物车
 */
public class AddToCartPopup extends PopupWindow {
    private ValueAnimator alphaAnimator;
    private Window window;
    /**
     * Step size kept as a BigDecimal for the add and subtract helpers. It is built from the int's
     * decimal string, so 5 becomes the BigDecimal 5.
     */
    private BigDecimal interval;

    public AddToCartPopup(Context context, String unit, String text, View.OnClickListener onClickListenter,int interval) {
        super(context);
        View view = View.inflate(context, R.layout.popup_add_to_cart, null);
        setContentView(view);

        this.interval=new BigDecimal(String.valueOf(interval));
        ImageView iv_popup_add_to_cart_close = view.findViewById(R.id.iv_popup_add_to_cart_close);
        ImageView iv_popup_add_to_cart_goods_sub=view.findViewById(R.id.iv_popup_add_to_cart_goods_sub);
        EditText tv_popup_add_to_cart_goods_num= view.findViewById(R.id.tv_popup_add_to_cart_goods_num);
        ImageView iv_popup_add_to_cart_goods_add =view.findViewById(R.id.iv_popup_add_to_cart_goods_add);
        TextView tv_popup_add_to_cart_goods_unit= view.findViewById(R.id.tv_popup_add_to_cart_goods_unit);
        TextView tv_popup_add_to_cart_goods_confirm= view.findViewById(R.id.tv_popup_add_to_cart_goods_confirm);

        tv_popup_add_to_cart_goods_unit.setText(unit);
        tv_popup_add_to_cart_goods_confirm.setText(text);
        iv_popup_add_to_cart_close.setOnClickListener((v) -> dismiss());
        iv_popup_add_to_cart_goods_sub.setOnClickListener(view1 -> {
            String num=tv_popup_add_to_cart_goods_num.getText().toString();
            if (TextUtils.isEmpty(num)){
                ShowToast.show("不能再减了");
            }else {
                // Here interval is the constructor's int parameter, not the field. With interval
                // 5, "12" is reduced by 5, while "5" or "3" shows the toast, so minus only acts
                // when the value is above one interval.
                if (Double.parseDouble(num)<=interval){
                    ShowToast.show("不能再减了");
                }else {
                    tv_popup_add_to_cart_goods_num.setText(String.valueOf(DecimalComputeUtil.sub(num,this.interval)));
                }
            }
        });

        tv_popup_add_to_cart_goods_num.addTextChangedListener(new FourDecimalTextWatcher((EditText) tv_popup_add_to_cart_goods_num));

        iv_popup_add_to_cart_goods_add.setOnClickListener(view12 -> {
            String num=tv_popup_add_to_cart_goods_num.getText().toString();
            // An empty field counts as "0", so with interval 5 the first tap of plus shows one
            // interval, 5.
            if (TextUtils.isEmpty(num)){
                tv_popup_add_to_cart_goods_num.setText(String.valueOf(DecimalComputeUtil.add("0", this.interval)));
            }else {
                tv_popup_add_to_cart_goods_num.setText(String.valueOf(DecimalComputeUtil.add(num, this.interval)));
            }
        });

        tv_popup_add_to_cart_goods_confirm.setOnClickListener((v) -> {
            String num=tv_popup_add_to_cart_goods_num.getText().toString();
            // Zero is tested as a double, so "0", "0.0" and "0.000" are all rejected the same way.
            if (TextUtils.isEmpty(num)||0==Double.parseDouble(num)){
                ShowToast.show("请输入正确的数量");
                return;
            }

            if (onClickListenter != null) {
                // The quantity travels as the clicked view's tag, so the listener reads it from
                // v.getTag() as a String. With no listener, the popup still closes.
                v.setTag(num);
                onClickListenter.onClick(v);
            }
            dismiss();
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses the platform keyboard animation for showing and hiding. Adjust-resize lets the
        // popup shift with the soft keyboard while a quantity is typed.
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();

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
        // Clears the end listener left by an earlier dismiss, so this fade-in does not zero
        // dimAmount. The update listener that writes alpha is kept.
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

        // The popup is removed at once while the 250 ms fade back to alpha 1 keeps running on the
        // activity window. dimAmount is set to 0 only when that fade ends.
        super.dismiss();
    }
}
