/*
 * Declares the suspend hooks that record experience-logo clicks and experience-mode changes, each
 * tagged with a mode constant.
 */
package org.pelnenex.android.activity.cryptotwits.analytics

import org.pelnenex.android.activity.util.CryptotwitsAnalyticsConstants

interface CryptotwitsAnalytics {
    suspend fun logClickExperienceLogo(mode: CryptotwitsAnalyticsConstants)
    suspend fun logUpdateExperienceMode(mode: CryptotwitsAnalyticsConstants)
}
