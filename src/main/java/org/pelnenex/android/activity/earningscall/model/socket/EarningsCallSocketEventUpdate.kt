/*
 * Wraps a Data payload together with its socket message type string for reflective parsing.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep

@Keep
data class EarningsCallSocketEventUpdate constructor(
    val data: Data,
    val type: String
)
