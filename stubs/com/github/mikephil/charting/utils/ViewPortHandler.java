// Stand-in for MPAndroidChart (not served here): the chart's zoom, kept within its minimum scales.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    public final Matrix matrixTouch = new Matrix();
    public final RectF contentRect = new RectF();
    public float minScaleX = 1f, minScaleY = 1f;

    public void limitTransAndScale(Matrix matrix, RectF content) {
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MSCALE_X] = Math.max(minScaleX, values[Matrix.MSCALE_X]);
        values[Matrix.MSCALE_Y] = Math.max(minScaleY, values[Matrix.MSCALE_Y]);
        matrix.setValues(values);
    }
}
