// Stand-in for MPAndroidChart's Legend: keeps its placement and sizes, draws nothing.
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Each enum here has one constant; the library's also offer CENTER, BOTTOM, LEFT and
     * HORIZONTAL.
     */
    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;
    private float xOffset;
    private float yOffset;
    private float yEntrySpace;
    private float textSize;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    /**
     * Stored as given; the library converts these offsets from dp to pixels.
     */
    public void setXOffset(float value) {
        xOffset = value;
    }

    public void setYOffset(float value) {
        yOffset = value;
    }

    public void setYEntrySpace(float value) {
        yEntrySpace = value;
    }

    public void setTextSize(float value) {
        textSize = value;
    }
}
