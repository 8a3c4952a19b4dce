/*
 * Competition analytics event names. CompetitionAnalyticsImpl passes an entry's value, not its
 * constant name, as the name of an AnalyticsEvent. So renaming a constant leaves the tracked event
 * unchanged, but editing a value string changes what gets sent.
 */
package org.pelnenex.android.activity.competition.analytics

enum class CompetitionAnalyticsEvent(val value: String) {
    JOIN_COMPETITION(value = "competition_join_click"),
    SELECT_START_DATE(value = "competition_start_date_select"),
    END_DATE_INFO_CLICKED(value = "competition_end_date_info_click"),
    COMPETITION_TYPE_SELECTED(value = "competition_type_select"),
    COMPETITION_DETAILS_BUTTON_CLICKED(value = "competition_details_button_click"),
    COMPETITION_TRANSFER_FUNDS_CLICKED(value = "competition_transfer_funds_click"),
    COMPETITION_OPEN_ACCOUNT_CLICKED(value = "competition_open_account_click"),
    GO_TO_COMPETITIONS(value = "competition_navigation_click"),
    LEADERBOARD_USER_CLICKED(value = "competition_username_click"),
    LEADERBOARD_TOP_HOLDING_CLICKED(value = "competition_top_holding_click"),
    COMPETITION_FAQ_EXPANDED(value = "competition_faq_expand"),
    /**
     * Tracked under the "Other" category together with an event_action property that records which
     * modal action occurred.
     */
    SUBSCRIBE_SUCCESS_MODAL(value = "competition_success_modal_appears"),
    PAST_WINNERS_SELECT_TYPE(value = "competition_past_winner_dropdown_select"),
    VIEW_LEADERBOARD_CLICKED(value = "competition_view_leaderboard_click"),
    VIEW_COMPETITION_SCREEN(value = "competition_screen_viewed"),
    PAST_WINNERS_SELECT_COMPETITION(value = "competition_past_winner_competition_select");
}
