/*
 * Popup for picking an after-sales reason from a list of tags, typing a description, or both, then
 * handing them to a BtnCLickListener. The constructor turns each string of the list into a styled
 * TextView inside a FixedFlowLayout. The flow layout's item click stores the matching string, and
 * submit reads the trimmed text and requires at least one of the two. Showing and dismissing fade
 * the host window between alpha 1 and 0.8 through one ValueAnimator.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.DisplayUtil;
import com.fionera.base.widget.DrawableTextView;
import com.fionera.base.widget.FixedFlowLayout;

import java.util.List;

public class AfterSalesReasonPopup extends PopupWindow {

    private ValueAnimator alphaAnimator;
    private Window window;
    private DrawableTextView dtv;
    private FixedFlowLayout fflAfterSalesResaon;
    private EditText etProblems;
    private Button btnSubmit;
    private List<String> list;
    /**
     * Last tag tapped. It stays null until a tag is tapped and is only ever replaced by a later
     * tap, never cleared.
     */
    private String after_service_reason;
    private String after_service_reason_detail;

    public AfterSalesReasonPopup(Context context, List<String> list, BtnCLickListener listener) {
        super(context);
        this.list = list;
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.popup_after_sales_reason, null);
        setContentView(view);
        dtv = view.findViewById(R.id.dtv);
        fflAfterSalesResaon = view.findViewById(R.id.ffl_after_sales_resaon);
        etProblems = view.findViewById(R.id.et_problems);
        btnSubmit = view.findViewById(R.id.btn_submit);
        // Views are added in list order, so a position reported by the flow layout maps to the
        // same index of list in the item click below.
        for (String s : list) {
            TextView textView = new TextView(context);
            textView.setText(s);
            textView.setTextSize(13);
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.sl_filter_item_text));
            textView.setBackgroundResource(R.drawable.sl_filter_item);
            textView.setHeight(DisplayUtil.dp2px(32));
            fflAfterSalesResaon.addView(textView);
        }


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();

        window = ((BaseActivity) context).getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            attributes.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(attributes);
        });

        dtv.setOnClickListener((v) -> dismiss());
        fflAfterSalesResaon.setOnItemClickListener(position -> after_service_reason = AfterSalesReasonPopup.this.list.get(position));
        btnSubmit.setOnClickListener(view1 -> {
            // The detail is trimmed, so whitespace alone counts as empty. Either value passed on
            // may be empty, and the reason is null if no tag was tapped; the popup stays open
            // after submitting.
            after_service_reason_detail = etProblems.getText().toString().trim();
            if (TextUtils.isEmpty(after_service_reason_detail) && TextUtils.isEmpty(after_service_reason)) {
                ShowToast.show("至少有一个申请理由");
            } else {
                listener.submitApply(after_service_reason, after_service_reason_detail);
            }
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
        // Removes the end listener that a previous dismiss attached, so it cannot zero dimAmount
        // after this fade-in. The alpha update listener stays registered.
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

        // Runs right after the fade starts, so the popup disappears before the window is back at
        // alpha 1.
        super.dismiss();
    }

    public interface BtnCLickListener {
        void submitApply(String reason, String detail);
    }
}
