// Stand-in for MPAndroidChart's CombinedData (com.github.PhilJay:MPAndroidChart, not served here): line, bar and candle data drawn together.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<Object> {
    private LineData lineData;
    private BarData barData;
    private CandleData candleData;

    public void setData(LineData data) { lineData = data; }
    public void setData(BarData data) { barData = data; }
    public void setData(CandleData data) { candleData = data; }

    public LineData getLineData() { return lineData; }
    public BarData getBarData() { return barData; }
    public CandleData getCandleData() { return candleData; }

    /** Every data set, lines first, then bars, then candles. */
    @Override
    public List<Object> getDataSets() {
        // A new list is built on each call, so adding to the result changes nothing. The library's
        // combined data also holds scatter and bubble sets, which have no place here.
        List<Object> all = new ArrayList<>();
        if (lineData != null) all.addAll(lineData.getDataSets());
        if (barData != null) all.addAll(barData.getDataSets());
        if (candleData != null) all.addAll(candleData.getDataSets());
        return all;
    }

    @Override public int getDataSetCount() { return getDataSets().size(); }

    @Override public Object getDataSetByIndex(int index) {
        List<Object> all = getDataSets();
        return index >= 0 && index < all.size() ? all.get(index) : null;
    }

    @Override
    public int getEntryCount() {
        int count = 0;
        for (Object set : getDataSets()) count += set instanceof DataSet ? ((DataSet<?>) set).getEntryCount() : ((com.github.mikephil.charting.interfaces.datasets.ILineDataSet) set).getEntryCount();
        return count;
    }

    @Override
    public void clearValues() {
        lineData = null;
        barData = null;
        candleData = null;
    }
}
