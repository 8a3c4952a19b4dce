/*
 * Pairs a banner sponsor with its action, which may be null.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

data class EarningsCallBannerSponsorDomain(
    val bannerSponsor: BannerSponsor,
    val sponsorshipAction: EarningsCallSponsorshipActionDomain?
)
