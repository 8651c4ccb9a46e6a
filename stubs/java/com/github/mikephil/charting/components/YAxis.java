// Stand-in for MPAndroidChart's YAxis: keeps its settings, draws nothing.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { RIGHT }

    private boolean drawGridLines = true;
    private float spaceTop;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
