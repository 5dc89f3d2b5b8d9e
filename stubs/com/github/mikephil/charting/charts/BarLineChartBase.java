// Stand-in for MPAndroidChart, which no registry here serves: the members the dashboard uses, no more.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Keeps the settings, data, axes and legend that a bar chart is given. */
public class BarLineChartBase extends View {
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    public String description;
    public boolean pinchZoom, scaleEnabled, drawBarShadow, drawGridBackground;
    public final float[] extraOffsets = new float[4];
    protected BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) { this.description = description; }
    /**
     * These setters only record the flags here. MPAndroidChart applies them to zooming and
     * drawing.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    /**
     * This only stores the data. MPAndroidChart's setData also recomputes the axis ranges and
     * redraws.
     */
    public void setData(BarData data) { this.data = data; }
    public BarData getData() { return data; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }
}
