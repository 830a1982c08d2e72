// Stand-in for MPAndroidChart's LineDataSet (no registry serves that library here): keeps the line
// settings it is given.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stores each line setting exactly as given and draws nothing; MPAndroidChart's own setLineWidth
 * clamps the width to 0–10 and converts it from dp to pixels, while this stub keeps the raw value.
 */
public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private int[] circleColors;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor;
    private int highLightColor;
    private float highlightLineWidth;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColors(int[] colors) {
        circleColors = colors;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }
}
