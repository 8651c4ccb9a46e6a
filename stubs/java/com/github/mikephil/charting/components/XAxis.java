// Stand-in for MPAndroidChart's XAxis: keeps its settings, draws nothing.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private boolean centerAxisLabels;

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }
}
