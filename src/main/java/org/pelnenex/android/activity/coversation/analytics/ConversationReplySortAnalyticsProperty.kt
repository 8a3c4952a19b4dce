/*
 * Holds the property key names attached to reply-sort analytics events.
 */
package org.pelnenex.android.activity.coversation.analytics

enum class ConversationReplySortAnalyticsProperty(
    val propertyName: String,
) {
    SORT("sort"),
}
