/*
 * Contract for reporting trade-partnership button clicks and the choice made in the partnership
 * modal.
 */
package org.pelnenex.android.activity.tradepartnership.analytics

import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType

interface TradePartnershipAnalytics {
    fun trackTradeButtonClicked(partnershipType: TradePartnershipType, symbol: String)
    fun trackTradeModalContinue(cta: TradePartnershipCTA, partnershipType: TradePartnershipType)
}
