/*
 * Popup for editing a cart quantity. It starts from num, and the minus and plus buttons step the
 * value by range, or the user types a value filtered by FourDecimalTextWatcher. On confirm, a
 * non-empty, non-zero quantity is stored as the tag of the confirm view and passed to the
 * listener, then the popup closes. Showing and dismissing fade the host activity's window alpha
 * between 1.0 and 0.8 through one shared animator.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorverex.BaseApplication;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.DecimalComputeUtil;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.FourDecimalTextWatcher;
import com.lorverex.util.ShowToast;

import java.math.BigDecimal;

/**
 * 文 件 名: UpdateCartPopup
 * 描    述: 更新购物车弹框
 */
public class UpdateCartPopup extends PopupWindow {

    /**
     * Step size built from range's decimal text, e.g. range 5 gives BigDecimal 5, used by both the
     * plus and minus buttons through DecimalComputeUtil.
     */
    private BigDecimal interval;
    private ValueAnimator alphaAnimator;
    private Window window;

    public UpdateCartPopup(final Context context, String num, final View.OnClickListener listener, int range) {
        super(context);
        View view = View.inflate(context, R.layout.popup_update_cart, null);
        setContentView(view);

        interval = new BigDecimal(String.valueOf(range));

        ImageView ivClose = view.findViewById(R.id.iv_popup_update_cart_close);
        ImageView ivSub = view.findViewById(R.id.iv_popup_update_cart_goods_sub);
        EditText tvNum = view.findViewById(R.id.tv_popup_update_cart_goods_num);
        ImageView ivAdd = view.findViewById(R.id.iv_popup_update_cart_goods_add);
        TextView tvConfirm = view.findViewById(R.id.tv_popup_update_cart_goods_confirm);

        ivClose.setOnClickListener(v -> dismiss());

        ivSub.setOnClickListener(v -> {
            String num1 = tvNum.getText().toString();
            if (TextUtils.isEmpty(num1)) {
                ShowToast.show("不能再减了");
                return;
            }
            // Minus is refused once the value is at or below one step, so it never reaches zero or
            // below: with range 5, 12 becomes 7, then 2, and 2 is refused.
            if (Double.parseDouble(num1) <= range) {
                ShowToast.show("不能再减了");
                return;
            }

            tvNum.setText(String.valueOf(DecimalFormatUtil.formatDouble4(DecimalComputeUtil.sub(num1, interval))));
        });

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);// 控制软键盘的显示隐藏
        // The watcher is attached before setText(num), so the initial value also passes through
        // it.
        tvNum.addTextChangedListener(new FourDecimalTextWatcher(tvNum));// 控制输入框只输入四位小数
        tvNum.setText(num);

        ivAdd.setOnClickListener(v -> {
            String num1 = tvNum.getText().toString();
            if (TextUtils.isEmpty(num1)) {
                // An empty field counts as 0, so plus gives exactly one step, e.g. range 5 shows
                // the formatted value of 5.
                tvNum.setText(String.valueOf(DecimalFormatUtil.formatDouble4(DecimalComputeUtil.add("0", interval))));
                return;
            }
            tvNum.setText(String.valueOf(DecimalFormatUtil.formatDouble4(DecimalComputeUtil.add(num1, interval))));
        });

        tvConfirm.setOnClickListener(v -> {
            String num1 = tvNum.getText().toString();
            // Rejects empty text and any text that parses to zero, e.g. "0" or "0.00".
            if (TextUtils.isEmpty(num1) || 0 == Double.parseDouble(num1)) {
                ShowToast.show("请输入正确的数量");
                return;
            }

            if (null != listener) {
                // The quantity reaches the listener only as the clicked view's tag, so the
                // listener must read v.getTag() as a String.
                v.setTag(num1);
                listener.onClick(v);
            }
            dismiss();
        });

        // The width is 80% of BaseApplication.screenWidth, truncated to an int; for example, 1080
        // gives 864.
        setWidth((int) (BaseApplication.screenWidth * 0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        update();
        window = ((BaseActivity) context).getWindow();
        // 背景半透明效果需要
        final WindowManager.LayoutParams attributes = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        // The window attributes captured here are updated on every frame; show and dismiss change
        // only the range and end listener.
        alphaAnimator.addUpdateListener(animation -> {
            attributes.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(attributes);
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Sets full dim and fades the window alpha from 1.0 to 0.8. Clearing listeners stops a
        // previous dismiss's end listener from zeroing dimAmount after this fade.
        if (null != window) {
            // 背景半透明效果需要
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 1.0f;
            window.setAttributes(attributes);
        }
        alphaAnimator.setFloatValues(1.0f, 0.8f);
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // The popup closes at once while the window fades back to 1.0; dimAmount returns to 0 only
        // when that fade ends.
        alphaAnimator.setFloatValues(0.8f, 1.0f);
        alphaAnimator.removeAllListeners();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != window) {
                    // 背景半透明效果需要
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.dimAmount = 0.0f;
                    window.setAttributes(attributes);
                }
            }
        });
        alphaAnimator.start();
        super.dismiss();
    }
}
