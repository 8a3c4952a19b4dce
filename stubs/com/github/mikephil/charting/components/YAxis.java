// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served here): the left or right value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency dependency;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float minWidth;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }
    public YAxisLabelPosition getLabelPosition() { return labelPosition; }
    public YAxisLabelPosition getPosition() { return labelPosition; }
    /** The least width, in pixels, kept beside the content for this axis's labels. */
    public float getMinWidth() { return minWidth; }
    public void setMinWidth(float width) { minWidth = width; }
    public void setPosition(YAxisLabelPosition position) { labelPosition = position; }
}
