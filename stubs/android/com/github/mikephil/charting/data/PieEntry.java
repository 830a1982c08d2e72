// Stand-in for MPAndroidChart's PieEntry (no registry serves that library here): one slice, its value
// kept as the entry's y.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
