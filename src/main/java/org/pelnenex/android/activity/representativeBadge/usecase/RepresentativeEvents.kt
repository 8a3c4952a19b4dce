/*
 * Holds the event names that RepresentativeAnalyticsImpl passes to AnalyticsEvent. The value
 * string, not the enum name, is what gets tracked.
 */
package org.pelnenex.android.activity.representativeBadge.usecase

enum class RepresentativeEvents(val value: String) {
    OFFICIAL_COMPANY_REP_CLICKED("official_company_rep_clicked"),
    OFFICIAL_COMPANY_REP_LEARN_MORE_CLICKED("official_company_rep_learn_more_clicked"),
    CLICKED_VERIFIED_TRADE_APP_BADGE("Click Verified Trade App Badge")
}
