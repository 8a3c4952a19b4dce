/*
 * Pairs the raw API response with an optional URL for display.
 */
package org.pelnenex.android.activity.referrals.model

import androidx.annotation.Keep

@Keep
data class ReferralDomain(
    val refData: ReferAPIResponse,
    val referralUrlForUI: String?,
)
