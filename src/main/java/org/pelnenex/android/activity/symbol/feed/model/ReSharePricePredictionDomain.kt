/*
 * Like the price prediction model but without the button flag, holding nullable active and
 * completed cards.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class ReSharePricePredictionDomain(
    val predictionStatus: PredicationStatus,
    val symbol: SymbolDomain,
    val subTitle: String,
    val status: Status,
    val reShareActiveCardDomain: ReShareActiveCardDomain?,
    val reShareCompletedCardDomain: ReShareCompletedCardDomain?,
)
