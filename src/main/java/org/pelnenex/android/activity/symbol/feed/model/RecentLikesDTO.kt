/*
 * Gson-parsed user entry; snake_case keys map avatar URL and plus tier; RecentLikeDomain has no
 * tier field.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecentLikesDTO(
    val id : Long,
    val username : String,
    @SerializedName("avatar_url") val avatarUrl : String? = null,
    val name : String? = null,
    @SerializedName("plus_tier") val plusTier : String? = null,
)
