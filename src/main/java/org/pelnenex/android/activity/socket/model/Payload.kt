/*
 * Holds the optional fields of a socket message payload, which Gson serializes under the
 * snake_case keys given; only the token lacks a default.
 */
package org.pelnenex.android.activity.socket.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    val symbols: List<String>? = null,
    @SerializedName("symbol_stream_id") val symbolStreamId: Long? = null,
    @SerializedName("earnings_event_id") val earningsEventId: String? = null,
    @SerializedName("chart_symbols") val chartSymbols: List<String>? = null,

    @SerializedName("token") val jwtToken: String?
)
