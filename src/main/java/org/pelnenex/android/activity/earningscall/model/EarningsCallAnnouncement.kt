/*
 * Holds one announcement as Gson reads it, mapping created_at onto createdAt.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsCallAnnouncement(
    val type: String,
    val body: String,
    val status: EarningsCallState,
    @SerializedName("created_at")
    val createdAt: String
)
