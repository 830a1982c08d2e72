// Stand-in for the maker's com.fionera.base DisplayUtil (written from the app's callers): dp to
// pixels, and spans that recolour or resize part of a text.
package com.fionera.base.util;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

public class DisplayUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Colours the characters from start (inclusive) to end (exclusive) with the colour resource
     * colorRes, keeping the spans text already has.
     */
    public static SpannableString changeTextColor(CharSequence text, int colorRes, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.get(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Sets the characters from start (inclusive) to end (exclusive) to size, in dp when dip is
     * true and in pixels otherwise, keeping the spans text already has.
     */
    public static SpannableString changeTextSize(CharSequence text, int size, boolean dip, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(size, dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
