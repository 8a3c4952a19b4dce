/*
 * JSON type tags for discussable entities, which Gson matches through their SerializedName
 * strings.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class DiscussableEntityType {
    @SerializedName("Poll")
    POLL,
    @SerializedName("earnings_summary_v1")
    EARNINGS_SUMMARY_V1,
    @SerializedName("earnings_summary_v2")
    EARNINGS_SUMMARY_V2,
    /**
     * NONE has no SerializedName, so Gson matches it only by the literal "NONE".
     */
    NONE
}
