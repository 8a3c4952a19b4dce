/*
 * Pairs a header sponsor with its action, which may be null.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

data class EarningsCallHeaderSponsorDomain(
    val headerSponsor: HeaderSponsor,
    val sponsorshipAction: EarningsCallSponsorshipActionDomain?
)
