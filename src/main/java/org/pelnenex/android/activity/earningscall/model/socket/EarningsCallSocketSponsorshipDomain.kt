/*
 * Combines a sponsorship with an optional action; a null sponsorshipAction means no action
 * accompanies it.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipActionDomain

data class EarningsCallSocketSponsorshipDomain(
    val sponsorship: EarningsCallSocketSponsorship,
    val sponsorshipAction: EarningsCallSponsorshipActionDomain?
)
