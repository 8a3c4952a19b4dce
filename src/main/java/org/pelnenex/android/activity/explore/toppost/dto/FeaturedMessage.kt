/*
 * Gson model for one featured message entry, all fields nullable so absent keys stay null.
 */
package org.pelnenex.android.activity.explore.toppost.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class FeaturedMessage(

    @SerializedName("message") val message: MessageDTOV2? = null,
    @SerializedName("highlighted_symbol") val highlightedSymbol: String? = null,
    @SerializedName("position") val position: Int? = null
)
