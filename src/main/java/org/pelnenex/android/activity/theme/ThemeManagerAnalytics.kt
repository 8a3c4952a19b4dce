/*
 * Reports a selected integer theme mode to analytics as a user property or a change.
 */
package org.pelnenex.android.activity.theme

interface ThemeManagerAnalytics {
    suspend fun trackDisplayThemeProperty(selectedThemeMode: Int)
    suspend fun trackDisplayThemeChange(selectedThemeMode: Int)
}
