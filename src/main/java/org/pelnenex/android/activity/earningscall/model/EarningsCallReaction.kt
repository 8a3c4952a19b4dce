/*
 * Gson model whose reaction type maps to the JSON key reaction_type.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept through code shrinking so Gson can still find it.
 */
@Keep
data class EarningsCallReaction(@SerializedName("reaction_type") val reactionType: EarningsCallReactionType)
