// Stand-in for the maker's com.fionera.base FlexibleImageView (written from the app's callers): the
// app only places it in layouts and loads pictures into it, so it is a plain ImageView.
package com.fionera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlexibleImageView extends ImageView {
    public FlexibleImageView(Context context) {
        super(context);
    }

    public FlexibleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
