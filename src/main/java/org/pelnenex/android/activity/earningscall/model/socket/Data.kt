/*
 * Describes the payload of one earnings-call event update as read from JSON, where each
 * SerializedName maps a snake_case JSON key onto a camelCase property and the nullable types mark
 * which parts may be absent.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.EarningsCallStock
import org.pelnenex.android.activity.earningscall.model.EarningsReport

/**
 * Keep stops code shrinking from renaming or removing these fields, so reflective JSON parsing can
 * still match them to keys by name.
 */
@Keep
data class Data constructor(
    val id: String,
    @SerializedName("event_type") val eventType: EarningsCallEventType?,
    @SerializedName("event_subtype") val eventSubType: String?,
    val title: String?,
    val state: EarningsCallState?,
    val stock: EarningsCallStock,
    @SerializedName("earnings_report") val report: EarningsReport?,
    @SerializedName("event_stream") val stream: WebSocketStream,
    val updates: Updates,
)
