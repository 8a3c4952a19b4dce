/*
 * Immutable event record with a name, optional properties, and an optional type.
 */
package org.pelnenex.android.activity.analytics

data class AnalyticsEvent(
    val eventName: String,
    val properties: Map<String, Any?> = emptyMap(),
    val eventType: String? = null
) {
}
