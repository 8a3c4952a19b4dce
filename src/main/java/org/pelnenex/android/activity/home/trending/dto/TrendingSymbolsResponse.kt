/*
 * Gson-mapped trending payload with nullable lists of symbols and indexes plus a response object;
 * any field may be null, and @Keep stops shrinking from renaming it.
 */
package org.pelnenex.android.activity.home.trending.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

@Keep
data class TrendingSymbolsResponse (

    @SerializedName("symbols")  val symbols: List<SymbolDTOV2>? = null,
    @SerializedName("indexes")  val indexes: List<IndexV2DTO>? = null,

    @SerializedName("response")  val response: Response? = null,
)
