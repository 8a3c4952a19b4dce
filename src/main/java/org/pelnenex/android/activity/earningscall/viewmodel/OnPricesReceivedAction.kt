/*
 * Applies live quote prices to the shared model's call-to-action state.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

class OnPricesReceivedAction(private val dto: SymbolQuoteV2PriceDTO, private val model: EarningsCallSharedViewModel) {

    suspend fun run() {
        // A quote without a symbol is dropped, since it cannot be matched against the current
        // symbol.
        val symbol = dto.symbol ?: return
        with(model) {
            // Only prices for the symbol currently shown update the CTA.
            if (symbol == savedStateHandle.get<String>("current_symbol")) {
                mutableCta.postValue(earningsCallUseCase.onQuotePriceUpdated(dto))
            }
        }
    }
}
