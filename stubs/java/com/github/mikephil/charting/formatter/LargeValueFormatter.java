// Stand-in for MPAndroidChart's LargeValueFormatter: shortens large values with a k, m, b or t
// suffix, e.g. 1500 -> "1.5k".
package com.github.mikephil.charting.formatter;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int i = 0;
        // 999.95 and up would round to 1000, so it moves to the next suffix too.
        while (Math.abs(v) >= 999.95 && i < SUFFIXES.length - 1) {
            v /= 1000;
            i++;
        }
        v = Math.round(v * 10) / 10.0;
        return (v == (long) v ? String.valueOf((long) v) : String.valueOf(v)) + SUFFIXES[i];
    }
}
