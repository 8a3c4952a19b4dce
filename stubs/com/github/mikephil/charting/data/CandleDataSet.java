// Stand-in for MPAndroidChart's CandleDataSet (com.github.PhilJay:MPAndroidChart, not served here): entries drawn as candles: a shadow line from low to high and a body from open to close.
package com.github.mikephil.charting.data;

import android.graphics.Paint;
import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private int shadowColor = 0xFF000000;
    private float shadowWidth = 1f;
    /**
     * These fixed green and red defaults are used as set, whereas in the library the candle
     * colours start unset and fall back to the data set's colour.
     */
    private int increasingColor = 0xFF00AA00;
    private int decreasingColor = 0xFFAA0000;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private boolean drawHorizontalHighlightIndicator = true;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override protected float lowOf(CandleEntry e) { return e.getLow(); }
    @Override protected float highOf(CandleEntry e) { return e.getHigh(); }

    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int color) { shadowColor = color; }
    public float getShadowWidth() { return shadowWidth; }
    public void setShadowWidth(float width) { shadowWidth = width; }
    public int getIncreasingColor() { return increasingColor; }
    public void setIncreasingColor(int color) { increasingColor = color; }
    public int getDecreasingColor() { return decreasingColor; }
    public void setDecreasingColor(int color) { decreasingColor = color; }
    public Paint.Style getIncreasingPaintStyle() { return increasingPaintStyle; }
    public void setIncreasingPaintStyle(Paint.Style style) { increasingPaintStyle = style; }
    public Paint.Style getDecreasingPaintStyle() { return decreasingPaintStyle; }
    public void setDecreasingPaintStyle(Paint.Style style) { decreasingPaintStyle = style; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlightIndicator; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }
}
