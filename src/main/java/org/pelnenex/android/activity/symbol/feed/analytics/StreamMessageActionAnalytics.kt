/*
 * Declares suspending tracking calls for actions on stream messages. Three of them take the same
 * arguments: a source, a location string, the message metadata and an in-topic flag. The other two
 * record a user action tied to a symbol and a context, and the stream source on its own.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

interface StreamMessageActionAnalytics {
    suspend fun trackMessageAction(source: StreamMessageSourceAnalyticsProperty, location: String, messageMetaData: MessageMetaDataDomain, inTopic: Boolean)
    suspend fun trackMessageActionInTopic(source: StreamMessageSourceAnalyticsProperty, location: String, messageMetaData: MessageMetaDataDomain, inTopic: Boolean)

    suspend fun trackUserActionFromSymbol(userName: String, symbol: String, context: StreamMessageActionAnalyticsContext)

    suspend fun trackMessageActionOther(source: StreamMessageSourceAnalyticsProperty, location: String, messageMetaData: MessageMetaDataDomain, inTopic: Boolean)

    suspend fun trackStreamSource(source: StreamMessageSourceAnalyticsProperty)
}
