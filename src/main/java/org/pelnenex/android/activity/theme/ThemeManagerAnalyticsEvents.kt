/*
 * Analytics event names; each value is the name string sent with the event.
 */
package org.pelnenex.android.activity.theme

enum class ThemeManagerAnalyticsEvents(val value: String) {
    CHANGE_DISPLAY_MODE("Change Display Mode")
}
