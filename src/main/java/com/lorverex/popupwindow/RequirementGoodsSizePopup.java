/*
 * Collects optional size limits for a goods requirement: one thickness value plus minimum and
 * maximum width and length. When confirmed, it passes them as trimmed strings to an
 * OnItemClickListener. Each min/max pair is checked only when both sides are non-empty digit
 * strings; any other input is passed on as typed. setFindclassunit fills the three unit labels
 * beside the fields. Showing and dismissing fade the host activity's window alpha between 1.0 and
 * 0.8 through one shared animator.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.DrawableTextView;

import java.math.BigInteger;

/**
 * 文 件 名: RequirementGoodsSizePopup
 */
public class RequirementGoodsSizePopup extends PopupWindow {

    private Window window;
    /**
     * Unit shown beside each field; it stays null until setFindclassunit is called.
     */
    private String findclassunit;
    private EditText etGoodsFilterSizeThick, etGoodsFilterSizeLongMin, etGoodsFilterSizeLongMax, etGoodsFilterSizeWidthMin, etGoodsFilterSizeWidthMax;
    private TextView tx_requirement_goods_size_width_findclassunit, tx_requirement_goods_size_long_findclassunit, tx_requirement_goods_size_thick_findclassunit;
    private ValueAnimator alphaAnimator;

    public RequirementGoodsSizePopup(Context context, final OnItemClickListener listener) {
        super(context);
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.popup_requirement_goods_size, null);
        setContentView(layout);

        etGoodsFilterSizeThick = layout.findViewById(R.id.et_requirement_goods_size_thick);
        etGoodsFilterSizeLongMin = layout.findViewById(R.id.et_requirement_goods_size_long_min);
        etGoodsFilterSizeLongMax = layout.findViewById(R.id.et_requirement_goods_size_long_max);
        etGoodsFilterSizeWidthMin = layout.findViewById(R.id.et_requirement_goods_size_width_min);
        etGoodsFilterSizeWidthMax = layout.findViewById(R.id.et_requirement_goods_size_width_max);

        tx_requirement_goods_size_width_findclassunit =  layout.findViewById(R.id.tx_requirement_goods_size_width_findclassunit);
        tx_requirement_goods_size_long_findclassunit =  layout.findViewById(R.id.tx_requirement_goods_size_long_findclassunit);
        tx_requirement_goods_size_thick_findclassunit = layout.findViewById(R.id.tx_requirement_goods_size_thick_findclassunit);
        // findclassunit is still null here, and TextView shows null as empty text, so the labels
        // stay blank until setFindclassunit runs.
        tx_requirement_goods_size_thick_findclassunit.setText(findclassunit);
        tx_requirement_goods_size_long_findclassunit.setText(findclassunit);
        tx_requirement_goods_size_width_findclassunit.setText(findclassunit);


        DrawableTextView tvGoodsFilterSizeClose = layout.findViewById(R.id.tv_requirement_goods_size_close);
        TextView tvGoodsFilterSizeConfirm = layout.findViewById(R.id.tv_requirement_goods_size_confirm);
        tvGoodsFilterSizeClose.setOnClickListener(v -> {
            dismiss();
        });
        tvGoodsFilterSizeConfirm.setOnClickListener(v -> {
            String LS = etGoodsFilterSizeThick.getText().toString().trim();
            String LY_MIN = etGoodsFilterSizeLongMin.getText().toString().trim();
            String LY_MAX = etGoodsFilterSizeLongMax.getText().toString().trim();
            String KD_MIN = etGoodsFilterSizeWidthMin.getText().toString().trim();
            String KD_MAX = etGoodsFilterSizeWidthMax.getText().toString().trim();
            // BigInteger lets digit strings of any length be compared without overflow. compareTo
            // >= 0 also rejects equal values: min 5 with max 5 is blocked, while min 3 with max 10
            // passes. Text with a decimal point or sign fails isDigitsOnly and skips the check
            // entirely.
            if (!TextUtils.isEmpty(LY_MIN) && TextUtils.isDigitsOnly(LY_MIN)) {
                if (!TextUtils.isEmpty(LY_MAX) && TextUtils.isDigitsOnly(LY_MAX)) {
                    if (new BigInteger(LY_MIN).compareTo(new BigInteger(LY_MAX)) >= 0) {
                        ShowToast.show("长度最小值不能大于最大值");
                        return;
                    }
                }
            }
            // Same strict min-below-max rule for width, with the same skip for empty or non-digit
            // text.
            if (!TextUtils.isEmpty(KD_MIN) && TextUtils.isDigitsOnly(KD_MIN)) {
                if (!TextUtils.isEmpty(KD_MAX) && TextUtils.isDigitsOnly(KD_MAX)) {
                    if (new BigInteger(KD_MIN).compareTo(new BigInteger(KD_MAX)) >= 0) {
                        ShowToast.show("宽度最小值不能大于最大值");
                        return;
                    }
                }
            }
            if (null != listener) {
                // Argument order is thickness, width min, width max, length min, length max, with
                // width before length. Empty fields are passed as "", and thickness is never
                // validated.
                listener.onItemClick(LS, KD_MIN, KD_MAX, LY_MIN, LY_MAX);
            }
            dismiss();
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        update();
        // Casting requires the context to be a BaseActivity; its window is the one faded while the
        // popup is shown.
        window = ((BaseActivity) context).getWindow();
        // 背景半透明效果需要
        final WindowManager.LayoutParams attributes = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        // The attributes object captured above is reused on every frame; show and dismiss change
        // only the animator's range and end listener.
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
    /**
     * Call only after construction, since the labels are looked up there. It sets the same unit on
     * all three labels, and null shows as empty.
     */
    public void setFindclassunit(String findclassunit){
        this.findclassunit =findclassunit;
        tx_requirement_goods_size_thick_findclassunit.setText(findclassunit);
        tx_requirement_goods_size_long_findclassunit.setText(findclassunit);
        tx_requirement_goods_size_width_findclassunit.setText(findclassunit);
    }

    public interface OnItemClickListener {
        void onItemClick(String LS, String KD_MIN, String KD_MAX, String LY_MIN, String LY_MAX);
    }

}
