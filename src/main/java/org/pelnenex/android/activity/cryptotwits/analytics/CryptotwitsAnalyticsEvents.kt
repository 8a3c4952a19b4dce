/*
 * Maps each tracked interaction to the event name string sent to analytics.
 */
package org.pelnenex.android.activity.cryptotwits.analytics

enum class CryptotwitsAnalyticsEvents(val value: String) {
    CLICK_EXPERIENCE_LOGO("click_experience_logo"),
    UPDATE_EXPERIENCE_MODE("update_experience_mode")
    }
