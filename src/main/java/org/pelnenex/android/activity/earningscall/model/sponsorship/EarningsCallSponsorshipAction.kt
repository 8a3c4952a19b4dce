/*
 * The two kinds of action a sponsorship action domain object can carry.
 */
package org.pelnenex.android.activity.earningscall.model.sponsorship

enum class EarningsCallSponsorshipAction {
    URL,
    ADD_TO_WATCHLIST
}
