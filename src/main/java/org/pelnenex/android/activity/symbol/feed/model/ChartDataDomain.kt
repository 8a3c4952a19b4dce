/*
 * Holds one chart's complete data set: its price points, an optional market-cap series, a crypto
 * flag, region, currency, market-time and local-time x-axis labels, a total point count, the
 * selected timezone and a late-start flag. Equality, hashing and the string form are written by
 * hand over all ten properties. There is no copy method, and only selectedChartTimezone can be
 * reassigned after construction.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

class ChartDataDomain(
    val chartPricePoints: List<ChartDataPointDomain>,
    val marketCapPointsDomain: MarketCapPointsDomain?,
    val isCryptoSymbol: Boolean,
    val region: SymbolRegion,
    val currencyCode: String?,
    val intradayChartXAxisLabelsMarket: List<String>?,
    val intradayChartXAxisLabelsLocal: List<String>?,
    val totalDataPointsCount: Int,
    var selectedChartTimezone: ChartTimezone,
    val isLateStart: Boolean
) {
    /**
     * Compares every property in declaration order and returns false at the first mismatch. The
     * price list is compared element by element through ChartDataPointDomain.equals, and a null
     * label list equals only another null, not an empty list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartDataDomain) return false

        if (chartPricePoints != other.chartPricePoints) return false
        if (marketCapPointsDomain != other.marketCapPointsDomain) return false
        if (isCryptoSymbol != other.isCryptoSymbol) return false
        if (region != other.region) return false
        if (currencyCode != other.currencyCode) return false
        if (intradayChartXAxisLabelsMarket != other.intradayChartXAxisLabelsMarket) return false
        if (intradayChartXAxisLabelsLocal != other.intradayChartXAxisLabelsLocal) return false
        if (totalDataPointsCount != other.totalDataPointsCount) return false
        if (selectedChartTimezone != other.selectedChartTimezone) return false
        if (isLateStart != other.isLateStart) return false

        return true
    }

    /**
     * Combines the same ten properties as equals, multiplying by 31 before each addition; a null
     * property adds 0. Because selectedChartTimezone is included, reassigning it changes the hash
     * code of an existing instance.
     */
    override fun hashCode(): Int {
        var result = chartPricePoints.hashCode()
        result = 31 * result + (marketCapPointsDomain?.hashCode() ?: 0)
        result = 31 * result + isCryptoSymbol.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (intradayChartXAxisLabelsMarket?.hashCode() ?: 0)
        result = 31 * result + (intradayChartXAxisLabelsLocal?.hashCode() ?: 0)
        result = 31 * result + totalDataPointsCount.hashCode()
        result = 31 * result + selectedChartTimezone.hashCode()
        result = 31 * result + isLateStart.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartDataDomain(chartPricePoints=$chartPricePoints, marketCapPointsDomain=$marketCapPointsDomain, " +
            "isCryptoSymbol=$isCryptoSymbol, region=$region, currencyCode=$currencyCode, " +
            "intradayChartXAxisLabelsMarket=$intradayChartXAxisLabelsMarket, " +
            "intradayChartXAxisLabelsLocal=$intradayChartXAxisLabelsLocal, " +
            "totalDataPointsCount=$totalDataPointsCount, selectedChartTimezone=$selectedChartTimezone, " +
            "isLateStart=$isLateStart)"
    }
}
