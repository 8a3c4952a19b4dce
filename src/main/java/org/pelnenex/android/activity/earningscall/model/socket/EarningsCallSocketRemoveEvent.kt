/*
 * Pairs a remove payload with the socket message's type string.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep

@Keep
data class EarningsCallSocketRemoveEvent(
    val type: String,
    val data: EarningsCallSocketRemoveData
)
