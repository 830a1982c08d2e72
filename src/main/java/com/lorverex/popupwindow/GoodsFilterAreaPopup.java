/*
 * Drop-down popup that lets the user pick one province or one city as an area filter and hands the
 * choice to an OnItemClickListener. updateFilterInfo fills two flow layouts with one text item per
 * area and wires their clicks so that a pick in one layout clears the other, which keeps
 * provinceId and cityId mutually exclusive. The clear button resets both layouts and reports
 * (null, null); the confirm button reports the current pair; both then dismiss. Showing and
 * dismissing fade the host activity window between alpha 1 and 0.8 through one shared
 * ValueAnimator.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.entity.GoodsFilterConditionBean;
import com.fionera.base.util.DisplayUtil;
import com.fionera.base.widget.FixedFlowLayout;

import java.util.List;

public class GoodsFilterAreaPopup extends PopupWindow {

    private Context context;
    /**
     * Null until an item is picked and again after clear; holds an area id after a province pick
     * and is emptied after a city pick.
     */
    private String provinceId;
    /**
     * Mirrors provinceId: holds an area id after a city pick and is emptied after a province pick.
     */
    private String cityId;
    private Window window;
    private ValueAnimator alphaAnimator;
    private FixedFlowLayout fflGoodsFilterAreaProvince;
    private FixedFlowLayout fflGoodsFilterAreaCity;

    /**
     * The listener may be null, in which case both buttons only reset or keep state and then
     * dismiss.
     */
    public GoodsFilterAreaPopup(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        LinearLayout mMenuView = (LinearLayout) View.inflate(context, R.layout.popup_goods_filter_area, null);
        setContentView(mMenuView);
        fflGoodsFilterAreaProvince = (FixedFlowLayout) mMenuView.findViewById(R.id.ffl_goods_filter_area_province);
        fflGoodsFilterAreaCity = (FixedFlowLayout) mMenuView.findViewById(R.id.ffl_goods_filter_area_city);
        TextView tvClear = (TextView) mMenuView.findViewById(R.id.tv_goods_filter_area_no_limit);
        TextView tvConfirm = (TextView) mMenuView.findViewById(R.id.tv_goods_filter_area_confirm);
        tvClear.setOnClickListener(view -> {
            fflGoodsFilterAreaProvince.clearSelected();
            fflGoodsFilterAreaCity.clearSelected();
            // The fields are reset along with the views, so a later confirm with no new pick
            // reports nulls as well.
            provinceId = null;
            cityId = null;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(null, null);
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(provinceId, cityId);
            }
            dismiss();
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(DisplayUtil.dp2px(400));
        this.setFocusable(true);
        this.setTouchable(true);
        // A touch outside goes through PopupWindow's own dismissal, which calls the overriding
        // dismiss below and so also restores the window alpha.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update();

        // 透明度动画
        window = ((BaseActivity) context).getWindow();
        // The context must be a BaseActivity, or the cast above throws. Each animated value is
        // written into these params as the window alpha and pushed back with setAttributes.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            layoutParams.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(layoutParams);
        });
    }

    /**
     * Each entry becomes a 13sp TextView, 32 dp high, appended to its layout. The click positions
     * are used directly as list indices, so the child order in each layout must match the list
     * order; clicking position 2 in the city layout, for example, takes the area id of
     * cityList.get(2).
     */
    public void updateFilterInfo(List<GoodsFilterConditionBean.ConditionListEntity.ProvinceListEntity> provinceList,
                                 List<GoodsFilterConditionBean.ConditionListEntity.CityListEntity> cityList) {
        for (GoodsFilterConditionBean.ConditionListEntity.ProvinceListEntity province : provinceList) {
            TextView tvProvince = new TextView(context);
            tvProvince.setText(province.getArea_name());
            tvProvince.setTextSize(13);
            tvProvince.setTextColor(ContextCompat.getColorStateList(context, R.color.sl_filter_item_text));
            tvProvince.setBackgroundResource(R.drawable.sl_filter_item);
            tvProvince.setHeight(DisplayUtil.dp2px(32));
            fflGoodsFilterAreaProvince.addView(tvProvince);
        }

        for (GoodsFilterConditionBean.ConditionListEntity.CityListEntity city : cityList) {
            TextView tvCity = new TextView(context);
            tvCity.setText(city.getArea_name());
            tvCity.setTextSize(13);
            tvCity.setTextColor(ContextCompat.getColorStateList(context, R.color.sl_filter_item_text));
            tvCity.setBackgroundResource(R.drawable.sl_filter_item);
            tvCity.setHeight(DisplayUtil.dp2px(32));
            fflGoodsFilterAreaCity.addView(tvCity);
        }

        fflGoodsFilterAreaProvince.setOnItemClickListener(position -> {
            // Clearing the city highlight and emptying cityId keeps only one level selected; a
            // city pick below does the reverse.
            fflGoodsFilterAreaCity.clearSelected();
            provinceId = provinceList.get(position).getArea_id();
            cityId = "";
        });

        fflGoodsFilterAreaCity.setOnItemClickListener(position -> {
            fflGoodsFilterAreaProvince.clearSelected();
            provinceId = "";
            cityId = cityList.get(position).getArea_id();
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 1f;
            window.setAttributes(layoutParams);
        }
        // Raises dimAmount to 1 and then fades the activity window from full opacity to 0.8 over
        // 250 ms while the popup drops down.
        alphaAnimator.setFloatValues(1f, 0.8f);
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        alphaAnimator.setFloatValues(0.8f, 1f);
        // Only lifecycle listeners are removed here; the alpha update listener from the
        // constructor remains in place.
        alphaAnimator.removeAllListeners();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.dimAmount = 0f;
                    window.setAttributes(layoutParams);
                }
            }
        });
        alphaAnimator.start();
        // The popup closes at once; the fade back to 1 and the reset of dimAmount to 0 finish
        // later on the animator.
        super.dismiss();
    }

    /**
     * Receives null for both when no limit is chosen; otherwise one argument holds an area id and
     * the other is empty. Both are null if confirm is pressed before any pick.
     */
    public interface OnItemClickListener {
        void onItemClick(String provinceId, String cityId);
    }
}
