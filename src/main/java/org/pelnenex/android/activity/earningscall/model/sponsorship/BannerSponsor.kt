package org.pelnenex.android.activity.earningscall.model.sponsorship

import com.google.gson.annotations.SerializedName

/**
 * Only avatarUrl may be null; buttonUrl is private yet still counts in equals.
 */
data class BannerSponsor(
    @SerializedName("avatar_url") val avatarUrl: String?,
    val body: String,
    @SerializedName("button_url") private val buttonUrl: String,
    @SerializedName("button_text") val buttonText: String,
    val name: String,
    val title: String
)
