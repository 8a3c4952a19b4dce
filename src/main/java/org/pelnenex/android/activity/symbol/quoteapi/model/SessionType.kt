/*
 * Lists the sessions Gson can read from session_type; a string matching no SerializedName value
 * decodes to null.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SessionType {
    @SerializedName("MARKET") MARKET,
    @SerializedName("PRE_MARKET") PRE_MARKET,
    @SerializedName("POST_MARKET") POST_MARKET,
    @SerializedName("OVERNIGHT_PRE_MARKET") OVERNIGHT_PRE_MARKET,
    @SerializedName("OVERNIGHT_POST_MARKET") OVERNIGHT_POST_MARKET,
}
