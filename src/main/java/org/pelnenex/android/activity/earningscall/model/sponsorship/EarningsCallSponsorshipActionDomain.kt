/*
 * One sponsorship action: its kind, a required string value, a name and an analytics context, all
 * non-null.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

import org.pelnenex.android.activity.earningscall.analytics.EarningsCallSponsorshipContext

data class EarningsCallSponsorshipActionDomain(
    val action: EarningsCallSponsorshipAction,
    val actionValue: String,
    val name: String,
    val context: EarningsCallSponsorshipContext
)
