/*
 * Holds one sent reaction as Gson reads it, with snake_case JSON keys mapped to camelCase
 * properties.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsCallSendReaction(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("reaction_type")
    val reactionType: EarningsCallReactionType,
    @SerializedName("created_at")
    val createdAt: String
)
