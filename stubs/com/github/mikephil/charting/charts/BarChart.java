// Stand-in for MPAndroidChart's BarChart (not served here): draws one plain bar per entry, no more.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase {
    private final Paint paint = new Paint();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.dataSets.isEmpty()) return;
        // Only the first data set is drawn, in its first colour, with no axes or labels.
        // MPAndroidChart's BarChart draws every set and its axes.
        BarDataSet set = data.dataSets.get(0);
        float max = 1;
        for (BarEntry entry : set.entries) max = Math.max(max, entry.y);
        max *= 1 + getAxisLeft().spaceTop / 100f;
        float slot = getWidth() / (float) Math.max(1, set.entries.size());
        paint.setColor(set.colors == null || set.colors.isEmpty() ? 0xFF888888 : set.colors.get(0));
        for (BarEntry entry : set.entries) {
            float left = (entry.x + 0.5f - data.barWidth / 2) * slot;
            canvas.drawRect(left, getHeight() * (1 - entry.y / max), left + data.barWidth * slot, getHeight(), paint);
        }
    }
}
