/*
 * Gson-mapped message record with an id, a nullable body and a creation time read from the
 * "created_at" key.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteMessageDTO(
    val id: Long,
    val body: String?,
    @SerializedName("created_at")
    val createdAt: String?,
)
