/*
 * Gson-facing form of a socket sponsorship in which every field but createdAt is nullable, so
 * absent fields arrive as nulls that must be checked before building
 * EarningsCallSocketSponsorship.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsCallSocketSponsorshipDTO(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    val body: String?,
    @SerializedName("button_url") val buttonUrl: String?,
    @SerializedName("button_text") val buttonText: String?,
    val name: String?,
    val title: String?
)
