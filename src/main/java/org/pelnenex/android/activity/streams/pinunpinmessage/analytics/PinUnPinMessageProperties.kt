/*
 * Supplies the type value that tells pin from unpin in the analytics event.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.analytics

enum class PinUnPinMessageProperties(val value: String) {
    MESSAGE_PINNED("pin"),
    MESSAGE_UNPINNED("unpinned")
}
