/*
 * Pairs a list index with the price item tied to that position.
 */
package org.pelnenex.android.activity.coversation.domain

import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem

data class ProcessedConversationSocketData(
    val index: Int,
    val priceItem: MessageMultiPriceItem
)
