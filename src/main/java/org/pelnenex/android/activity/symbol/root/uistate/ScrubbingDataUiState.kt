/*
 * Models two UI states of scrubbing a price chart: one while the touch point moves, carrying the
 * price change at that point, and one on release, carrying the change to show afterwards with the
 * chart period. Being sealed, a when over them can be exhaustive.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import android.text.SpannableString
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.symbol.root.model.ScrubbingPriceChangeData
import org.pelnenex.android.activity.ui.customviews.chart.Period

sealed class ScrubbingDataUiState : UIState {

    /**
     * Keeps the formatted change and the raw ScrubbingPriceChangeData; formattedStockPrice and
     * marketTimeImageRes default to null, so callers may omit them.
     */
    data class ScrubbingOnChanged(
        val scrubbingPriceChangeData: FormattedPricePercentageChangeData,
        val scrubbingPriceChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        val formattedStockPrice: String? = null,
        val subscriptFormattedStockPrice: SpannableString?,
        val rawScrubbingPriceChangeData: ScrubbingPriceChangeData,
        val isMarketCapChart: Boolean,
        val sessionType: SessionType?,
        val marketTimeStringRes: Int?,
        val marketTimeImageRes: Int? = null
    ) : ScrubbingDataUiState()

    /**
     * Every field but period is nullable, so a release may carry no change data.
     */
    data class ScrubbingOnReleased(
        val formattedPricePercentageChangeData: FormattedPricePercentageChangeData?,
        val formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        val marketTimeStringRes: Int?,
        val period: Period
    ) : ScrubbingDataUiState()
}
