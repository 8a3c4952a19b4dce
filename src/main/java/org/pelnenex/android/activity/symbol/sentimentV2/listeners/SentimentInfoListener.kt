/*
 * Callback contract for a sentiment view: a domain-value selection must be handled, while an info
 * request defaults to doing nothing.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.listeners

import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type

interface SentimentInfoListener {

    fun onDomainValueSelected(domainType: SentimentDomainV2Type, sentimentValue: Int?)

    fun onInfoRequested() {}

}
