/*
 * Shows a chart marker whose text is the amount stored for the highlighted entry's x position,
 * formatted with thousands grouping and two decimals. refreshContent stores the entry and fills
 * the text. getOffset then uses that stored entry to centre the marker vertically and, past x 9,
 * to move it to the left.
 */
package com.lorverex.widget;

import android.content.Context;
import android.widget.TextView;

import com.lorverex.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.Map;

public class CustomMarkerView extends MarkerView {
    private TextView tvContent = findViewById(R.id.tvContent);
    private Entry currentEntry;
    private Map<String, String> month_amount;

    public CustomMarkerView(Context context, int layoutResource, Map<String, String> month_amount) {
        super(context, layoutResource);
        this.month_amount = month_amount;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The key is the integer part of x as a string, so x 3.7 reads key "3". A missing key
        // yields null, which formatNormal shows as 0.00.
        String amount = month_amount.get(String.valueOf((int) e.getX()));
        tvContent.setText(formatNormal(amount));
        currentEntry = e;
        super.refreshContent(e, highlight);
    }

    public String formatNormal(String price) {
        double tempPrice;
        try {
            tempPrice = Double.parseDouble(price);
        } catch (Exception e) {
            e.printStackTrace();
            tempPrice = 0d;
        }
        DecimalFormat format = new DecimalFormat();
        format.applyPattern("###,###,##0.00");
        // For example, "1234567.8" becomes "1,234,567.80", and input that can't be parsed falls
        // back to 0.00.
        return format.format(tempPrice);
    }

    @Override
    public MPPointF getOffset() {
        float offsetPX = 0f;
        float marginTopPx = -getHeight() / 2;
        // entries in the right part of the chart show the marker to the left
        if (currentEntry != null && currentEntry.getX() > 9) {
            offsetPX = -getWidth();
        }
        return new MPPointF(offsetPX, marginTopPx);
    }
}
