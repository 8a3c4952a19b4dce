/*
 * Records that a gated entitlement was hit at a given location.
 */
package org.pelnenex.android.activity.entitlements.analytics

interface EntitlementsGatingAnalytics {
    suspend fun trackLocation(entitlementsAnalyticsLocation: EntitlementsAnalyticsLocation)
}
