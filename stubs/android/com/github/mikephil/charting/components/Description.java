// Stand-in for MPAndroidChart's Description (no registry serves that library here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
