/*
 * Holds the flags and top margin that describe how a threaded message row is laid out, along with
 * its thread message type.
 */
package org.pelnenex.android.activity.coversation.domain

import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType

data class ThreadedMetaDataDomain(
    val showThreadLine1: Boolean,
    val showThreadLine2: Boolean,
    val showUnderline: Boolean,
    val topMargin: Int,
    val threadMessageType: ThreadMessageType,
    val anchor: Boolean
) {
    /**
     * Each is-prefixed getter simply returns the matching constructor value, so both names always
     * agree.
     */
    val isAnchor: Boolean get() = anchor
    val isShowThreadLine1: Boolean get() = showThreadLine1
    val isShowThreadLine2: Boolean get() = showThreadLine2
    val isShowUnderline: Boolean get() = showUnderline
}
