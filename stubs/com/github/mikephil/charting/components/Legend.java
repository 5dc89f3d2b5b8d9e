// Stand-in for MPAndroidChart (not served here): the legend's placement, kept as given.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int verticalAlignment, horizontalAlignment, orientation;
    public boolean drawInside;
    public float yEntrySpace;
}
