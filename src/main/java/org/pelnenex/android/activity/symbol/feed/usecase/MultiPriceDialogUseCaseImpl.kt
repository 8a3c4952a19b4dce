/*
 * Keeps the multi-price dialog's items current from two sources: a single socket price message and
 * a batched QuoteRepository request. Both paths find the item for a symbol and pass it with the
 * new price to updatePriceItem, which uses PriceUtil for the percent change, formatting and color.
 * The result is written into a copy of the list, and the caller's list is left as it was. Socket
 * updates report which index changed. Batch fetches return a PriceSincePostUIState, and exceptions
 * go through NetworkStateHandler.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.MultiPriceDetailDialogSocketDomain
import org.pelnenex.android.activity.symbol.feed.uistate.PriceSincePostUIState
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.orElseCompute

class MultiPriceDialogUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val priceUtil: PriceUtil,
    private val quoteRepository: QuoteRepository
) : MultiPriceDialogUseCase {

    /**
     * Computes the percent change from the item's thenPrice to currentPrice once, then reuses it
     * for the percent text, its color and the background value. The then and now display strings
     * are reformatted for the symbol on every call.
     */
    private suspend fun updatePriceItem(
        itemToUpdate: MessageMultiPriceItem,
        symbol: String,
        currentPrice: Double
    ): MessageMultiPriceItem {
        val percentChange = priceUtil.calculatePriceChangePercent(
            itemToUpdate.thenPrice,
            currentPrice
        )
        
        return itemToUpdate.copy(
            thenPriceModalDisplay = priceUtil.formatSymbolPrice(symbol, itemToUpdate.thenPrice),
            thenPriceModalDisplayFormatted = itemToUpdate.thenPriceModalDisplayFormatted, // Keep existing formatted value
            nowPriceModalDisplay = priceUtil.formatSymbolPrice(symbol, currentPrice),
            nowPriceModalDisplayFormatted = itemToUpdate.nowPriceModalDisplayFormatted, // Keep existing formatted value
            nowPriceModalBackgroundDrawable = priceUtil.getDecimalPlaces(percentChange.toDouble()),
            percentChange = priceUtil.formatPercent(percentChange),
            percentChangeColor = priceUtil.getChangeColor(percentChange)
        )
    }

    /**
     * Processes the socket data for a symbol and updates price items
     * @param prices existing price items
     * @param symbolQuoteV2PriceDTO the socket data for price of a symbol
     * @return symbol price details for socket data
     */
    override suspend fun processSocketData(
        prices: List<MessageMultiPriceItem>,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): MultiPriceDetailDialogSocketDomain =
        prices.firstOrNull {
            // Only the first item whose symbol equals the socket symbol is updated. An item with
            // no symbolDomain compares as null, so it matches a socket message whose symbol is
            // also null.
            it.symbolDomain?.symbol == symbolQuoteV2PriceDTO.symbol
        }
            ?.let { priceItem ->
                prices
                    .indexOf(priceItem)
                    .let { index ->
                        val updatedList = prices.toMutableList()
                        
                        // Example: if the socket symbol is null, the matched item's symbol was
                        // null too, so both fall through and the empty string is used for
                        // formatting.
                        val symbolId = symbolQuoteV2PriceDTO.symbol ?: 
                                    priceItem.symbolDomain?.symbol 
                                    ?: ""
                        // A socket message without a combined price is applied as a price of 0.0
                        // rather than being ignored.
                        val newPrice = symbolQuoteV2PriceDTO.combined?.price
                            ?: 0.0
                        
                        updatedList[index] = updatePriceItem(priceItem, symbolId, newPrice)

                        // updateIndex tells the caller which single row changed. The fallback
                        // below returns the original list with a null index when no item matched.
                        MultiPriceDetailDialogSocketDomain(
                            prices = updatedList.toList(),
                            updateIndex = index
                        )
                    }
            } ?: MultiPriceDetailDialogSocketDomain(
            prices = prices,
            updateIndex = null
        )

    /**
     * Gets the latest price quotes for all symbols in the list
     * @param prices existing price items
     * @return UIState with PriceQuotesSuccess containing updated price information for all symbols
     */
    override suspend fun getPriceQuotes(prices: List<MessageMultiPriceItem>): UIState =
        try {
            // Example: items for AAPL and TSLA give the query string "AAPL,TSLA", so the whole
            // list is fetched in one request.
            val symbolsIds = prices.map {
                it.symbolDomain?.symbol
            }.joinToString(separator = ",")

            quoteRepository.getSymbolsQuotePrice(symbols = symbolsIds)?.let { symbolsQuotePrice ->
                // Create a mutable copy of the list
                val updatedItems = prices.toMutableList()
                
                // Process each item in the list
                prices.forEachIndexed { index, priceItem ->
                    val symbolId = priceItem.symbolDomain?.symbol ?: ""
                    // Items whose symbol is absent from the response keep their previous values
                    // rather than being reset.
                    val symbolQuotePrice = symbolsQuotePrice[symbolId]
                    
                    if (symbolQuotePrice != null) {
                        val newPrice = symbolQuotePrice.combined?.price ?: 0.0
                        updatedItems[index] = updatePriceItem(priceItem, symbolId, newPrice)
                    }
                }

                PriceSincePostUIState.PriceQuotesSuccess(updatedItems.toList())
            } orElseCompute {
                PriceSincePostUIState.PriceQuotesFailure
            }

        } catch (throwable: Throwable) {
            // Any exception from the request or the item updates lands here. NetworkStateHandler
            // picks the state, given PriceQuotesFailure from onError and GenericUIState from the
            // use-case handler as the two supplied outcomes.
            networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = { PriceSincePostUIState.PriceQuotesFailure },
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
}
