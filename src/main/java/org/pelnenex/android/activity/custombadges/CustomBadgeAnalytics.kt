/*
 * Contract for reporting a custom badge click with its location and tagline.
 */
package org.pelnenex.android.activity.custombadges

interface CustomBadgeAnalytics {
    suspend fun trackClick(location: CustomBadgeLocation, tagline: String)
}
