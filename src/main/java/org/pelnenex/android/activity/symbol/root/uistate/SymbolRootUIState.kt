/*
 * Defines the symbol root screen's UI state as a sealed hierarchy, so a `when` over it is
 * exhaustive; it has one success case.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.user.domain.UserProfileDomain

sealed class SymbolRootUIState : UIState {
    /**
     * Success case; quote and companyReps are nullable, so renderers must cope when either is
     * missing.
     */
    data class SymbolDataWithPriceSuccessV2(
        val attributesWithPriceResponse: SymbolAttributesWithPriceResponse,
        val quote: SymbolQuoteV2PriceDTO?,
        val rootDomain: SymbolRootDomain,
        val detailsDomain: SymbolDetailsDomain,
        val companyReps: List<UserProfileDomain>?,
        val chartTimezone: ChartTimezone,
    ) : SymbolRootUIState()
}
