/*
 * Forwards analytics events from the user profile screen to two trackers. Each method launches its
 * own coroutine in viewModelScope, so the caller returns at once, and the work is cancelled if the
 * ViewModel is cleared. The class holds no state, so the two methods can be called in any order.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalytics
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalyticsEvents

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val promoteSubscriptionAnalytics: PromoteSubscriptionAnalytics,
    private val streamMessageAnalytics: StreamMessageAnalytics,
): ViewModel() {

    fun trackPromoteSubscriptionAnalytics(event: PromoteSubscriptionAnalyticsEvents) {
        viewModelScope.launch {
            promoteSubscriptionAnalytics.trackEvent(event)
        }
    }

    fun trackStreamAdapterVersionEvent(
        version: StreamMessageAdapterVersion,
        location: StreamMessageAnalyticsLocation,
    ) {
        viewModelScope.launch {
            // Version and location are passed through unchanged, and this ViewModel adds no checks
            // of its own.
            streamMessageAnalytics.trackStreamMessages(version, location)
        }
    }
}
