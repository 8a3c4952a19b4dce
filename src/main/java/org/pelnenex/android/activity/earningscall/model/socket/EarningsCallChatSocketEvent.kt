/*
 * Pairs a socket message type string with the chat message it delivers, and @Keep shields it from
 * shrinking.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessage

@Keep
data class EarningsCallChatSocketEvent constructor(
    val type: String,
    val data: EarningsCallChatMessage
)
