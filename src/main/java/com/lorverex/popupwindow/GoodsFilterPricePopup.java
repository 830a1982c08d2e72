/*
 * Shows a drop-down price filter with two sort toggles, minimum and maximum price fields, a
 * no-limit button and a confirm button. Confirm turns the toggles into a sort code, checks the
 * range and that something was chosen, then reports the strings to the OnItemClickListener and
 * closes. No-limit clears everything and reports nulls. Showing and dismissing share one
 * ValueAnimator that fades the host activity's window alpha between 1 and 0.8 and sets its
 * dimAmount.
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

public class GoodsFilterPricePopup extends PopupWindow {

    /**
     * These act as toggle buttons. Their selected state is the only record of the chosen sort, and
     * at most one is selected because each click handler clears the other.
     */
    private TextView et_goods_filter_price_desc;
    private TextView et_goods_filter_price_asc;
    private EditText et_goods_filter_price_min;
    private EditText et_goods_filter_price_max;

    private Window window;
    /**
     * One animator serves both directions. Its update listener is added once in the constructor,
     * while its end listeners are replaced on every show and dismiss.
     */
    private ValueAnimator alphaAnimator;

    /**
     * listener may be null, and then both buttons only reset or close. context is cast to
     * BaseActivity near the end, so any other Context throws ClassCastException.
     */
    public GoodsFilterPricePopup(Context context, final OnItemClickListener listener) {
        super(context);
        LinearLayout contentView = (LinearLayout) View.inflate(context, R.layout.popup_goods_filter_price, null);
        setContentView(contentView);
        et_goods_filter_price_desc = contentView.findViewById(R.id.et_goods_filter_price_desc);
        et_goods_filter_price_asc = contentView.findViewById(R.id.et_goods_filter_price_asc);
        et_goods_filter_price_min = contentView.findViewById(R.id.et_goods_filter_price_min);
        et_goods_filter_price_max = contentView.findViewById(R.id.et_goods_filter_price_max);

        // Starts with no sort chosen, so confirm sends an empty sort until a toggle is tapped.
        et_goods_filter_price_desc.setSelected(false);
        et_goods_filter_price_asc.setSelected(false);

        et_goods_filter_price_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a selected toggle deselects it, which takes the user back to no sort.
                et_goods_filter_price_desc.setSelected(!et_goods_filter_price_desc.isSelected());
                et_goods_filter_price_asc.setSelected(false);
            }
        });
        et_goods_filter_price_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_goods_filter_price_asc.setSelected(!et_goods_filter_price_asc.isSelected());
                et_goods_filter_price_desc.setSelected(false);
            }
        });

        // Despite its name, this variable holds the no-limit button. It clears both price fields
        // and both sort toggles, and reports null for all three values.
        TextView tv_goods_filter_size_confirm = contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_price_confirm = contentView.findViewById(R.id.tv_goods_filter_size_confirm);

        tv_goods_filter_size_confirm.setOnClickListener(v -> {
            et_goods_filter_price_max.setText("");
            et_goods_filter_price_min.setText("");
            et_goods_filter_price_desc.setSelected(false);
            et_goods_filter_price_asc.setSelected(false);

            if (listener != null) {
                // Confirm never passes null, because getText().toString() and the initial sort are
                // non-null, so only this reset path sends nulls.
                listener.onItemClick(null, null, null);
            }
            dismiss();
        });

        // The steps run in order: read inputs, derive the sort, check the range, then check for
        // all-empty input. Each failing check returns early, which leaves the popup open and the
        // listener uncalled.
        tv_goods_filter_price_confirm.setOnClickListener(v -> {


            String price_min = et_goods_filter_price_min.getText().toString();
            String price_max = et_goods_filter_price_max.getText().toString();

            // The sort code is empty for none, 2 for descending and 1 for ascending. The ascending
            // test runs last, so it would win if both were selected, but the toggle handlers
            // prevent that.
            String sort = "";

            if (et_goods_filter_price_desc.isSelected()) {
                sort = "2";
            }
            if (et_goods_filter_price_asc.isSelected()) {
                sort = "1";
            }

            //处理价格区间非法逻辑
            if (!TextUtils.isEmpty(price_min) && TextUtils.isDigitsOnly(price_min) &&
                    !TextUtils.isEmpty(price_max) && TextUtils.isDigitsOnly(price_max)) {
                // The range check runs only when both bounds are non-empty plain digits, and equal
                // bounds are rejected too. BigInteger compares digit strings of any length.
                if (new BigInteger(price_min).compareTo(new BigInteger(price_max)) >= 0) {
                    ShowToast.show("价格最小值不能大于最大值");
                    // Example: min 100 and max 50 give compareTo 1, so the toast shows and the
                    // popup stays open with the typed values.
                    return;
                }
            }

            // Any one of min, max or sort is enough. Example: with both fields empty and ascending
            // selected, sort is 1 and the listener receives empty, empty, 1.
            if ((TextUtils.isEmpty(price_min)) &&
                    (TextUtils.isEmpty(price_max)) && (TextUtils.isEmpty(sort))) {
                ShowToast.show("请选择排序或填写区间");
                return;
            }

            if (listener != null) {
                // Unset bounds arrive as empty strings. Text that is not plain digits, such as
                // 12.5, skipped the range check and is passed on as typed.
                listener.onItemClick(price_min, price_max, sort);
            }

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
        // These params are captured once. The update listener writes every animated value into
        // this same object and applies it again.
        final WindowManager.LayoutParams params = window.getAttributes();

        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 1;
            window.setAttributes(params);
        }
        alphaAnimator.setFloatValues(1, 0.8f);
        // This drops the end listener a previous dismiss added, so that listener cannot zero
        // dimAmount when this fade ends. Update listeners are not removed by removeAllListeners.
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
        // The popup closes at once, while the activity window keeps fading back to opaque for 250
        // ms.
        super.dismiss();
    }

    public interface OnItemClickListener {
        /**
         * min and max are the typed text, and sort is empty, 1 or 2. All three are null after
         * no-limit.
         */
        void onItemClick(String min, String max, String sort);
    }

}
