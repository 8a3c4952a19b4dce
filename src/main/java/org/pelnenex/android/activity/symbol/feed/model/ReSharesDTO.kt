/*
 * Gson-parsed reshare summary; all fields default, so missing keys give zero count and null lists.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReSharesDTO(
    @SerializedName("reshared_count") val resharedCount: Int = 0,
    @SerializedName("user_ids") val userIds: List<Int>? = null,
    val recent: List<MessageDTOV2>? = null,
)
