package com.lorverex.widget.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The rows of the profile screen; no code sets a badge on them.
 */
public class BGABadgeLinearLayout extends LinearLayout {

    public BGABadgeLinearLayout(Context context) {
        super(context);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
