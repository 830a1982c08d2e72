// Stand-in for MPAndroidChart's Legend (no registry serves that library here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
