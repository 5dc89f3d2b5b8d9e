// Stand-in for MPAndroidChart (not served here): values shown as they are.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
}
