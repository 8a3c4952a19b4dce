/*
 * Holds the location value that every trackReferralEvent call attaches.
 */
package org.pelnenex.android.activity.referrals.analytics

enum class ReferralLocation(val value: String) {
    REFERRAL_DASHBOARD("referrals_dashboard")
}
