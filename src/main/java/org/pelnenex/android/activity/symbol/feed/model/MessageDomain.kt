/*
 * Pairs a required row view type with optional message or ad payloads, all defaulting to null.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class MessageDomain(
    val viewType: StreamMessageViewType,
    val actualViewTypeForBlockedMessage: StreamMessageViewType? = null,
    val message: StreamMessageDataDomain? = null,
    val gamAdDomain: GAMAdDomain? = null,
    val appLovinMaxAdDomain: AppLovinMaxAdDomain? = null
)
