package com.lorverex.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lorverex.R;

/**
 * A screen under a title bar. The child layout goes into a frame below the bar; with
 * setContentViewWithoutPadding it fills the screen and the bar lies over it.
 */
public class TitleBarActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    private FrameLayout mContentFrame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());

        FrameLayout root = new FrameLayout(this);
        mContentFrame = new FrameLayout(this);
        mContentFrame.setPadding(0, titleBarHeight, 0, 0);
        root.addView(mContentFrame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitleBar = new TitleBar(this);
        // Added last, so it is drawn over a layout that has no padding.
        root.addView(mTitleBar.getToolbar(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
        super.setContentView(root);

        setTitleBarBackgroundColor(R.color.brown);
        setTitleBarTextColor(getResources().getColor(R.color.white));
        // Screens that guard leaving set their own navigation listener.
        mTitleBar.getToolbar().setNavigationOnClickListener(v -> closeActivity());
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentFrame.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContentFrame, true);
    }

    @Override
    public void setContentView(View view) {
        mContentFrame.removeAllViews();
        mContentFrame.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The layout starts at the top of the screen, under the title bar.
     */
    public void setContentViewWithoutPadding(int layoutResID) {
        setContentView(layoutResID);
        mContentFrame.setPadding(0, 0, 0, 0);
    }

    public void setTitleBarText(String text) {
        mTitleBar.titleView.setText(text);
    }

    public void setTitleBarTextColor(int color) {
        mTitleBar.titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundColor(int colorRes) {
        mTitleBar.getToolbar().setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * The toolbar with a centred title; screens add their navigation icon and menu to the toolbar.
     */
    public static class TitleBar {
        private final Toolbar toolbar;
        private final TextView titleView;

        TitleBar(TitleBarActivity activity) {
            toolbar = new Toolbar(activity);
            titleView = new TextView(activity);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setSingleLine(true);
            toolbar.addView(titleView, new Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public Toolbar getToolbar() {
            return toolbar;
        }
    }
}
