/*
 * Bundles a prediction's statuses, symbol, subtitle and button flag with two nullable card models,
 * active and completed.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class PricePredictionDomain(
    val predictionStatus: PredicationStatus,
    val symbol: SymbolDomain,
    val subTitle: String,
    val shouldShowCreatePricePredictionButton: Boolean,
    val status: Status,
    val activeCardDomain: ActiveCardDomain?,
    val completedCardDomain: CompletedCardDomain?,
)
