/*
 * Carries a timestamped, typed socket message whose data maps String keys to Int values and may be
 * null.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep

@Keep
data class EarningsCallSocketConnectionsEvent constructor(
    val data: Map<String, Int>?,
    val timestamp: Long,
    val type: String,
)
