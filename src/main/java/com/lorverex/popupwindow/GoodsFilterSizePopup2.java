/*
 * Shows a drop-down size filter with a three-column grid of preset specs, plus minimum and maximum
 * fields for thickness, length and width. Tapping a preset makes it the only selected one and
 * copies its length, width and height into the three minimum fields. Confirm reads all six values
 * back from the fields, checks each pair, requires at least one value, then reports six strings to
 * the OnItemClickListener and closes. No-limit clears the selection and the fields and reports
 * nulls. Show and dismiss fade the host activity's window through one shared ValueAnimator.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.SizeListsChildAdapter;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.lorverex.util.ShowToast;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class GoodsFilterSizePopup2 extends PopupWindow {

    private Window window;
    private ValueAnimator alphaAnimator;
    private EditText etGoodsFilterSizeThickMax;
    private EditText etGoodsFilterSizeThickMin;
    private EditText etGoodsFilterSizeLongMin;
    private EditText etGoodsFilterSizeLongMax;
    private EditText etGoodsFilterSizeWidthMin;
    private EditText etGoodsFilterSizeWidthMax;
    private SizeListsChildAdapter sizeListsChildAdapter;
    private RecyclerView rv_goods_filter_size;
    /**
     * A preset tap writes these, and confirm overwrites them from the fields, so the confirm path
     * never uses a preset value directly.
     */
    private String length_min = "";
    private String width_min = "";
    /**
     * This list is given to SizeListsChildAdapter at construction and is only changed in place,
     * never reassigned.
     */
    private List<GoodsFilterConditionBean2.SpecListBean> spec_list = new ArrayList<>();


    /**
     * listener may be null. context must be a BaseActivity, or the cast near the end throws
     * ClassCastException.
     */
    public GoodsFilterSizePopup2(Context context, OnItemClickListener listener) {
        super(context);
        LinearLayout contentView = (LinearLayout) View.inflate(context, R.layout.popip_goods_filter_size2, null);
        setContentView(contentView);

        etGoodsFilterSizeThickMax = contentView.findViewById(R.id.et_goods_filter_size_thick_max);
        etGoodsFilterSizeThickMin = contentView.findViewById(R.id.et_goods_filter_size_thick_min);
        etGoodsFilterSizeLongMin = contentView.findViewById(R.id.et_goods_filter_size_long_min);
        etGoodsFilterSizeLongMax = contentView.findViewById(R.id.et_goods_filter_size_long_max);
        etGoodsFilterSizeWidthMin = contentView.findViewById(R.id.et_goods_filter_size_width_min);
        etGoodsFilterSizeWidthMax = contentView.findViewById(R.id.et_goods_filter_size_width_max);
        rv_goods_filter_size = contentView.findViewById(R.id.rv_goods_filter_size);

        //规格列表
        rv_goods_filter_size.setLayoutManager(new GridLayoutManager(context, 3));
        sizeListsChildAdapter = new SizeListsChildAdapter(context, spec_list);
        // With this set, touching the grid does not move focus into the RecyclerView itself.
        rv_goods_filter_size.setFocusableInTouchMode(false);
        rv_goods_filter_size.setAdapter(sizeListsChildAdapter);

        sizeListsChildAdapter.setOnItemClickListener(new SizeListsChildAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every selection is cleared first, so exactly one preset is selected after the
                // tap. position must be a valid index into spec_list.
                for (int i = 0; i < spec_list.size(); i++) {

                    spec_list.get(i).setSelected(false);

                }

                spec_list.get(position).setSelected(true);

                length_min = spec_list.get(position).getVclength();
                width_min = spec_list.get(position).getVcwidth();

                // Only the minimum fields are filled, and the maximum fields keep whatever was
                // typed. Example: a preset with length 1200 and a typed length maximum of 1000
                // fails the length check on confirm.
                etGoodsFilterSizeThickMin.setText(spec_list.get(position).getVcheight());
                etGoodsFilterSizeWidthMin.setText(width_min);
                etGoodsFilterSizeLongMin.setText(length_min);


                // A full refresh is needed because the previously selected item may be anywhere in
                // the grid.
                sizeListsChildAdapter.notifyDataSetChanged();
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        // Despite its name, this variable holds the no-limit button, and the next variable holds
        // the confirm button.
        TextView tv_goods_filter_size_confirm = contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_price_confirm = contentView.findViewById(R.id.tv_goods_filter_size_confirm);

        tv_goods_filter_size_confirm.setOnClickListener(v -> {

            // The selection is cleared along with all six fields. length_min and width_min keep
            // their old values, but confirm reassigns both before use.
            for (int i = 0; i < spec_list.size(); i++) {

                spec_list.get(i).setSelected(false);

            }
            sizeListsChildAdapter.notifyDataSetChanged();
            etGoodsFilterSizeThickMin.setText("");
            etGoodsFilterSizeLongMin.setText("");
            etGoodsFilterSizeLongMax.setText("");
            etGoodsFilterSizeWidthMin.setText("");
            etGoodsFilterSizeWidthMax.setText("");
            etGoodsFilterSizeThickMax.setText("");

            if (listener != null) {
                // Only this path passes null, because confirm always passes strings.
                listener.onItemClick(null, null, null, null, null, null);
            }
            dismiss();
        });

        tv_goods_filter_price_confirm.setOnClickListener(v -> {


            String size_thick_min = etGoodsFilterSizeThickMin.getText().toString();
            // The shared fields are reassigned from the text, so edits made after a preset tap
            // take effect.
            length_min = etGoodsFilterSizeLongMin.getText().toString();
            String size_long_max = etGoodsFilterSizeLongMax.getText().toString();
            width_min = etGoodsFilterSizeWidthMin.getText().toString();
            String size_width_max = etGoodsFilterSizeWidthMax.getText().toString();
            String size_thick_max = etGoodsFilterSizeThickMax.getText().toString();


            // Each pair is checked only when both bounds are non-empty plain digits, and equal
            // bounds are rejected. The order is length, width, then thickness, and the first
            // failure stops the confirm. Bounds are compared as integers of any size.
            if (!TextUtils.isEmpty(length_min) && TextUtils.isDigitsOnly(length_min) &&
                    !TextUtils.isEmpty(size_long_max) && TextUtils.isDigitsOnly(size_long_max)) {
                if (new BigInteger(length_min).compareTo(new BigInteger(size_long_max)) >= 0) {
                    // The first failing pair shows its toast and stops the confirm, and later
                    // pairs are not checked.
                    ShowToast.show("长度最小值不能大于等于最大值");
                    return;
                }
            }

            if (!TextUtils.isEmpty(width_min) && TextUtils.isDigitsOnly(width_min) &&
                    !TextUtils.isEmpty(size_width_max) && TextUtils.isDigitsOnly(size_width_max)) {
                if (new BigInteger(width_min).compareTo(new BigInteger(size_width_max)) >= 0) {
                    ShowToast.show("宽度最小值不能大于等于最大值");
                    return;
                }
            }

            if (!TextUtils.isEmpty(size_thick_min) && TextUtils.isDigitsOnly(size_thick_min) &&
                    !TextUtils.isEmpty(size_thick_max) && TextUtils.isDigitsOnly(size_thick_max)) {
                if (new BigInteger(size_thick_min).compareTo(new BigInteger(size_thick_max)) >= 0) {
                    ShowToast.show("高(厚)度最小值不能大于等于最大值");
                    return;
                }
            }

            // This passes if any one of the six fields has text. A preset tap fills three of them,
            // so confirming right after one passes unless the preset's values are empty.
            if ((TextUtils.isEmpty(size_thick_min)) &&
                    (TextUtils.isEmpty(width_min)) && (TextUtils.isEmpty(size_width_max)) &&
                    (TextUtils.isEmpty(length_min)) && (TextUtils.isEmpty(size_long_max)) && (TextUtils.isEmpty(size_thick_max))) {
                ShowToast.show("请选择规格或填写区间");
                return;
            }

            if (listener != null) {
                // The argument order is thickness minimum, the width pair, the length pair, then
                // thickness maximum, and it must match the interface.
                listener.onItemClick(size_thick_min, width_min, size_width_max, length_min, size_long_max ,size_thick_max);
            }

            // The overridden dismiss runs the fade-back. The preset selection stays as it was.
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
        // These params are captured once. Each animation frame writes its alpha into this object
        // and applies it again.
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
            // dimAmount jumps to 1 here and goes back to 0 only when the dismiss fade ends.
            params.dimAmount = 1;
            window.setAttributes(params);
        }
        alphaAnimator.setFloatValues(1, 0.8f);
        // This removes the end listener an earlier dismiss added, so it cannot reset dimAmount
        // after this fade. The update listener survives removeAllListeners.
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAsDropDown(anchor, xoff, yoff);
    }



    /**
     * Replaces the presets in place and redraws the grid, keeping any duplicates. A null list
     * makes addAll throw NullPointerException. The text fields are not touched.
     */
    public void updateFilterInfo(List<GoodsFilterConditionBean2.SpecListBean> list){

        spec_list.clear();
        spec_list.addAll(list);
        sizeListsChildAdapter.notifyDataSetChanged();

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
        // The fade back to opaque starts, then the popup closes at once while the fade runs for
        // 250 ms.
        alphaAnimator.start();
        super.dismiss();
    }

    public interface OnItemClickListener {
        /**
         * Values are the typed text, possibly empty, or all null after no-limit.
         */
        public void onItemClick(String thick_min, String width_min, String width_max, String long_min, String long_max,String thick_max);
    }

}
