/*
 * Carries a call-state update that Gson maps from snake_case socket JSON keys, so stream_end_at
 * arrives as endedAt.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.earningscall.model.EarningsCallState

/**
 * Only eventState is declared non-nullable, and both timestamps stay unparsed strings.
 */
@Keep
data class Updates(
    @SerializedName("event_state")
    val eventState: EarningsCallState,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("stream_end_at")
    val endedAt: String?,
)
