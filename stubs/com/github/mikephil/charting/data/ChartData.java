// Stand-in for MPAndroidChart's ChartData (com.github.PhilJay:MPAndroidChart, not served here): the data sets a chart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T> {
    protected final List<T> mDataSets = new ArrayList<>();

    public ChartData() {}

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        if (dataSets != null) mDataSets.addAll(dataSets);
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }
    /**
     * Adding a set here works out no minimum or maximum, whereas the library recalculates them for
     * the new set.
     */
    public void addDataSet(T dataSet) { mDataSets.add(dataSet); }
    public void clearValues() { mDataSets.clear(); }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += ((DataSet<?>) set).getEntryCount();
        return count;
    }
}
