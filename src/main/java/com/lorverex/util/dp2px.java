/*
 * Converts dp to whole pixels by screen density: 10 dp at density 2.75 gives 28.
 */
package com.lorverex.util;

import android.content.Context;

public class dp2px {

    /**
     * Rounded to the nearest pixel.
     */
    public static int dip2px(Context context, int dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
