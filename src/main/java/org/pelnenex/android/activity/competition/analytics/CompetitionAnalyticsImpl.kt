/*
 * Builds competition analytics events and sends them through the injected AnalyticsManager. Every
 * method follows the same pattern. It builds a string map whose keys come from
 * CommonAnalyticsConstants and CompetitionAnalyticsProperties. It wraps the map in an
 * AnalyticsEvent that has a name from CompetitionAnalyticsEvent and a category of "Other" or
 * "Navigation". It then suspends on trackEvent. All methods are suspend functions, so callers must
 * run them from a coroutine. Methods that take no context parameter fix the context themselves to
 * menu, landing or leaderboard.
 */
package org.pelnenex.android.activity.competition.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class CompetitionAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : CompetitionAnalytics {
    /**
     * eventAction records the action taken in the modal; for example, doneButton is sent as
     * event_action = done_button.
     */
    suspend fun trackSubscribeSuccessModal(context: CompetitionAnalyticsContext, eventAction: CompetitionAnalyticsPropertyValues, location: CompetitionAnalyticsLocation) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to context.value,
            CommonAnalyticsConstants.LOCATION.value to location.value,
            CompetitionAnalyticsProperties.eventAction.value to eventAction.value
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.SUBSCRIBE_SUCCESS_MODAL.value, eventProperties, "Other")

        analyticsManager.trackEvent(event)
    }

    /**
     * The context is fixed to menu whoever calls this, and no location is added.
     */
    suspend fun trackGoToCompetitions() {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.menu.value
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.GO_TO_COMPETITIONS.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    suspend fun trackViewLeaderboardClicked(
        context: CompetitionAnalyticsContext,
        location: CompetitionAnalyticsLocation
    ) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to context.value,
            CommonAnalyticsConstants.LOCATION.value to location.value
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.VIEW_LEADERBOARD_CLICKED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    suspend fun trackJoinCompetition(context: CompetitionAnalyticsContext, errorMessage: String?, competitionType: LeaderboardDisplayUtils.CompetitionDuration?, competitionQualified: CompetitionAnalyticsPropertyValues?, location: CompetitionAnalyticsLocation) {
        // A mutable map is needed because three properties are added only when they are non-null,
        // while context and location are always present.
        val eventProperties = hashMapOf<String, String>()

        eventProperties[CommonAnalyticsConstants.CONTEXT.value] = context.value
        eventProperties[CommonAnalyticsConstants.LOCATION.value] = location.value

        if (errorMessage != null) {
            eventProperties[CompetitionAnalyticsProperties.errorMessage.value] = errorMessage
        }

        if (competitionType != null) {
            // Sends the enum constant's name rather than a mapped string, so the reported type
            // matches the spelling of the CompetitionDuration constant.
            eventProperties[CompetitionAnalyticsProperties.competitionType.value] = competitionType.name
        }

        if (competitionQualified != null) {
            // For example, fundsNeeded is sent as funds_needed.
            eventProperties[CompetitionAnalyticsProperties.competitionQualified.value] = competitionQualified.value
        }

        // For example, null errorMessage and competitionType with competitionQualified yes give a
        // map with only the context, location and competition_qualified = yes entries.
        val event = AnalyticsEvent(CompetitionAnalyticsEvent.JOIN_COMPETITION.value, eventProperties, "Other")

        analyticsManager.trackEvent(event)
    }

    suspend fun trackOpenAccountClicked(context: CompetitionAnalyticsContext, location: CompetitionAnalyticsLocation) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to context.value,
            CommonAnalyticsConstants.LOCATION.value to location.value,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.COMPETITION_OPEN_ACCOUNT_CLICKED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    /**
     * Uses the same properties and Navigation category as trackOpenAccountClicked; only the event
     * name differs.
     */
    suspend fun trackTransferFundsClicked(context: CompetitionAnalyticsContext, location: CompetitionAnalyticsLocation) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to context.value,
            CommonAnalyticsConstants.LOCATION.value to location.value,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.COMPETITION_TRANSFER_FUNDS_CLICKED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    /**
     * Also uses the same context-and-location shape; only the event name sets it apart.
     */
    suspend fun trackLeaderboardUserClicked(context: CompetitionAnalyticsContext, location: CompetitionAnalyticsLocation) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to context.value,
            CommonAnalyticsConstants.LOCATION.value to location.value,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.LEADERBOARD_USER_CLICKED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    /**
     * faq is sent verbatim as faq_question; the context is fixed to landing and no location is
     * added.
     */
    suspend fun trackFaqExpanded(faq: String) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.landing.value,
            CompetitionAnalyticsProperties.faqQuestion.value to faq,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.COMPETITION_FAQ_EXPANDED.value, eventProperties, "Other")

        analyticsManager.trackEvent(event)
    }

    /**
     * Sends only the context, with no location property.
     */
    suspend fun trackViewCompetitionScreen(context: CompetitionAnalyticsContext) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to context.value
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.VIEW_COMPETITION_SCREEN.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    suspend fun trackDetailsButtonClicked() {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.leaderboard.value,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.COMPETITION_DETAILS_BUTTON_CLICKED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    suspend fun trackCompetitionTypeSelected(type: LeaderboardDisplayUtils.CompetitionDuration) {
        // pastWinners is reported as the mapped string past_winners, and every other duration as
        // its constant name; both paths use the same competition_type key.
        val selection = if (type == LeaderboardDisplayUtils.CompetitionDuration.pastWinners) {
            CompetitionAnalyticsPropertyValues.pastWinners.value
        } else {
            type.name
        }

        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.leaderboard.value,
            CompetitionAnalyticsProperties.competitionType.value to selection
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.COMPETITION_TYPE_SELECTED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    /**
     * Uses the same competition_type key, but with a PastWinnersDuration name; only the event name
     * sets this apart from trackCompetitionTypeSelected.
     */
    suspend fun trackPastWinnersSelectType(type: LeaderboardDisplayUtils.PastWinnersDuration) {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.leaderboard.value,
            CompetitionAnalyticsProperties.competitionType.value to type.name
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.PAST_WINNERS_SELECT_TYPE.value, eventProperties, "Other")

        analyticsManager.trackEvent(event)
    }

    /**
     * Like the other no-argument leaderboard events below, this carries just the fixed leaderboard
     * context.
     */
    suspend fun trackSelectStartDate() {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.leaderboard.value,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.SELECT_START_DATE.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    suspend fun trackEndDateInfoClicked() {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.leaderboard.value,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.END_DATE_INFO_CLICKED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }

    suspend fun trackLeaderboardTopHoldingClicked() {
        val eventProperties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to CompetitionAnalyticsContext.leaderboard.value,
        )

        val event = AnalyticsEvent(CompetitionAnalyticsEvent.LEADERBOARD_TOP_HOLDING_CLICKED.value, eventProperties, "Navigation")

        analyticsManager.trackEvent(event)
    }
}
