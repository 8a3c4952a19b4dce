/*
 * Pairs an enabled flag with an integer promotion threshold.
 */
package org.pelnenex.android.activity.user.domain

data class PromoteSubscriptionDomain(
    val isPromoteSubscriptionEnabled: Boolean,
    val promoteSubscriptionThreshold:Int
)
