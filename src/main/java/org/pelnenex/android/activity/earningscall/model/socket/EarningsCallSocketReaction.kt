/*
 * Gson model of one earnings call reaction received in a socket message.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.earningscall.model.EarningsCallReactionType

@Keep
data class EarningsCallSocketReaction(
    val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("reaction_type") val reactionType: EarningsCallReactionType,
    val createdAt: String,
    @SerializedName("bullish_ratio") val bullishRatio: Double?
)
