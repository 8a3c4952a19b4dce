/*
 * Adapts the AnalyticsTracker contract to a FirebaseAnalytics instance that the caller supplies
 * through the constructor. It labels itself with the FIREBASE tracker type, matching how
 * MParticleAnalyticsTracker labels itself MPARTICLE.
 */
package org.pelnenex.android.activity.analytics.trackers

import com.google.firebase.analytics.FirebaseAnalytics
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.utils.TrackerType
import org.pelnenex.android.activity.analytics.utils.TrackerTypeImpl

class FirebaseAnalyticsTracker(

    private val firebaseAnalytics: FirebaseAnalytics

) : AnalyticsTracker {

    private var trackerType: TrackerType = TrackerTypeImpl.FIREBASE

    override fun setUserAttributes(userAttributeMap: Map<String, String>) {
    }

    override fun logEvent(analyticsEvent: AnalyticsEvent) {
    }
}
