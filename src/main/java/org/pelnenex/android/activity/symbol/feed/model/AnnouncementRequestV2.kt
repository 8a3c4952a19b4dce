/*
 * Announcement request that Gson maps to keys announcement_id, stock_id and user_id.
 */
package org.pelnenex.android.activity.symbol.feed.model

import com.google.gson.annotations.SerializedName

data class AnnouncementRequestV2(
        @SerializedName("announcement_id") var announcementId: Long,
        @SerializedName("stock_id") var stockId: Long,
        @SerializedName("user_id") var userId: Long
)
