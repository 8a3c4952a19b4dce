package org.pelnenex.android.activity.earningscall.model.sponsorship

import com.google.gson.annotations.SerializedName

/**
 * Only avatarUrl may be null; buttonUrl and name are private yet still count in equals.
 */
data class BannerSponsor(
    @SerializedName("avatar_url") val avatarUrl: String?,
    val body: String,
    @SerializedName("button_url") private val buttonUrl: String,
    @SerializedName("button_text") val buttonText: String,
    private val name: String,
    val title: String
)
