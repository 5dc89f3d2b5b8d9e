// Stand-in for MPAndroidChart (not served here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public float granularity;
    public boolean granularityEnabled, centerAxisLabels;
    public int position;
}
