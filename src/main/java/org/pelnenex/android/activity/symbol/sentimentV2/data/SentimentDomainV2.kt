/*
 * Groups three series of sentiment units: sentiment, message volume and participation.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.data

import androidx.annotation.Keep

@Keep
data class SentimentDomainV2(val sentimentData: List<SentimentUnitV2>,
                             val messageVolData: List<SentimentUnitV2>,
                             val participationData: List<SentimentUnitV2>)
