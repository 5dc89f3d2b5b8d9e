// Stand-in for MPAndroidChart (not served here): an axis's range and look.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter;
    public boolean drawGridLines = true, customAxisMin, customAxisMax;
    public float axisMinimum, axisMaximum, axisRange;
}
