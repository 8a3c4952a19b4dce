/*
 * Gson-parsed pagination state; absent keys leave more false and pageNum and limit at 0.
 */
package org.pelnenex.android.activity.ranking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RankingCursor(
    val more: Boolean = false,
    @SerializedName("page_num")
    val pageNum: Int = 0,
    val limit: Int = 0
)
