/*
 * Header sponsor whose name and button URL are non-null and private, yet still count in equals.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

import com.google.gson.annotations.SerializedName

data class HeaderSponsor(
    private val name: String,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("button_url") private val buttonUrl: String
)
