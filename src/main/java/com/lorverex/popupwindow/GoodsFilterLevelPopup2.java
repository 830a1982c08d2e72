/*
 * Shows a drop-down panel for picking goods levels and a sort direction, and reports the choice
 * through OnItemClickListener. Level rows come from gradeListNews, which updateFilterInfo refills
 * and LevelListsAdapter2 renders; the adapter's getVal string carries the picked levels. The
 * no-limit, confirm and two sort views each call the listener and then dismiss the popup.
 * showAsDropDown and dismiss share one ValueAnimator that fades the host activity window's alpha
 * between 1 and 0.8, so the context passed in must be a BaseActivity.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.lorverex.adapter.LevelListsAdapter2;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.fionera.base.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterLevelPopup2 extends PopupWindow {

    private int chosenPosition = -1;
    /**
     * Set to "-1" only by the no-limit view, which is also the only place it is sent.
     */
    private String val = "";
    /**
     * Sort code sent as the first listener argument by confirm and both sort views: "" until a
     * sort view is tapped, then "-2" or "-3". It survives closing and reopening until no-limit
     * resets it.
     */
    private String lval = "";
    /**
     * The same list instance is handed to the adapter, so it must be changed in place rather than
     * reassigned.
     */
    private List<GoodsFilterConditionBean2.GradeListnewBean> gradeListNews = new ArrayList<>();

    private LevelListsAdapter2 levelListsAdapter2;

    private ValueAnimator alphaAnimator;
    private Window window;
    private RecyclerView recyclerView;

    private Context context;

    public GoodsFilterLevelPopup2(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;

        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.popup_goods_filter_level, null);

        setContentView(linearLayout);
        recyclerView = linearLayout.findViewById(R.id.rv_goods_filter_level);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusableInTouchMode(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        for (int i = 0; i < gradeListNews.size(); i++) {
            for (int j = 0; j < gradeListNews.get(i).getGrade_list().size(); j++) {
                gradeListNews.get(i).getGrade_list().get(j).setSelected(false);
            }
        }
        levelListsAdapter2 = new LevelListsAdapter2(context, gradeListNews);

        recyclerView.setAdapter(levelListsAdapter2);

        TextView tvNoLimit = linearLayout.findViewById(R.id.tv_goods_filter_level_no_limit);
        TextView tvConfirm = linearLayout.findViewById(R.id.tv_goods_filter_level_confirm);
        TextView tvLowToHigh = linearLayout.findViewById(R.id.tv_goods_filter_level_l2h);
        TextView tvHighToLow = linearLayout.findViewById(R.id.tv_goods_filter_level_h2l);

        // "No limit" clears every level selection and both sort highlights, then reports "-1" with
        // an empty level string. lval is cleared too, so a later confirm sends no sort code.
        tvNoLimit.setOnClickListener(v -> {
            chosenPosition = -1;
            val = "-1";
            lval = "";
            levelListsAdapter2.setVal("");
            for (int i = 0; i < gradeListNews.size(); i++) {
                for (int j = 0; j < gradeListNews.get(i).getGrade_list().size(); j++) {
                    gradeListNews.get(i).getGrade_list().get(j).setSelected(false);
                }
            }
            // The current row views are removed before notifyDataSetChanged, so the list is laid
            // out again from the cleared selected flags.
            recyclerView.removeAllViews();
            levelListsAdapter2.notifyDataSetChanged();
            tvLowToHigh.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            tvHighToLow.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(val, "");
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Sends the sort code first and the level string second, with its first comma
                // dropped; for example ",3,5" becomes "3,5". If no sort view was tapped since the
                // last no-limit, the first argument is "".
                onItemClickListener.onItemClick(lval, levelListsAdapter2.getVal().replaceFirst(",", ""));
            }
            dismiss();
        });
        tvLowToHigh.setOnClickListener(v -> {
            // A sort choice applies at once: the listener gets "-2" with the levels currently
            // picked, and the popup closes. The brown highlight stays on this view for the next
            // opening.
            chosenPosition = -2;
            lval = "-2";
            tvLowToHigh.setTextColor(ContextCompat.getColor(context, R.color.brown));
            tvHighToLow.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(lval, levelListsAdapter2.getVal().replaceFirst(",", ""));
            }
            dismiss();
        });
        tvHighToLow.setOnClickListener(v -> {
            // Mirrors the low-to-high handler with code "-3" and the highlight swapped.
            chosenPosition = -3;
            lval = "-3";
            tvLowToHigh.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            tvHighToLow.setTextColor(ContextCompat.getColor(context, R.color.brown));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(lval, levelListsAdapter2.getVal().replaceFirst(",", ""));
            }
            dismiss();
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DisplayUtil.dp2px(400));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A transparent background fills the popup, so nothing is drawn behind its content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();

        // Throws ClassCastException unless the context is a BaseActivity. lp is captured once and
        // reused by every animation frame below.
        window = ((BaseActivity) context).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();

        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            // Each frame copies the animated float into the activity window's alpha and applies
            // it.
            lp.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(lp);
        });
    }

    public void updateFilterInfo(List<GoodsFilterConditionBean2.GradeListnewBean> filterInfo) {
        // Refills in place so the adapter sees the new beans. Selected flags in the incoming beans
        // are kept as they arrive.
        gradeListNews.clear();
        gradeListNews.addAll(filterInfo);
        levelListsAdapter2.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // dimAmount is raised before the fade from 1 to 0.8 starts, and dismiss lowers it
            // again once its fade ends.
            lp.dimAmount = 1f;
            window.setAttributes(lp);
        }
        alphaAnimator.setFloatValues(1f, 0.8f);
        // This clears the end listener that a previous dismiss added, so the show fade does not
        // reset dimAmount to 0. The alpha update listener is kept, because update listeners are
        // stored separately.
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // Fades back from 0.8 to 1. super.dismiss runs straight away, so the fade plays after the
        // popup is gone, and dimAmount returns to 0 only when the fade ends.
        alphaAnimator.setFloatValues(0.8f, 1f);
        alphaAnimator.removeAllListeners();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.dimAmount = 0f;
                    window.setAttributes(lp);
                }
            }
        });
        alphaAnimator.start();
        super.dismiss();
    }

    public interface OnItemClickListener {
        /**
         * No-limit passes "-1" and ""; confirm and the sort views pass the sort code first and the
         * level string second.
         */
        void onItemClick(String val, String lval);
    }
}
