package org.pelnenex.android.activity.settings.displaysettings.analytics

/** Keys to provide additional data to analytics events */
enum class DisplayAnalyticsProperties( val value : String) {
    /**
     * LOGOS_DISPLAYED carries "true" or "false". TOGGLE_STATE carries "enable" or "disable".
     */
    LOGOS_DISPLAYED("logos_displayed"),
    TOGGLE_STATE("toggle")
}
