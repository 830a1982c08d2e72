/*
 * Builds the toast's view in code on each call, as a vertical column of icon, title and message in
 * white on a rounded, translucent black panel, and shows it centred for the short duration.
 */
package com.lorverex.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorverex.BaseApplication;

/**
 * A centred toast with an icon, a title and a line of detail.
 */
public class ShowRichToast {

    public static void show(int iconRes, String title, String message) {
        // The views and the toast use the application context, so no activity is needed to call
        // this.
        BaseApplication context = BaseApplication.getInstance();
        // 16 dp in pixels, e.g. 48 at density 3; half of it also gives the corner radius and the
        // title's top gap.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: black with alpha 0xCC, so the panel is partly see-through.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        // Sizes in sp follow the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setPadding(0, padding / 2, 0, 0);
        layout.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        layout.addView(messageView);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
