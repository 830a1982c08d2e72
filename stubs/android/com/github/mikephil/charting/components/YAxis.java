// Stand-in for MPAndroidChart's YAxis (no registry serves that library here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
