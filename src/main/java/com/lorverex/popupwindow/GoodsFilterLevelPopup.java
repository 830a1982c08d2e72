/*
 * Drop-down popup for a grade filter. The user can pick grades from a grouped list in a
 * RecyclerView or choose one of three fixed modes (all grades, low to high, high to low), which
 * are reported as "-1", "-2" and "-3". updateFilterInfo refills the list that was handed to
 * LevelListsAdapter. Each fixed-mode button clears the select flag on every grade, refreshes the
 * list, recolours the two sort labels, reports its code and dismisses. Confirm reports whatever
 * levelListsAdapter.getVal returns. Showing and dismissing fade the host window between alpha 1
 * and 0.8 through one shared ValueAnimator.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.LevelListsAdapter;
import com.lorverex.entity.GoodsFilterConditionBean;
import com.fionera.base.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterLevelPopup extends PopupWindow {

    private Context context;
    private Window window;
    private ValueAnimator alphaAnimator;
    private RecyclerView recyclerView;
    private LevelListsAdapter levelListsAdapter;
    /**
     * This same object is passed to LevelListsAdapter and is refilled in place by
     * updateFilterInfo, never reassigned.
     */
    private List<GoodsFilterConditionBean.ConditionListEntity.GradeListNew> gradeListNews = new ArrayList<>();

    public GoodsFilterLevelPopup(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        LinearLayout mMenuView = (LinearLayout) View.inflate(context, R.layout.popup_goods_filter_level, null);
        setContentView(mMenuView);
        recyclerView = mMenuView.findViewById(R.id.rv_goods_filter_level);
        // With nested scrolling off, the list does not pass its scrolling to enclosing
        // nested-scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        //将recyclerView定义为不可获取焦点
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        levelListsAdapter = new LevelListsAdapter(context, gradeListNews);
        recyclerView.setAdapter(levelListsAdapter);
        TextView tvClear = (TextView) mMenuView.findViewById(R.id.tv_goods_filter_level_no_limit);
        TextView tvConfirm = (TextView) mMenuView.findViewById(R.id.tv_goods_filter_level_confirm);
        TextView tvLevelL2h = (TextView) mMenuView.findViewById(R.id.tv_goods_filter_level_l2h);
        TextView tvLevelH2l = (TextView) mMenuView.findViewById(R.id.tv_goods_filter_level_h2l);
        tvClear.setOnClickListener(view -> {
            //全部等级
            chosenPosition = -1;
            // Unlike the sort buttons, this one also sets the adapter's value to null, and it
            // reports "-1" rather than the adapter's value.
            val = "-1";
            levelListsAdapter.setVal(null);
            // The nested loop clears the select flag on every grade of every group; a null
            // getGrade_list in any group would throw here.
            for (int i = 0; i < gradeListNews.size(); i++) {
                for (int j = 0; j < gradeListNews.get(i).getGrade_list().size(); j++) {
                    gradeListNews.get(i).getGrade_list().get(j).setSelect(false);
                }
            }
            // The current row views are removed before the notify, so the RecyclerView builds its
            // rows again from the cleared flags.
            recyclerView.removeAllViews();
            levelListsAdapter.notifyDataSetChanged();
            // Both sort labels go back to the default colour because "all grades" is not a sort
            // order.
            tvLevelL2h.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            tvLevelH2l.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(val);
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            // Confirm resets both sort labels and reports the adapter's value instead of val, so a
            // sort code chosen earlier is not what this reports.
            tvLevelL2h.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            tvLevelH2l.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(levelListsAdapter.getVal());
            }
            dismiss();
        });
        tvLevelL2h.setOnClickListener(view -> {
            //等级从低到高
            chosenPosition = -2;
            val = "-2";
            for (int i = 0; i < gradeListNews.size(); i++) {
                for (int j = 0; j < gradeListNews.get(i).getGrade_list().size(); j++) {
                    gradeListNews.get(i).getGrade_list().get(j).setSelect(false);
                }
            }
            recyclerView.removeAllViews();
            levelListsAdapter.notifyDataSetChanged();
            // Low to high is marked by colouring its own label brown and the other one default;
            // the high-to-low button below does the mirror image.
            tvLevelL2h.setTextColor(ContextCompat.getColor(context, R.color.brown));
            tvLevelH2l.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(val);
            }
            dismiss();
        });
        tvLevelH2l.setOnClickListener(view -> {
            //等级从高到低
            chosenPosition = -3;
            val = "-3";
            for (int i = 0; i < gradeListNews.size(); i++) {
                for (int j = 0; j < gradeListNews.get(i).getGrade_list().size(); j++) {
                    gradeListNews.get(i).getGrade_list().get(j).setSelect(false);
                }
            }
            recyclerView.removeAllViews();
            levelListsAdapter.notifyDataSetChanged();
            tvLevelL2h.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            tvLevelH2l.setTextColor(ContextCompat.getColor(context, R.color.brown));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(val);
            }
            dismiss();
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(DisplayUtil.dp2px(400));
        this.setFocusable(true);
        this.setTouchable(true);
        // An outside touch dismisses through the overriding dismiss, so the window alpha is
        // restored in that case too.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update();

        // 透明度动画
        window = ((BaseActivity) context).getWindow();
        // The context must be a BaseActivity, or the cast above throws. Each animated value is
        // written into these params as the window alpha and reapplied.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            layoutParams.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(layoutParams);
        });
    }

    /**
     * Copies the given entries into the shared list and notifies the adapter; the caller's list
     * itself is not kept, so later changes to it are not seen.
     */
    public void updateFilterInfo(List<GoodsFilterConditionBean.ConditionListEntity.GradeListNew> gradeListNews) {
        this.gradeListNews.clear();
        this.gradeListNews.addAll(gradeListNews);
        levelListsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 1f;
            window.setAttributes(layoutParams);
        }
        // The fade runs from 1 to 0.8 over 250 ms after dimAmount has been raised to 1.
        alphaAnimator.setFloatValues(1f, 0.8f);
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        alphaAnimator.setFloatValues(0.8f, 1f);
        // Clears the end listener left by an earlier dismiss; the alpha update listener stays
        // attached.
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
        // The popup closes immediately; the fade back to 1 and the reset of dimAmount to 0
        // complete later on the animator.
        super.dismiss();
    }

    /**
     * Receives "-1", "-2" or "-3" from the fixed-mode buttons, or LevelListsAdapter.getVal() from
     * confirm.
     */
    public interface OnItemClickListener {
        void onItemClick(String value);
    }

    /**
     * Set to -1, -2 or -3 alongside val by the three fixed-mode buttons.
     */
    private int chosenPosition = -1;
    //全部等级:-1
    //等级从低到高:-2
    //等级从高到低:-3
    private String val = "";
}
