/*
 * Holds chart data; profiles maps string keys to nested values of this same type.
 */
package org.pelnenex.android.activity.model.portfolio

data class PortfolioChartResponse
    (
    val chart: ArrayList<Chart>?,
    val chart_bounds:ChartBounds,
    val performance:Performance,
    val profiles:HashMap<String,PortfolioChartResponse>,
    val status: String?

)
