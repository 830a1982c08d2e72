// Stand-in for MPAndroidChart's Highlight (no registry serves that library here): the tapped point
// a marker is shown for.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
