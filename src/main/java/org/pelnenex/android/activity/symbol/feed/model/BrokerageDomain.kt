/*
 * Brokerage content: an optional message and an optional image URL.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class BrokerageDomain(
    val brokerageMessage: String?,
    val structurableImageUrl: String?
)
