/*
 * Carries the prefill body: recently viewed entries read from the recently_viewed key, plus
 * optional trending data.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchPrefillDataDTO(
    @SerializedName("recently_viewed")
    val recentlyViewed: List<RecentlyViewedPrefillDTO>?,
    val trending: SearchTrendingDTO?
)
