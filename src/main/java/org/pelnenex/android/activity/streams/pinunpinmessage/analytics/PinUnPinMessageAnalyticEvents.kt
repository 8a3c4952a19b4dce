/*
 * Holds the event name that pin and unpin clicks both report.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.analytics

enum class PinUnPinMessageAnalyticEvents(val value: String) {
    CLICKED_ON_PIN_MESSAGE("clicked_pin_post_on_profile")
}
