/*
 * Carries the live-event details of a call from JSON: chat and stream start times, connection
 * count, bullish ratio, and links to the stream, transcript, report and slides.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventStream(
        @SerializedName("bullish_ratio") val bullishRatio: Double?,
        @SerializedName("chat_start_at") val chatStartAt: String,
        @SerializedName("connection_count") val connectionCount: Int,
        @SerializedName("stream_start_at") val streamStartAt: String?,
        val url: String?,
        @SerializedName("transcript_url") val transcriptUrl: String?,
        @SerializedName("report_url") val reportUrl: String?,
        @SerializedName("report_thumb_url") val reportThumbUrl: String?,
        @SerializedName("slides_url") val slidesUrl: String?,
        @SerializedName("slides_thumb_url") val slidesThumbUrl: String?,
        @SerializedName("report_type") val reportType: String?
)
