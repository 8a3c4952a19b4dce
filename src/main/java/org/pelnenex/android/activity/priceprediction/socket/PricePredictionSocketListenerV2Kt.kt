/*
 * Connects a price-prediction socket listener to a fragment and applies each incoming quote to the
 * feed rows it tracks for that quote's symbol. For each such row, the change since the prediction
 * is computed from the card's initial price and the quote's last price. The card's nested models
 * are copied with new current-price and since-prediction fields. The result is written back to the
 * adapter at a position checked again by message id.
 */
package org.pelnenex.android.activity.priceprediction.socket

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import timber.log.Timber

/**
 * The adapter is read once here, so it must already be set as a StreamAdapterV2; otherwise updates
 * are never written. The view lifecycle owner must exist when this is called.
 */
fun attach(
    fragment: Fragment,
    recyclerView: RecyclerView,
    symbolUtilsV2: SymbolUtilsV2,
    messageUtilsV2: MessageUtilsV2,
    priceUtil: PriceUtil,
    symbolName: String? = null,
    stSocketV3: STSocketV3
) {
    val socketListener = PricePredictionSocketListenerV2(
        recyclerView,
        symbolName,
        stSocketV3
    )
    val adapter = recyclerView.adapter as? StreamAdapterV2

    // The listener follows the fragment's lifecycle, while quote observation follows the view
    // lifecycle.
    fragment.lifecycle.addObserver(socketListener)

    socketListener.updatesLiveData.observe(fragment.viewLifecycleOwner) {
        fragment.onQuoteUpdate(symbolUtilsV2, priceUtil, messageUtilsV2, adapter, it, socketListener)
    }
}

private fun Fragment.onQuoteUpdate(
    symbolUtilsV2: SymbolUtilsV2,
    priceUtil: PriceUtil,
    messageUtilsV2: MessageUtilsV2,
    adapter: StreamAdapterV2?,
    it: SymbolQuoteV2PriceDTO?,
    socketListener: PricePredictionSocketListenerV2
) {
    Timber.tag("PricePredictionSocketListenerV2").d("Fragment visible: $isVisible")
    if (it != null) {
        // Work on a snapshot of the tracked positions for this symbol
        val map =
            socketListener.itemsBySymbol[it.symbol]?.toMap() ?: emptyMap()

        // A row missing its message, prediction, active card or stats is skipped.
        for ((key, value) in map) {
            val messageDomain = value.message ?: continue
            val predictionDomain =
                messageDomain.pricePredictionDomain ?: continue
            val activeCardDomain = predictionDomain.activeCardDomain ?: continue

            val predictionStats =
                activeCardDomain.activeCardStatsDomain ?: continue

            val newCurrentPrice = it.last
            val symbolIdentifier = it.symbol

            // A quote without a last price or a symbol cannot be applied, so this row is skipped.
            if (newCurrentPrice == null || symbolIdentifier == null) {
                Timber.tag("PricePredictionSocketListenerV2")
                    .w("Invalid data: symbolIdentifier=$symbolIdentifier, newCurrentPrice=$newCurrentPrice")
                continue
            }

            // For an initial price of 100.0 and a last price of 105.5, diff is 5.5 and the change
            // is 5.5%. An initial price of 0.0 gives 0.0 instead of dividing by zero.
            val diff = newCurrentPrice - predictionStats.unformattedInitialPrice
            val unformattedPriceChange =
                if (predictionStats.unformattedInitialPrice == 0.0)
                    0.0
                else (diff / predictionStats.unformattedInitialPrice) * 100

            val marketCurrentPrice = symbolUtilsV2.formatSymbolPrice(
                symbolIdentifier, newCurrentPrice
            )
            // The row is skipped when the quote has no formatted last price; a missing currency
            // code becomes "".
            val formattedCurrentPrice =
                priceUtil.formatPriceSpannable(it.lastFormatted ?: continue, it.currencyCode ?: "")

            val priceChangeColor = messageUtilsV2.getPriceChangeColor(unformattedPriceChange)

            val formattedPriceModel =
                priceUtil.formatPriceChange(
                    symbolIdentifier,
                    diff,
                    symbolUtilsV2.getPriceFormat(diff)
                )
            val pricePredictionResult = priceUtil.getFormattedPriceModel(diff)

            val pricePredictionText =
                priceUtil.formatPriceSpannable(pricePredictionResult, it.currencyCode ?: "")
            // Formats with two decimals in the default locale and removes the minus: -3.456
            // becomes "3.46". The direction is carried by predictionSign instead.
            val formattedPercentageChange = String.format(
                Locale.getDefault(),
                "%.2f",
                unformattedPriceChange
            ).replace("-", "")
            val predictionSign = symbolUtilsV2.getSignSymbol(diff)

            // Only the stats fields listed here change; every other field is copied through
            // unchanged.
            val messageWithActiveCardDomain = predictionDomain.copy(
                activeCardDomain = activeCardDomain.copy(
                    activeCardStatsDomain = predictionStats.copy(
                        currentPrice = marketCurrentPrice ?: "",
                        currentPriceFormatted = formattedCurrentPrice,
                        sincePredictionFormatted = FormattedPricePercentageChangeDomainV2(
                            priceChange = formattedPriceModel,
                            priceChangeFormatted = pricePredictionText,
                            percentageChange = formattedPercentageChange,
                            percentageChangeArrow = predictionSign,
                            priceChangeColor = priceChangeColor
                        ),
                        sincePredictionColor = priceChangeColor
                    )
                )
            )
            val updatedMessageDomain = messageDomain.copy(
                pricePredictionDomain = messageWithActiveCardDomain
            )
            // Keeps the tracked row's view type.
            val priceMessageDomain =
                MessageDomain(message = updatedMessageDomain, viewType = value.viewType)

            // The tracked position may be out of date since the last refresh, so it is resolved
            // again by message id.
            val finalIndex =
                resolveIndex(
                    key, adapter, priceMessageDomain
                )

            val size = adapter?.messageCount ?: 0
            // Writes only inside the adapter's message range; a null adapter gives a size of 0, so
            // nothing is written.
            if (size > finalIndex) {
                adapter?.setMessageAt(finalIndex, priceMessageDomain)
            }
        }
    }
}

/**
 * Returns idx when the message there has the same id as messageDomain. Otherwise it searches by
 * id: if a new message was inserted above a row tracked at 5, the lookup returns 6. When the
 * lookup gives -1 or there is no adapter, idx is returned unchanged. A missing id is searched as
 * -1.
 */
fun resolveIndex(
    idx: Int,
    streamAdapter: StreamAdapterV2?,
    messageDomain: MessageDomain
): Int {
    if (streamAdapter?.getMessageAt(idx)?.message?.messageMetaDataDomain?.messageId != messageDomain.message?.messageMetaDataDomain?.messageId) {
        streamAdapter?.indexOfMessageById(messageDomain.message?.messageMetaDataDomain?.messageId ?: -1)
            ?.let { adapterPosition ->
                if (adapterPosition != -1) {
                    return adapterPosition
                }
            }
    }
    return idx
}
