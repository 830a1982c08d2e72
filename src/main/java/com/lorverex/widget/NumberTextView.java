/*
 * Text view that switches to the number_font typeface whenever it is built with attributes, as a
 * layout inflater does.
 */
package com.lorverex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.lorverex.R;

public class NumberTextView extends AppCompatTextView {

    /**
     * When the view is created from code this way, it keeps the default typeface, because this
     * constructor never calls setTypeface.
     */
    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context,R.font.number_font));
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ResourcesCompat.getFont(context,R.font.number_font));
    }

}
