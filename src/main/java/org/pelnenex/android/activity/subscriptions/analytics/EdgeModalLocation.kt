/*
 * Strings sent as the location property of Edge modal events.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class EdgeModalLocation(val value: String) {
    PROFILE_PAGE("user profile"),
    EDGE_BADGE("edge badge modal"),
}
