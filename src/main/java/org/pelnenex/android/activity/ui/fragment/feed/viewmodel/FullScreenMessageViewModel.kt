/*
 * Forwards two analytics events to injected trackers, the symbol feed tracker and the stream
 * message tracker. Each call runs in its own viewModelScope coroutine, so an event that has not
 * been sent yet is cancelled when the ViewModel is cleared.
 */
package org.pelnenex.android.activity.ui.fragment.feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

@HiltViewModel
class FullScreenMessageViewModel @Inject constructor(
    private val symbolFeedAnalytics: SymbolFeedAnalytics,
    private val streamMessageAnalytics: StreamMessageAnalytics,
) : ViewModel() {
    /**
     * Reports a conversation view for a message, with whether it is the parent message, through
     * the symbol feed tracker without blocking the caller.
     */
    private fun postConversationViewedEvent(
        location: SymbolFeedAnalyticsLocation,
        isParent: Boolean,
        messageId: String,
    ) {
        viewModelScope.launch {
            symbolFeedAnalytics.postConversationViewedEvent(location, isParent, messageId)
        }
    }

    /**
     * Reports which stream message adapter version is shown at a location, through its own
     * coroutine just like the conversation event.
     */
    private fun trackStreamAdapterVersionEvent(
        streamMessageAdapterVersion: StreamMessageAdapterVersion,
        location: StreamMessageAnalyticsLocation,
    ) {
        viewModelScope.launch {
            streamMessageAnalytics.trackStreamAdapterVersion(streamMessageAdapterVersion, location)
        }
    }
}
