/*
 * Holds a symbol's business description and company representatives, either possibly null.
 */
package org.pelnenex.android.activity.symbol.about

import org.pelnenex.android.activity.user.domain.UserProfileDomain

data class AboutDomain(
    val businessDescription: String?,
    val companyReps: List<UserProfileDomain>?
)
