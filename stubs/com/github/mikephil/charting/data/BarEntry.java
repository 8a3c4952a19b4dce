// Stand-in for MPAndroidChart's BarEntry (com.github.PhilJay:MPAndroidChart, not served here): one bar's height at an x position.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
