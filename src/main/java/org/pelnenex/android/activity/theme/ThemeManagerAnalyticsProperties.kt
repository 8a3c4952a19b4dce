/*
 * Attribute keys for theme analytics; DISPLAY_THEME holds the mode name.
 */
package org.pelnenex.android.activity.theme

enum class ThemeManagerAnalyticsProperties(val value: String) {
    DISPLAY_THEME("display_theme")
}
