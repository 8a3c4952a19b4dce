/*
 * Turns each user action into an AnalyticsEvent and passes it to the injected AnalyticsManager,
 * with at most one trackEvent call per invocation. Most methods start from a shared
 * context-plus-username map and add optional fields only when they are non-null. Each event is
 * also tagged with a category: "UserPreference" for follow, unfollow, block, report and mute, and
 * "Social" for notification subscriptions and DMs. No state is kept between calls besides the
 * manager, so the methods can be called in any order.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsImpl
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsProperties
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.extensions.orElseCompute

import timber.log.Timber

class UserActionAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : UserActionAnalytics {

    /**
     * Base map used by report, mute, follow and unfollow. For example, PROFILE with userName "u1"
     * gives the context key mapped to "Profile" and "Username" mapped to "u1". The result is
     * read-only, so callers that add keys copy it first with toMutableMap.
     */
    private fun buildEventProperties(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
    ): Map<String, String> = mapOf(
        CommonAnalyticsConstants.CONTEXT.value to source.propertyName,
        UserActionAnalyticsProperty.USERNAME.propertyName to userName,
    )

    /**
     * Writes only the context entry; blockUser relies on it on the path where no location is
     * given.
     */
    private fun MutableMap<String, String>.putContextProperty(
        source: UserActionSourceAnalyticsProperty,
    ) { put(CommonAnalyticsConstants.CONTEXT.value, source.propertyName) }

    override suspend fun reportUser(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
    ) {
        val properties = buildEventProperties(source, userName)
        val event = AnalyticsEvent(
            eventName = UserActionAnalyticsEvent.REPORT_USER.eventName,
            properties = properties,
            eventType = "UserPreference",
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun unsubscribeFromNotifications(userName: String?) {
        // A null userName skips the event entirely, so nothing reaches the manager.
        userName?.let {
            val properties = mapOf(
                UserActionAnalyticsProperty.USERNAME.propertyName to it,
            )
            val event = AnalyticsEvent(
                eventName = UserActionAnalyticsEvent.UNSUBSCRIBE_TO_NOTIFICATION.eventName,
                properties = properties,
                eventType = "Social",
            )
            analyticsManager.trackEvent(event)
        }
    }

    override suspend fun blockUser(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
        location: EarningsCallLocationProperties?,
        symbol: String?,
        eventType: EarningsCallEventType?,
        eventTitle: String?,
    ) {
        // The map starts with only the username because context is added in either branch below.
        val properties = mutableMapOf<String, String>(
            UserActionAnalyticsProperty.USERNAME.propertyName to userName,
        )

        // With a location, location and context are written here and the let yields Unit. A null
        // location makes it yield null for orElseCompute, whose block writes context through
        // putContextProperty.
        location?.let {
            properties[CommonAnalyticsConstants.LOCATION.value] = it.value
            properties[CommonAnalyticsConstants.CONTEXT.value] = source.propertyName
        }.orElseCompute {
            properties.putContextProperty(source)
        }
        // Each remaining optional argument adds its key only when it is non-null, so absent values
        // are omitted instead of being sent as empty strings.
        symbol?.let { properties[CommonAnalyticsConstants.SYMBOL.value] = it }
        // The stored string is whatever EarningsCallAnalyticsImpl.eventTypeToValue maps the enum
        // to, not the enum's own name.
        eventType?.let { properties[EarningsCallAnalyticsProperties.EVENT_TYPE.value] = EarningsCallAnalyticsImpl.eventTypeToValue(it) }
        eventTitle?.let { properties[EarningsCallAnalyticsProperties.TITLE.value] = it }

        val event = AnalyticsEvent(
            eventName = UserActionAnalyticsEvent.BLOCK_USER.eventName,
            properties = properties,
            eventType = "UserPreference",
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackFollowUserActionEvent(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
        location: SymbolFeedAnalyticsLocation?,
        attribution: String?,
        campaignId: String?,
    ) {
        // Adds location (its valueName), attribution and campaignId to a copy of the base map.
        // With all three null, the event carries only context and username.
        val properties = buildEventProperties(source, userName).toMutableMap().apply {
            location?.let { put(CommonAnalyticsConstants.LOCATION.value, it.valueName) }
            attribution?.let { put(GAMAnalyticsConstants.ATTRIBUTION.value, it) }
            campaignId?.let { put(GAMAnalyticsConstants.CAMPAIGN_ID.value, it) }
        }
        val event = AnalyticsEvent(
            eventName = UserActionAnalyticsEvent.FOLLOW_USER.eventName,
            properties = properties,
            eventType = "UserPreference",
        )
        // This is the only method that logs, and it logs the whole event, properties included, at
        // debug level.
        Timber.tag("UserActionAnalytics").d("trackFollowUserActionEvent: $event")
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackUnfollowUserActionEvent(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
        location: SymbolFeedAnalyticsLocation?,
    ) {
        val properties = buildEventProperties(source, userName).toMutableMap().apply {
            location?.let { put(CommonAnalyticsConstants.LOCATION.value, it.valueName) }
        }
        val event = AnalyticsEvent(
            eventName = UserActionAnalyticsEvent.UNFOLLOW_USER.eventName,
            properties = properties,
            eventType = "UserPreference",
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun subscribeToNotifications(userName: String?) {
        // Like unsubscribe, a null userName sends nothing. Otherwise the map holds only the
        // username, with no context.
        userName?.let {
            val properties = mapOf(
                UserActionAnalyticsProperty.USERNAME.propertyName to it,
            )
            val event = AnalyticsEvent(
                eventName = UserActionAnalyticsEvent.SUBSCRIBE_TO_NOTIFICATION.eventName,
                properties = properties,
                eventType = "Social",
            )
            analyticsManager.trackEvent(event)
        }
    }

    override suspend fun sendDm(source: UserActionSourceAnalyticsProperty) {
        // Only the context is recorded; DMs carry no username.
        val properties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to source.propertyName,
        )
        val event = AnalyticsEvent(
            eventName = UserActionAnalyticsEvent.SEND_DM.eventName,
            properties = properties,
            eventType = "Social",
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun muteUser(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
    ) {
        val properties = buildEventProperties(source, userName)
        val event = AnalyticsEvent(
            eventName = UserActionAnalyticsEvent.MUTE_USER.eventName,
            properties = properties,
            eventType = "UserPreference",
        )
        analyticsManager.trackEvent(event)
    }

    companion object
}
