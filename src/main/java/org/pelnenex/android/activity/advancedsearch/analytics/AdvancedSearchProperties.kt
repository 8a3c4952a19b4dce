/*
 * Property keys for advanced-search analytics, each holding the key string sent with an event.
 */
package org.pelnenex.android.activity.advancedsearch.analytics

enum class AdvancedSearchProperties(val value: String) {

    TYPE("type"),

    LOCATION("location")
}
