/*
 * Event names sent when the stream promotion dialog is viewed or answered.
 */
package org.pelnenex.android.activity.promotestream.analytics

enum class PromoteStreamAnalyticsEvents(val value: String) {
    CLICKED_ON_GO_TO_STREAMS("clicked_on_go_to_streams"),
    CLICKED_ON_MAY_BE_LATER("clicked_on_maybe_later"),
    PROMOTE_DIALOG_SHOWN("viewed_streams_nudge"),
}
