// Stand-in for MPAndroidChart (not served here): a labelled series of bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarDataSet {
    public final List<BarEntry> entries;
    public final String label;
    /**
     * This starts as null, unlike in MPAndroidChart, where a data set starts with one default
     * colour.
     */
    public List<Integer> colors;
    public boolean drawValues = true;
    public ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
