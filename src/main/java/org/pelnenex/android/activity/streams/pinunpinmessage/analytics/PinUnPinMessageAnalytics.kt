/*
 * Reports a pin or unpin action as one analytics event.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.analytics

interface PinUnPinMessageAnalytics {
    suspend fun trackEvent(pinUnPinMessageProperties: PinUnPinMessageProperties)
}
