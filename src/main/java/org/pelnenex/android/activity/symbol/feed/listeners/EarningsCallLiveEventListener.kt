/*
 * Callbacks for an earnings call starting and ending, each passing the call's initialization data;
 * implementers also report an optional call id.
 */
package org.pelnenex.android.activity.symbol.feed.listeners

import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain

interface EarningsCallLiveEventListener {
    fun onEarningsCallStarted(earningsCallInitializationDomain: EarningsCallInitializationDomain)
    fun onEarningsCallEnded(earningsCallInitializationDomain: EarningsCallInitializationDomain)
    fun getEarningsCallId(): String?
}
