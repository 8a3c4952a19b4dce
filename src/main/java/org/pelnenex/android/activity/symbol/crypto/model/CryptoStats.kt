/*
 * Two shapes of crypto statistics entry sit under one sealed parent, so a when over CryptoStats
 * can cover every case exhaustively.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import android.text.SpannableString
import androidx.annotation.StringRes

sealed class CryptoStats {
    /**
     * Only statsFormattedValue and statsInfoDialogData default to null; shouldShowInfoIcon must
     * always be given explicitly.
     */
    data class CryptoStatsDomain(
        @StringRes val statsTitle: Int,
        val statsValue: String,
        val statsFormattedValue: SpannableString? = null,
        val shouldShowInfoIcon: Boolean,
        val statsInfoDialogData: StatsInfoDialogData? = null
    ) : CryptoStats()

    data class CryptoGlobalPriceDomain(
        val currency: String,
        val price: String?,
        val priceFormatted: SpannableString?,
    ) : CryptoStats()
}
