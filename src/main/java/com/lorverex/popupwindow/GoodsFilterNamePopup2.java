/*
 * Shows a tabbed drop-down for picking one goods name, one page per category, and reports the
 * chosen id through OnItemClickListener. updateFilterInfo fills TITLES and VIEWS with a title and
 * a GoodsFilterNameView2 per category and installs a pager adapter over them. Switching tabs wipes
 * every page's selection, so only one category can hold a pick. Confirm requires a non-empty id
 * from the visible page, and otherwise shows a toast and stays open. Show and dismiss share a
 * ValueAnimator that fades the host BaseActivity window's alpha between 1 and 0.8.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.lorverex.fragment.GoodsFilterNameView2;
import com.fionera.base.util.DisplayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterNamePopup2 extends PopupWindow {

    private List<String> TITLES = new ArrayList<>();
    /**
     * Page views kept for reuse; index i matches TITLES entry i.
     */
    private List<GoodsFilterNameView2> VIEWS = new ArrayList<>();
    private ViewPager vpGoodsFilterName;

    private ValueAnimator alphaAnimator;
    private Window window;

    private Context context;

    public GoodsFilterNamePopup2(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;

        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.popup_goods_filter_name, null);

        setContentView(linearLayout);

        TabLayout tlGoodsFilterName = linearLayout.findViewById(R.id.tb_goods_filter_name);
        vpGoodsFilterName = linearLayout.findViewById(R.id.vp_goods_filter_name);

        tlGoodsFilterName.setupWithViewPager(vpGoodsFilterName);
        // Every tab change clears all pages, including the one just shown, so a pick made on one
        // category never carries into another.
        tlGoodsFilterName.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (GoodsFilterNameView2 view : VIEWS) {
                    view.clearSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        TextView tvNoLimit = linearLayout.findViewById(R.id.tv_goods_filter_name_no_limit);
        TextView tvConfirm = linearLayout.findViewById(R.id.tv_goods_filter_name_confirm);

        tvNoLimit.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                for (GoodsFilterNameView2 filterView : VIEWS) {
                    filterView.clearSelected();
                }
                // null signals no name filter. Pages are cleared only when a listener exists, but
                // the popup closes in both cases.
                onItemClickListener.onItemClick(null);
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            // Reads only the visible page; with no pages nothing is selected.
            String name = VIEWS.isEmpty() ? null : VIEWS.get(vpGoodsFilterName.getCurrentItem()).findSelectedId();
            // TextUtils.isEmpty treats both null and "" as no pick; the popup then stays open.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(context, "请选择品名", Toast.LENGTH_SHORT).show();
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(name);
                    // Only the visible page keeps its selection, so the next opening shows just
                    // the id that was sent. This runs only when a listener is set.
                    for (int i = 0; i < VIEWS.size(); i++) {
                        if (i != vpGoodsFilterName.getCurrentItem()) {
                            VIEWS.get(i).clearSelected();
                        }
                    }
                }
                // Reached only with a non-empty id.
                dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DisplayUtil.dp2px(400));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();

        // Only a BaseActivity context passes this cast. lp is captured once and is the object
        // every frame writes into.
        window = ((BaseActivity) context).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();

        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            lp.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(lp);
        });
    }

    /**
     * Rebuilds every page from filterInfo, dropping earlier picks, and installs a fresh adapter.
     */
    public void updateFilterInfo(List<GoodsFilterConditionBean2.GcListBean> filterInfo) {
        TITLES.clear();
        VIEWS.clear();
        for (GoodsFilterConditionBean2.GcListBean filterBean : filterInfo) {
            TITLES.add(filterBean.getGc_name());

            GoodsFilterNameView2 filterNameView = new GoodsFilterNameView2(context);
            filterNameView.setFilter_type(filterBean.getGc_name());
            filterNameView.setFilter_info(filterBean.getGc_list_2());
            filterNameView.parseFilterMap();
            VIEWS.add(filterNameView);
        }
        if (vpGoodsFilterName != null) {
            vpGoodsFilterName.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return TITLES.size();
                }

                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Returning the cached view keeps its selection when the pager recreates the
                    // page.
                    GoodsFilterNameView2 goodsFilterNameView = VIEWS.get(position);
                    container.addView(goodsFilterNameView);
                    return goodsFilterNameView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Modulo keeps any index below getCount as is: 4 titles, position 3 gives 3.
                    // getCount 0 means it is never called.
                    return TITLES.get(position % TITLES.size());
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 1f;
            window.setAttributes(lp);
        }
        alphaAnimator.setFloatValues(1f, 0.8f);
        // Removes the end listener that dismiss added, while the alpha update listener stays, so
        // this fade leaves dimAmount at 1.
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // The 250 ms fade back to full alpha plays after super.dismiss has closed the popup.
        // dimAmount resets to 0 when it ends.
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
        void onItemClick(String id);
    }
}
