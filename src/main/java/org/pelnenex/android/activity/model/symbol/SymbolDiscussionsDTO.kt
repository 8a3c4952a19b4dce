/*
 * Gson reads two optional lists of messages, one for each earnings summary version; @Keep stops
 * code shrinking from removing or renaming the fields that reflection fills.
 */
package org.pelnenex.android.activity.model.symbol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class SymbolDiscussionsDTO(

    @SerializedName("earnings_summary_v1")
    val earningsSummaryV1: List<MessageDTOV2>? = null,

    @SerializedName("earnings_summary_v2")
    val earningsSummaryV2: List<MessageDTOV2>? = null
)
