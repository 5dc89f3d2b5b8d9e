// Stand-in for MPAndroidChart (not served here): what every chart component holds.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;
    public float xOffset, yOffset;
}
