/*
 * Defines the closed set of results a competition request can produce, each one a UIState. Success
 * variants are data classes wrapping one response payload, while failure variants are payload-free
 * singleton objects. Because the class is sealed, a when over it can cover every variant without
 * an else branch.
 */
package org.pelnenex.android.activity.competition.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.model.CompetitionSubscribeAttributes
import org.pelnenex.android.activity.competition.model.LeaderboardEntries
import org.pelnenex.android.activity.competition.model.LeaderboardWidgetData
import org.pelnenex.android.activity.competition.model.MappedCompetitionModels

sealed class CompetitionUIState: UIState {
    /**
     * Carries the same payload type as CompetitionsSuccess, so only the variant type tells a
     * deep-link result apart.
     */
    data class CompetitionsFromDeepLinkSuccess(val response: CompetitionAttributes) : CompetitionUIState()

    data class CompetitionsSuccess(val response: CompetitionAttributes) : CompetitionUIState()
    object CompetitionsFailure : CompetitionUIState()

    data class CompetitionModelsSuccess(val response: CompetitionModels) : CompetitionUIState()
    object CompetitionModelsFailure : CompetitionUIState()

    /**
     * Like the deep-link and widget successes, it has no matching failure variant.
     */
    data class CompetitionModelsSuccessForLandingPage(val response: MappedCompetitionModels) : CompetitionUIState()

    data class PastWinnersSuccess(val response: LeaderboardEntries) : CompetitionUIState()
    object PastWinnersFailure : CompetitionUIState()

    /**
     * Shares LeaderboardEntries with PastWinnersSuccess, so handlers must branch on the variant,
     * not the payload type.
     */
    data class CompetitionLeaderboardSuccess(val response: LeaderboardEntries) : CompetitionUIState()
    object CompetitionLeaderboardFailure : CompetitionUIState()

    data class CompetitionPreviewSuccess(val response: CompetitionQualifications) : CompetitionUIState()
    object CompetitionPreviewFailure : CompetitionUIState()

    data class CompetitionSubscribeSuccess(val response: CompetitionSubscribeAttributes) : CompetitionUIState()
    object CompetitionSubscribeFailure : CompetitionUIState()

    /**
     * Success means the check completed; the Boolean it carries can still be false.
     */
    data class UserMembershipSuccess(val response: Boolean) : CompetitionUIState()
    object UserMembershipFailure : CompetitionUIState()

    data class CompetitionWidgetLeaderboardSuccess(val response: LeaderboardWidgetData) : CompetitionUIState()
}
