// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, not served here): an axis's range, labels, grid and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {
    /** The label positions, as values; mEntryCount of them are in use. */
    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;

    private boolean enabled = true;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean centerAxisLabels;
    private Float axisMinimum;
    private Float axisMaximum;
    private int labelCount = 6;
    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private int gridColor = 0xFFDDDDDD;
    private int axisLineColor = 0xFF888888;
    private float axisLineWidth = 1f;
    private float gridLineWidth = 1f;
    private boolean limitLinesBehindData;
    private ValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { labelCount = count; }
    /**
     * The force flag is ignored here, and neither overload clamps the count; the library keeps it
     * within 2 to 25 and records whether labels are forced.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = size; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public float getAxisLineWidth() { return axisLineWidth; }
    public void setAxisLineWidth(float width) { axisLineWidth = width; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public boolean isDrawLimitLinesBehindDataEnabled() { return limitLinesBehindData; }
    public void setDrawLimitLinesBehindData(boolean enabled) { limitLinesBehindData = enabled; }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter() {};
        return valueFormatter;
    }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The set minimum, or NaN when the data decides. */
    public float getAxisMinimum() { return axisMinimum != null ? axisMinimum : Float.NaN; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    /**
     * These getters give NaN until a value is set, whereas the library returns the minimum or
     * maximum worked out from the data once the axis is computed.
     */
    public float getAxisMaximum() { return axisMaximum != null ? axisMaximum : Float.NaN; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public void resetAxisMinimum() { axisMinimum = null; }
    public void resetAxisMaximum() { axisMaximum = null; }
    public boolean isAxisMinCustom() { return axisMinimum != null; }
    public boolean isAxisMaxCustom() { return axisMaximum != null; }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }

    /** Places labelCount evenly spaced labels over [min, max]. */
    public void computeEntries(float min, float max) {
        // This always gives max(2, labelCount) evenly spaced entries, as if the count were forced,
        // where the library's renderer rounds to a readable interval. For 5 labels over [0, 100]
        // the step is 25, giving entries 0 to 100 and centred ones 12.5 to 112.5.
        int n = Math.max(2, labelCount);
        mEntries = new float[n];
        mCenteredEntries = new float[n];
        float step = (max - min) / (n - 1);
        for (int i = 0; i < n; i++) {
            mEntries[i] = min + i * step;
            mCenteredEntries[i] = mEntries[i] + step / 2f;
        }
        mEntryCount = n;
    }
}
