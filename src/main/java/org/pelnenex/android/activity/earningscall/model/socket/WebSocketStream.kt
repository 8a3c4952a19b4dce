/*
 * Holds live-stream details read from socket JSON: sentiment ratio, connection count, schedule
 * times, and links for the stream, transcript, report and slides.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WebSocketStream(
    @SerializedName("bullish_ratio")
    val bullishRatio: Float?,
    @SerializedName("connection_count")
    val connectionCount: Int,
    val host: String?,
    @SerializedName("chat_start_at")
    val chatStartAt: String?,
    @SerializedName("stream_start_at")
    val streamStartAt: String?,
    @SerializedName("stream_end_at")
    val streamEndAt: String?,
    val url: String?,
    @SerializedName("transcript_url")
    val transcriptUrl: String?,
    @SerializedName("report_url")
    val reportUrl: String?,
    @SerializedName("report_thumb_url")
    val reportThumbUrl: String?,
    @SerializedName("slides_url")
    val slidesUrl: String?,
    @SerializedName("slides_thumb_url")
    val slidesThumbUrl: String?,
    @SerializedName("report_type")
    val reportType: String?,
)
