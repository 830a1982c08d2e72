/*
 * Shows a picker where the user either taps a goods category on one of several tabbed pages or
 * types a custom name, then reports the choice to an OnItemClickListener. updateFilterInfo builds
 * one GoodsFilterNameView page and one tab title per entry. They are kept in two index-matched
 * lists that both the pager adapter and the confirm handler read by the pager's current position.
 * Typing clears every page's selection, and switching tabs clears the newly shown page's
 * selection. Showing and dismissing fade the host activity's window alpha between 1.0 and 0.8
 * through one shared animator.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.lorverex.fragment.GoodsFilterNameView;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.DrawableTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: RequirementGoodsNamePopup
 */
public class RequirementGoodsNamePopup extends PopupWindow {

    /**
     * Window of the host activity whose alpha and dimAmount change while the popup is up. The
     * constructor gets it by casting the context to BaseActivity, so the context must be one.
     */
    private Window window;
    /**
     * Tab titles, index-matched with VIEWS: entry i titles page i, and updateFilterInfo always
     * refills both lists together.
     */
    private List<String> TITLES;
    private List<GoodsFilterNameView> VIEWS;
    private ValueAnimator alphaAnimator;
    private ViewPager vpGoodsFilterName;
    /**
     * Kept so updateFilterInfo can create new pages after construction.
     */
    private Context context;

    public RequirementGoodsNamePopup(final Context context, final OnItemClickListener listener) {
        super(context);
        this.context = context;
        TITLES = new ArrayList<>();
        VIEWS = new ArrayList<>();
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.popup_requirement_goods_name, null);
        setContentView(layout);

        TabLayout tbGoodsFilterName = layout.findViewById(R.id.tb_requirement_goods_name);
        vpGoodsFilterName = layout.findViewById(R.id.vp_requirement_goods_name);
        tbGoodsFilterName.setupWithViewPager(vpGoodsFilterName);
        // Selecting a tab clears the selection held by that tab's page, so a pick left on it
        // earlier is not confirmed when the user returns to it.
        tbGoodsFilterName.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < VIEWS.size(); i++) {
                    VIEWS.get(tab.getPosition()).clearSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        DrawableTextView tvGoodsFilterNameClose = layout.findViewById(R.id.tv_requirement_goods_name_close);

        EditText etGoodsCustomName = layout.findViewById(R.id.et_requirement_goods_custom_name);

        etGoodsCustomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the custom name clears the selection on every page. Confirm prefers
                // a selection, so without this the typed text could never take effect once an item
                // had been picked.
                for (GoodsFilterNameView view : VIEWS) {
                    view.clearSelected();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvGoodsFilterNameConfirm = layout.findViewById(R.id.tv_requirement_goods_name_confirm);
        tvGoodsFilterNameClose.setOnClickListener(v -> dismiss());
        // A selected item wins over typed text, and its id and name are passed. With no selection,
        // an empty id and the typed name are passed. Confirm is refused only when both are empty.
        // The unit always comes from the current page, and with a null listener the popup just
        // closes. Confirm reads the page at the pager's current position; with no pages the id and
        // unit are empty.
        tvGoodsFilterNameConfirm.setOnClickListener(v -> {
            if (null != listener) {
                String gc_id = VIEWS.isEmpty() ? "" : VIEWS.get(vpGoodsFilterName.getCurrentItem()).findSelectedId();
                String gc_name = etGoodsCustomName.getText().toString().trim();
                String findclassunit = VIEWS.isEmpty() ? "" : VIEWS.get(vpGoodsFilterName.getCurrentItem()).findclassunit();
                if (TextUtils.isEmpty(gc_id) && TextUtils.isEmpty(gc_name)) {
                    ShowToast.show("请选择或输入品类名称");
                    return;
                }
                if (!TextUtils.isEmpty(gc_id)) {
                    // The name comes from the selected item rather than the text box, so the id
                    // and name passed together belong to the same item.
                    listener.onItemClick(gc_id, VIEWS.get(vpGoodsFilterName.getCurrentItem()).findSelectedName(), findclassunit);
                } else {
                    listener.onItemClick(gc_id, gc_name, findclassunit);
                }
            }
            dismiss();
        });

        // Focusable so the EditText can take input. Outside touches are allowed and a background
        // drawable is set, which PopupWindow uses to close the popup on a touch outside it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        update();
        window = ((BaseActivity) context).getWindow();
        // 背景半透明效果需要
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // One animator serves both show and dismiss. Its update listener writes each animated
        // value into the window's alpha, and showAtLocation and dismiss only change its range and
        // end listener. The attributes object is captured once here and reused for every frame.
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            attributes.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(attributes);
        });
    }

    /**
     * Replaces all pages with one per entry in data. The title comes from getGc_name, and the
     * content comes from getGc_list_2 after parseFilterMap runs. A new adapter is set on each call
     * so the pager shows only the new pages. With an empty list there are no pages, and confirm
     * falls back to the typed name.
     */
    public void updateFilterInfo(List<GoodsFilterConditionBean2.GcListBean> data) {
        TITLES.clear();
        VIEWS.clear();
        GoodsFilterNameView view;
        for (GoodsFilterConditionBean2.GcListBean goodsFilterLVBean : data) {
            TITLES.add(goodsFilterLVBean.getGc_name());
            view = new GoodsFilterNameView(context);
            view.setFilter_type(goodsFilterLVBean.getGc_name());
            view.setFilter_info(goodsFilterLVBean.getGc_list_2());
            view.parseFilterMap();
            VIEWS.add(view);
        }
        if (null != vpGoodsFilterName) {
            vpGoodsFilterName.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return TITLES.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Pages are the same instances kept in VIEWS, added on instantiate and removed
                    // on destroy. A page's selection therefore survives being scrolled off and is
                    // still what confirm reads.
                    GoodsFilterNameView view = VIEWS.get(position);
                    container.addView(view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // For positions below getCount, the modulo leaves the index unchanged; for
                    // example, position 2 with 3 titles gives 2 % 3 = 2.
                    return TITLES.get(position % TITLES.size());
                }

                @Override
                public boolean isViewFromObject(View view, Object o) {
                    return view == o;
                }
            });
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Sets full dim, then fades the host window alpha from 1.0 to 0.8 over 250 ms.
        // removeAllListeners drops the end listener left by an earlier dismiss, which would
        // otherwise reset dimAmount to 0 when this fade ends. The update listener is kept because
        // it is registered separately.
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
        // Fades back from 0.8 to 1.0 and resets dimAmount to 0 only when that fade ends.
        // super.dismiss runs immediately, so the popup disappears while the window is still
        // brightening.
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
     * Receives the confirmed choice; gc_id is empty when the name was typed rather than picked.
     */
    public interface OnItemClickListener {
        void onItemClick(String gc_id, String gc_name, String findclassunit);
    }
}
