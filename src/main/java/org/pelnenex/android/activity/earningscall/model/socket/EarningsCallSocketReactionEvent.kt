/*
 * Wraps a reaction payload together with the socket message's type string.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep

@Keep
data class EarningsCallSocketReactionEvent(
    val type: String,
    val data: EarningsCallSocketReaction
)
