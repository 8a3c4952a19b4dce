/*
 * Holds a badge tag as parsed from JSON, with colours as raw hex strings under short keys; the
 * mapper parses them to Ints and drops tags whose tagline is null.
 */
package org.pelnenex.android.activity.custombadges.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomBadgeTag(
    val tagline: String? = null,
    @SerializedName("show_icon")
    val showIcon: Boolean = false,
    @SerializedName("hex_l_bg")
    val hexLightBg: String? = null,
    @SerializedName("hex_l_txt")
    val hexLightText: String? = null,
    @SerializedName("hex_d_bg")
    val hexDarkBg: String? = null,
    @SerializedName("hex_d_txt")
    val hexDarkTxt: String? = null
) : Parcelable
