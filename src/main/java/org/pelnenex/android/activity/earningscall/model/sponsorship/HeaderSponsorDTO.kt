/*
 * Raw header sponsor JSON with all three fields nullable, so absent keys read as null.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the unannotated name field, whose JSON key is its own name.
 */
@Keep
data class HeaderSponsorDTO(
    val name: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("button_url") val buttonUrl: String?
)
