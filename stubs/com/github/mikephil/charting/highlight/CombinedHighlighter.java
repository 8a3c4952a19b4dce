// Stand-in for MPAndroidChart's CombinedHighlighter (com.github.PhilJay:MPAndroidChart, not served here): finds the entries of a combined chart at a touched x value.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import java.util.ArrayList;
import java.util.List;

public class CombinedHighlighter {
    protected final CombinedChart mChart;

    /** The second argument is the bar data provider, which here is the chart as well. */
    public CombinedHighlighter(CombinedChart chart, CombinedChart barDataProvider) {
        mChart = chart;
    }

    /** For each data set, its entry closest to [xVal]. [x] and [y] are the touched pixel. */
    protected List<Highlight> getHighlightsAtXValue(float xVal, float x, float y) {
        List<Highlight> highlights = new ArrayList<>();
        CombinedData data = mChart != null ? mChart.getData() : null;
        if (data == null) return highlights;
        List<Object> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<?> set = (DataSet<?>) sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(xVal);
            if (e != null) highlights.add(new Highlight(e.getX(), e.getY(), i));
        }
        return highlights;
    }

    /** The highlight closest to the touched x value, or null. */
    public Highlight getHighlight(float x, float y) {
        if (mChart == null) return null;
        float xVal = mChart.getTransformer(null).pixelToX(x);
        Highlight best = null;
        for (Highlight h : getHighlightsAtXValue(xVal, x, y)) {
            if (best == null || Math.abs(h.getX() - xVal) < Math.abs(best.getX() - xVal)) best = h;
        }
        return best;
    }
}
