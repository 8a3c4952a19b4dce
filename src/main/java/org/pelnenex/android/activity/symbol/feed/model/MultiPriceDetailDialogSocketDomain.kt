/*
 * Price list for the multi-price detail dialog, sent with a nullable updateIndex.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class MultiPriceDetailDialogSocketDomain(
    val prices: List<MessageMultiPriceItem>,
    val updateIndex: Int?
)
