/*
 * Wraps the top changers payload: the JSON "stocks" array becomes topTurnerStocks next to the
 * status envelope, and either one is null when it is absent.
 */
package org.pelnenex.android.activity.topchangers.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopChangersResponse(
    @SerializedName("stocks")
    val topTurnerStocks: List<TopTurnerStock>? = null,
    val response: Response? = null
)
