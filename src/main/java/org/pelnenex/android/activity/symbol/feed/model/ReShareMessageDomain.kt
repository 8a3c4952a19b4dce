/*
 * Pairs a message view type with its reshare message payload.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class ReShareMessageDomain(
    val reShareViewType: StreamMessageViewType,
    val reShareMessage: StreamReShareMessageDataDomain
)
