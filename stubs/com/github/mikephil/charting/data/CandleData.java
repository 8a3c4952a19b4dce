// Stand-in for MPAndroidChart's CandleData (com.github.PhilJay:MPAndroidChart, not served here): the candle data sets of a chart.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(CandleDataSet... dataSets) { super(dataSets); }
}
