/*
 * Lists the time points a sentiment score can be shown for, from the latest score back to one
 * year, each tied to its string resource.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.data

import org.pelnenex.android.activity.R

enum class SentimentPeriodTime(var stringResource: Int) {
    LAST_SCORE(R.string.last_score),
    FIFTEEN_MIN_AGO(R.string.fifteen_min_ago),
    ONE_DAY_AGO(R.string.one_day_ago),
    ONE_WEEK_AGO(R.string.one_week_ago),
    ONE_MONTH_AGO(R.string.one_month_ago),
    THREE_MONTH_AGO(R.string.three_month_ago),
    SIX_MONTH_AGO(R.string.six_month_ago),
    ONE_YEAR_AGO(R.string.one_year_ago)
}
