/*
 * Text view with three display levels, each setting a text colour and a right-hand drawable sized
 * 4 by 3 dp. Every constructor chains to the three-argument one, which applies level 0. Levels 1
 * and 2 share the brown colour and differ only in the drawable.
 */
package com.lorverex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorverex.R;
import com.fionera.base.util.DisplayUtil;

public class ThreeLevelTextView extends AppCompatTextView {
    /**
     * Holds the last value passed to setLevel, kept even when it is not 0, 1 or 2.
     */
    private int level;

    public ThreeLevelTextView(Context context) {
        this(context, null);
    }

    public ThreeLevelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeLevelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLevel(0);
    }

    public int getLevel() {
        return level;
    }

    /**
     * 设置文本显示等级
     *
     * @param level 0,1,2 三种情况
     */
    public void setLevel(int level) {
        Context context = getContext();
        this.level = level;
        // Values other than 0, 1 or 2 are stored but leave the colour and drawable as they were.
        switch (level) {
            case 0:
                setTextColor(ContextCompat.getColor(context, R.color.text_default));
                Drawable psTemp = ContextCompat.getDrawable(context, R.drawable.ic_catalog_unselected);
                // setCompoundDrawables draws with the drawable's own bounds, so the size must be
                // set first or the icon would not show at the intended size.
                psTemp.setBounds(0, 0, DisplayUtil.dp2px(4f), DisplayUtil.dp2px(3f));
                setCompoundDrawables(null, null, psTemp, null);
                break;
            case 1:
                setTextColor(ContextCompat.getColor(getContext(), R.color.brown));
                Drawable ps = ContextCompat.getDrawable(context, R.drawable.ic_catalog_selected);
                ps.setBounds(0, 0, DisplayUtil.dp2px(4f), DisplayUtil.dp2px(3f));
                setCompoundDrawables(null, null, ps, null);
                break;
            case 2:
                setTextColor(ContextCompat.getColor(getContext(), R.color.brown));
                Drawable ps2 = ContextCompat.getDrawable(context, R.drawable.ic_catalog_selected_reverse);
                ps2.setBounds(0, 0, DisplayUtil.dp2px(4f), DisplayUtil.dp2px(3f));
                setCompoundDrawables(null, null, ps2, null);
                break;
        }
    }
}
