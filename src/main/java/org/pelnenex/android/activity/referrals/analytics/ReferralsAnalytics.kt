/*
 * Declares suspending calls that report referral screen actions to analytics.
 */
package org.pelnenex.android.activity.referrals.analytics

interface ReferralsAnalytics {
    suspend fun trackReferralEvent(referralEvent: ReferralAnalyticEvents, context: String)

    suspend fun trackReferralMenuClick()
}
