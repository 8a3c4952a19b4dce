/*
 * Property key under which analytics events record the acted-on username.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class UserActionAnalyticsProperty(val propertyName: String) {
    USERNAME("Username")
}
