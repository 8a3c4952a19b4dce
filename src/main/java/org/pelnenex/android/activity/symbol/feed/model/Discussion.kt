/*
 * Gson-mapped discussion with an id, a non-null "created_at" string and a nullable
 * "comments_count".
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Discussion(
    val id: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("comments_count")
    val commentCount: Int?
)
