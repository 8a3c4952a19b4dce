/*
 * Top-level sponsorship JSON with two optional sponsors. Either key may be absent and then reads
 * as null.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EarningsCallSponsorship(
    @SerializedName("banner_sponsor") val bannerSponsor: BannerSponsorDTO?,
    @SerializedName("header_sponsor") val headerSponsor: HeaderSponsorDTO?
)
