/*
 * Declares the suspend contract for recording analytics when one user follows, unfollows, mutes,
 * blocks or reports another, sends a DM, or changes notification subscriptions. Callers pass the
 * screen the action came from and, for most actions, a username plus optional placement details.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType

/**
 * Analytics interface for user-related actions such as follows, unfollows, mutes, blocks, and DMs.
 */
interface UserActionAnalytics {
    suspend fun muteUser(source: UserActionSourceAnalyticsProperty, userName: String)

    suspend fun sendDm(source: UserActionSourceAnalyticsProperty)

    /**
     * Username is nullable here; the implementation in this package records nothing when it is
     * null.
     */
    suspend fun unsubscribeFromNotifications(userName: String?)

    suspend fun subscribeToNotifications(userName: String?)

    suspend fun trackUnfollowUserActionEvent(source: UserActionSourceAnalyticsProperty, userName: String, location: SymbolFeedAnalyticsLocation? = null)

    /**
     * The trailing parameters default to null, so callers may omit them and their keys are then
     * left out.
     */
    suspend fun trackFollowUserActionEvent(source: UserActionSourceAnalyticsProperty, userName: String, location: SymbolFeedAnalyticsLocation? = null, attribution: String? = null, campaignId: String? = null)

    suspend fun blockUser(source: UserActionSourceAnalyticsProperty, userName: String, location: EarningsCallLocationProperties?, symbol: String?, eventType: EarningsCallEventType?, eventTitle: String?)

    suspend fun reportUser(source: UserActionSourceAnalyticsProperty, userName: String)
}
