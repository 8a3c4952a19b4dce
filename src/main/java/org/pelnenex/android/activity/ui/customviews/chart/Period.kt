/*
 * The chart time ranges offered by the selector, each pairing a short code string with the string
 * resource its ChartPeriodItem shows as its label.
 */
package org.pelnenex.android.activity.ui.customviews.chart

import androidx.annotation.StringRes
import org.pelnenex.android.activity.R

enum class Period(val value: String, @StringRes val displayResId: Int) {
    ONE_DAY("1d", R.string.one_day), ONE_WEEK("1w", R.string.one_week), ONE_MONTH("1m", R.string.one_month), THREE_MONTH("3m", R.string.three_month),
    SIX_MONTH("6m", R.string.six_month), ONE_YEAR("1y", R.string.one_year), FIVE_YEAR("5y", R.string.five_year), YEAR_TO_DATE("YTD", R.string.year_to_date),
    ALL_TIME("All", R.string.all_time)
}
