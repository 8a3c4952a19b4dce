/*
 * The buttons a user can choose in the partnership modal, as reported to analytics.
 */
package org.pelnenex.android.activity.tradepartnership.analytics

enum class TradePartnershipCTA(val value: String) {
    CONTINUE("continue"),
    GO_BACK("goBack")
}
