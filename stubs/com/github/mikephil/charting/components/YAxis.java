// Stand-in for MPAndroidChart (not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Room above the highest bar, in percent of it. */
    public float spaceTop = 10;
}
