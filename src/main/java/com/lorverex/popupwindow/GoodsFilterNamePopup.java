/*
 * Shows a drop-down panel where goods names are picked on tabbed pages, one page per category, and
 * reports the picked id through OnItemClickListener. updateFilterInfo builds a title and a
 * GoodsFilterNameView per category into TITLES and VIEWS, then installs a new pager adapter over
 * them. The TabLayout that the constructor links to the pager takes its tabs from that adapter.
 * Confirm sends the visible page's findSelectedId, while no-limit clears every page and sends
 * null. Showing and dismissing fade the host activity window's alpha between 1 and 0.8 through one
 * shared ValueAnimator, so the context must be a BaseActivity.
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.lorverex.fragment.GoodsFilterNameView;
import com.fionera.base.util.DisplayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterNamePopup extends PopupWindow {

    /**
     * Parallel to VIEWS: entry i is the tab title of page i, and both lists are rebuilt together.
     */
    private List<String> TITLES = new ArrayList<>();
    private List<GoodsFilterNameView> VIEWS = new ArrayList<>();
    private ViewPager vpGoodsFilterName;

    private ValueAnimator alphaAnimator;
    private Window window;

    private Context context;

    public GoodsFilterNamePopup(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;

        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.popup_goods_filter_name, null);

        setContentView(linearLayout);

        TabLayout tlGoodsFilterName = linearLayout.findViewById(R.id.tb_goods_filter_name);
        vpGoodsFilterName = linearLayout.findViewById(R.id.vp_goods_filter_name);

        // Linked before any adapter exists, so tabs appear only once updateFilterInfo sets one.
        tlGoodsFilterName.setupWithViewPager(vpGoodsFilterName);


        TextView tvNoLimit = linearLayout.findViewById(R.id.tv_goods_filter_name_no_limit);
        TextView tvConfirm = linearLayout.findViewById(R.id.tv_goods_filter_name_confirm);

        // Pages are cleared only when a listener is present, but the popup closes either way.
        tvNoLimit.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                for (GoodsFilterNameView filterView : VIEWS) {
                    filterView.clearSelected();
                }
                // null tells the listener that no name filter applies.
                onItemClickListener.onItemClick(null);
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (onItemClickListener != null && !VIEWS.isEmpty()) {
                // Only the visible page's selection is sent, and other pages are ignored. Nothing
                // is sent while there are no pages.
                onItemClickListener.onItemClick(VIEWS.get(vpGoodsFilterName.getCurrentItem()).findSelectedId());
            }
            dismiss();
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DisplayUtil.dp2px(400));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();

        // Casting here fails for any context that is not a BaseActivity. The lp captured below is
        // written on every animation frame.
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
     * Each call throws away the old page views, so earlier selections are lost, and a fresh
     * adapter is installed.
     */
    public void updateFilterInfo(List<GoodsFilterConditionBean2.GcListBean> filterInfo) {
        TITLES.clear();
        VIEWS.clear();
        for (GoodsFilterConditionBean2.GcListBean filterBean : filterInfo) {
            TITLES.add(filterBean.getGc_name());

            GoodsFilterNameView filterNameView = new GoodsFilterNameView(context);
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
                    // The cached view is returned rather than a new one, so its selection survives
                    // paging out and back.
                    GoodsFilterNameView goodsFilterNameView = VIEWS.get(position);
                    container.addView(goodsFilterNameView);
                    return goodsFilterNameView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // The view leaves the container but stays in VIEWS for reuse.
                    container.removeView((View) object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // For any position below getCount the modulo leaves the index unchanged: with
                    // 3 titles, position 2 gives 2. With no titles getCount is 0, so this is not
                    // called.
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
        // Clears the dimAmount-reset listener left by dismiss. The per-frame alpha listener stays
        // registered.
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // The reverse fade starts while super.dismiss closes the popup at once. dimAmount drops to
        // 0 only after the 250 ms end.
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
        void onItemClick(String val);
    }
}
