/*
 * Gson-mapped batch of trending topics for one stock, identified by stock id and symbol, with its
 * batch id, creation time and topic list; every field is nullable.
 */
package org.pelnenex.android.activity.model.symbol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrendingTopicsDTO(
    @SerializedName("stock_id")
    val stockId: Long? = null,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("batch_id")
    val batchId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("topics")
    val topics: List<TrendingTopicDTO>? = null,
)
