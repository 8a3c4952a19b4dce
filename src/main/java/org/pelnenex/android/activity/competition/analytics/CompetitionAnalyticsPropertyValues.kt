package org.pelnenex.android.activity.competition.analytics

/**
 * Values are grouped by the property they fill. The value string, not the constant name, is what
 * gets sent.
 */
enum class CompetitionAnalyticsPropertyValues(val value: String) {
    //competition type
    pastWinners(value = "past_winners"),
    all(value = "all"),
    //competition_qualified
    yes(value = "yes"),
    //reasons for competition not qualified
    brokerageNeeded("brokerage_needed"),
    fundsNeeded("funds_needed"),
    //event action
    postToStream("post_to_stream"),
    doneButton("done_button"),
    seeAllRules("see_all_rules"),
    //leaderboard widget
    viewLeaderboard("view_leaderboard"),
    location("location")
}
