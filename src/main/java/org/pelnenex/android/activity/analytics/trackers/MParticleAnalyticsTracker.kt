/*
 * Sends events and user attributes to the mParticle SDK through its process-wide singleton.
 * logEvent turns an AnalyticsEvent into an MPEvent: it stringifies the properties, appends fixed
 * platform and version attributes, and maps the optional type string to an mParticle event type.
 * setUserAttributes writes each pair to the current identity's user.
 */
package org.pelnenex.android.activity.analytics.trackers

import com.mparticle.MPEvent
import com.mparticle.MParticle
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.utils.TrackerType
import org.pelnenex.android.activity.analytics.utils.TrackerTypeImpl
import org.pelnenex.android.activity.util.STVersion

class MParticleAnalyticsTracker : AnalyticsTracker {

    private var trackerType: TrackerType = TrackerTypeImpl.MPARTICLE

    /**
     * Returns MParticle Event type. If none matches, returns {@code MParticle.EventType.Unknown}
     */
    private fun mapEventType(eventType: String): MParticle.EventType {
        // The match is exact and case-sensitive. "Media" and "Other" both map to Other, and an
        // unlisted string such as "media" falls through to Unknown.
        return when (eventType) {
            "UserContent" -> MParticle.EventType.UserContent
            "Search" -> MParticle.EventType.Search
            "Social" -> MParticle.EventType.Social
            "UserPreference" -> MParticle.EventType.UserPreference
            "Transaction" -> MParticle.EventType.Transaction
            "Navigation" -> MParticle.EventType.Navigation
            "Media" -> MParticle.EventType.Other
            "Other" -> MParticle.EventType.Other
            "Unknown" -> MParticle.EventType.Unknown
            "Location" -> MParticle.EventType.Location
            else -> {
                MParticle.EventType.Unknown
            }
        }
    }


    override fun setUserAttributes(userAttributeMap: Map<String, String>) {
        // If the instance, the Identity or the current user is null, the safe-call chain stops and
        // the attributes are dropped without error.
        MParticle.getInstance()
            ?.Identity()
            ?.currentUser
            ?.apply {
                userAttributeMap.forEach {
                    setUserAttribute(it.key, it.value)
                }
            }
    }

    override fun logEvent(analyticsEvent: AnalyticsEvent) {
        val eventName = analyticsEvent.eventName
        val attributes = mutableMapOf<String, String>()
        // This stays null only when the event carries no type. Any non-null string maps to some
        // mParticle type, at worst Unknown.
        val eventType = analyticsEvent.eventType?.let(::mapEventType)
        val mParticleEvent: MPEvent

        if (analyticsEvent.properties.isNotEmpty()) {
            // Values are converted with toString, so a property of 3 becomes the attribute "3".
            attributes.putAll(analyticsEvent.properties.mapValues { it.value.toString() })
        }
        // These two keys are written after the properties, so they overwrite any property that
        // uses the same name.
        attributes["Platform"] = "Android"
        attributes["Version"] = STVersion.versionName

        // With no type, the builder is called with the name alone and the SDK supplies its default
        // type.
        if (eventType == null) {
            mParticleEvent = MPEvent.Builder(eventName)
                .customAttributes(attributes)
                .build()
        } else {
            mParticleEvent = MPEvent.Builder(eventName, eventType)
                .customAttributes(attributes)
                .build()
        }

        // If mParticle is not yet initialised, getInstance yields null and the event is not sent.
        MParticle.getInstance()?.logEvent(mParticleEvent)
    }
}
