/*
 * Property keys for competition event maps, each a snake-case string used as a map key.
 */
package org.pelnenex.android.activity.competition.analytics

enum class CompetitionAnalyticsProperties(val value: String) {
    competitionType(value = "competition_type"),
    competitionQualified(value = "competition_qualified"),
    errorMessage("error_message"),
    eventAction("event_action"),
    faqQuestion("faq_question")
}
