/*
 * Event names sent when Edge modal elements are clicked.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class EdgeModalEvents(val value: String) {
    EDGE_SUBSCRIBER_BADGE_CLICKED("Click_Edge_subscriber_badge"),
    CHECK_OUT_EDGE_CLICKED("Click_Check_Out_Edge"),
}
