// Stand-in for the Giphy SDK's GPHContent (com.giphy.sdk, not served here): what a grid shows, either
// all held GIFs ("trending") or those whose title contains the search words.
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType

class GPHContent private constructor(private val query: String?) {

    fun media(): List<Media> {
        val all = GPHCore.media()
        val q = query?.trim()?.lowercase() ?: return all
        return all.filter { it.title.lowercase().contains(q) }
    }

    companion object {
        val trendingGifs = GPHContent(null)

        fun searchQuery(search: String, mediaType: MediaType, rating: RatingType) = GPHContent(search)
    }
}
