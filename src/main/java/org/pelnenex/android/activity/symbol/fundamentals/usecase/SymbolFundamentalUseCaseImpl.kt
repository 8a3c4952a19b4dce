/*
 * Loads a symbol's full fundamentals from the quote repository inside the network state handler.
 * The result is wrapped, with the given quote, in a success state. The error lambda and a response
 * of another type both produce SymbolFullFundamentalsError.
 */
package org.pelnenex.android.activity.symbol.fundamentals.usecase

import android.content.Context
import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SymbolFundamentalUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val context: Context,
    private val quoteRepository: QuoteRepository
) : SymbolFundamentalUseCase {

    /**
     * Ignores the throwable, so every failure passed to it maps to the same error object.
     */
    private fun toFullFundamentalsError(it: Throwable): UIState = SymbolFundamentalsUIState.SymbolFullFundamentalsError
    override suspend fun getSymbolFullFundamentals(symbol: String, symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): UIState {
        // The first lambda is the error mapper given to the handler; the second fetches and builds
        // the state.
        return networkStateHandler.doGetData({ toFullFundamentalsError(it) }) {
            val response = quoteRepository.getQuoteV2SymbolFundamentals(symbol = symbol)

            (response as? FundamentalsResponseV2)?.let {
                // Only a FundamentalsResponseV2 reaches here; other response types make the safe
                // cast null and fall to the orElseCompute error block.
                SymbolFundamentalsUIState.SymbolFundamentalsSuccess(
                    FundamentalDomain(
                        fundamentals = it,
                        symbolQuoteV2PriceDTO = symbolQuoteV2PriceDTO
                    )
                )
            }.orElseCompute { SymbolFundamentalsUIState.SymbolFullFundamentalsError }
        }
    }
}
