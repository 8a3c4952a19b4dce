package org.pelnenex.android.activity.symbol.sentiment.analytics

import org.pelnenex.android.activity.ui.customviews.chart.Period

/**
 * timeFrame is sent as the chart_timeframe parameter of sentiment events: the chart period's code.
 */
enum class ChartTimeFrameAnalyticsValue(val timeFrame: String) {
    ONE_DAY(Period.ONE_DAY.value),
    ONE_WEEK(Period.ONE_WEEK.value),
    ONE_MONTH(Period.ONE_MONTH.value),
    THREE_MONTHS(Period.THREE_MONTH.value),
    SIX_MONTHS(Period.SIX_MONTH.value),
    YEAR_TO_DATE(Period.YEAR_TO_DATE.value),
    ONE_YEAR(Period.ONE_YEAR.value),
    FIVE_YEAR(Period.FIVE_YEAR.value),
    ALL_TIME(Period.ALL_TIME.value)
}
