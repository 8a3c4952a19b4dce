/*
 * Pairs annual and quarterly EarningsCoreData; either one may be null.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import androidx.annotation.Keep

@Keep
data class EarningsCurrentData(
        val annual: EarningsCoreData?,
        val quarterly: EarningsCoreData?
)
