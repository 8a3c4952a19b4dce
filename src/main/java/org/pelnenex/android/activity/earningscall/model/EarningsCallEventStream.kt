/*
 * Mirrors one event stream record as Gson reads it, with snake_case JSON keys mapped through
 * SerializedName.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import org.pelnenex.android.activity.earningscall.model.socket.Updates

/**
 * eventType is nullable because Gson yields null when the JSON type matches no enum constant.
 */
@Keep
data class EarningsCallEventStream(
    val id: String,
    @SerializedName("event_type")
    val eventType: EarningsCallEventType?,
    val state: EarningsCallState,
    val stock: EarningsCallStock,
    @SerializedName("event_stream")
    val eventStream: EventStream,
    val update: Updates
)
