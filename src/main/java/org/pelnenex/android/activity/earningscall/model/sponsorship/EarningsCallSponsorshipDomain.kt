/*
 * Groups the banner and header sponsor domain objects, each of which may be null on its own.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

data class EarningsCallSponsorshipDomain(
    val bannerSponsorDomain: EarningsCallBannerSponsorDomain?,
    val headerSponsorDomain: EarningsCallHeaderSponsorDomain?
)
