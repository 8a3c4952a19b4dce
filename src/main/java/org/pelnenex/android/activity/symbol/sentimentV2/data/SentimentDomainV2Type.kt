/*
 * Names the three sentiment domains, each with a display name string.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.data

enum class SentimentDomainV2Type(var domainName: String) {
    SENTIMENT("Sentiment"),
    MESSAGE_VOLUME("MessageVolume"),
    PARTICIPATION_RATIO("Participation Ratio")
}
