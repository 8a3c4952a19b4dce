/*
 * Holds one transcript line parsed by Gson, where SerializedName maps short JSON keys to
 * properties; every field is nullable, so absent keys stay null.
 */
package org.pelnenex.android.activity.earningscall.model.transcripts

import com.google.gson.annotations.SerializedName

data class EarningsCallTranscriptLine(
    val type: String?,
    @SerializedName("s")
    val startTime: Float?,
    @SerializedName("e")
    val endTime: Float?,
    @SerializedName("p")
    val paragraph: String?,
    @SerializedName("t")
    val text: String?,
    @SerializedName("ot")
    val otherText: String?,
    @SerializedName("S")
    val speaker: String?
)
