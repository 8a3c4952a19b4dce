/*
 * Formats right-axis labels for a SymbolChartView, reading its price utilities and quote data each
 * time a label is drawn. Compact mode abbreviates into billions or trillions with two decimals;
 * otherwise a price model decides between a zero-count notation and a plain price wrapped in a
 * watchlist-dependent string.
 */
package org.pelnenex.android.activity.ui.customviews.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import org.pelnenex.android.activity.R

class RightAxisValueFormatter(private val isCompact: Boolean, private val chartView: SymbolChartView) :
    ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        if (isCompact) {
            return chartView.priceUtil.formatNumberWithBillionsTrillions(value.toDouble(), decimalPlaces = 2)
        }
        val numberModel = chartView.priceUtil.getFormattedPriceModel(value.toDouble())
        // The short form needs both zerosAfterDecimal and afterZerosValue: currency symbol, then
        // 0.0, the formatted zero count and the digits after the zeros, with USD used when the
        // currency code is null.
        return if (numberModel != null && numberModel.zerosAfterDecimal != null && numberModel.afterZerosValue != null) {
            val zerosCount = chartView.priceUtil.formatCount(numberModel.zerosAfterDecimal)
            val currencySymbol = chartView.priceUtil.getCurrencySymbol(chartView.symbolQuoteV2PriceDTO.currencyCode ?: "USD")
            "$currencySymbol" + "0.0" + zerosCount + with(chartView) { numberModel.afterZerosValue.formatVolume() }
        } else {
            val formattedValue = with(chartView) { value.formatPrice() }
            chartView.context.getString(
                if (chartView.symbolUtilsV2.isFavoriteSymbol(chartView.symbol)) R.string.symbolInWatchlistChart else R.string.symbolNotInWatchlistChart,
                formattedValue
            )
        }
    }

}
