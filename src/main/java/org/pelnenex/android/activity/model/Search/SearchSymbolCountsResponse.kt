/*
 * Pairs a Response with a list of count entries.
 */
package org.pelnenex.android.activity.model.Search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import org.pelnenex.android.activity.model.Response

/**
 * Gson fills symbolCounts from the JSON key symbol_counts, not from the property name.
 */
@Keep
data class SearchSymbolCountsResponse(
        var response: Response? = null,
        @SerializedName("symbol_counts")
        @JvmField
        var symbolCounts: List<SymbolCountsResponse>? = null
)
