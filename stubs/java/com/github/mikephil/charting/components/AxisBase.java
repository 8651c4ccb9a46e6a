// Stand-in base for MPAndroidChart's axes: keeps the shared axis settings, draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {

    private boolean enabled = true;
    private float granularity = 1f;
    private float axisMinimum;
    private float axisMaximum = Float.NaN;
    private ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /**
     * Zero until set, where the library gives the minimum it worked out from the data.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** NaN until a maximum is set. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
