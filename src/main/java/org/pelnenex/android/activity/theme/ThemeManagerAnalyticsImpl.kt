package org.pelnenex.android.activity.theme

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import timber.log.Timber

class ThemeManagerAnalyticsImpl(
    private val analyticsManager: AnalyticsManager
): ThemeManagerAnalytics {
    companion object

    // Theme modes: 0 = light, 1 = dark, 2 = cryptotwits
    private fun toThemeModeName(selectedThemeMode: Int): String =
        when (selectedThemeMode) {
            // Any mode outside 0..2 is reported as "unknown_mode" instead of failing.
            0 -> "light_mode"
            1 -> "dark_mode"
            2 -> "cryptotwits"
            else -> "unknown_mode"
        }

    override suspend fun trackDisplayThemeProperty(selectedThemeMode: Int) {
        // This is a single-entry map keyed by DISPLAY_THEME, holding the mode name rather than the
        // raw Int.
        val attrs = mapOf<String, Any?>(
            ThemeManagerAnalyticsProperties.DISPLAY_THEME.value to
                toThemeModeName(selectedThemeMode)
        )
        analyticsManager.setUserAttributes(attrs)
        // The log shows the raw Int mode, not the mapped name.
        Timber.tag("ThemeManagerAnalytics").i("Tracking User Property for Theme: $selectedThemeMode")
    }

    override suspend fun trackDisplayThemeChange(selectedThemeMode: Int) {
        val attrs = mapOf<String, Any?>(
            ThemeManagerAnalyticsProperties.DISPLAY_THEME.value to
                toThemeModeName(selectedThemeMode)
        )

        // Track the user property before logging the event
        analyticsManager.setUserAttributes(attrs)

        // The event reuses attrs, so it carries the same mode name as the user attribute.
        val event = AnalyticsEvent(
            eventName = ThemeManagerAnalyticsEvents.CHANGE_DISPLAY_MODE.value,
            attributes = attrs,
            eventType = "UserPreference"
        )
        Timber.tag("ThemeManagerAnalytics").i("Tracking applied display theme: $selectedThemeMode")
        analyticsManager.trackEvent(event)
    }
}
