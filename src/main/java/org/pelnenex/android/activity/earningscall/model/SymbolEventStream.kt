/*
 * Holds one event stream record read by Gson. @SerializedName maps the snake_case keys onto these
 * fields, and @Keep stops shrinking from removing the class.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorship

@Keep
data class SymbolEventStream(
    val id: String,
    @SerializedName("event_type") val eventType: EarningsCallEventType?,
    @SerializedName("event_subtype") val eventSubType: String?,
    val title: String?,
    val state: EarningsCallState,
    val stock: EarningsCallStock,
    @SerializedName("event_stream") val eventStream: EventStream,
    @SerializedName("earnings_report") val earningsReport: EarningsReport?,
    val sponsor: EarningsCallSponsorship?,
)
