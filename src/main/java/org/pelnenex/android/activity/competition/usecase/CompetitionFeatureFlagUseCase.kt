/*
 * Declares three suspending Boolean checks that callers use to switch competition features.
 */
package org.pelnenex.android.activity.competition.usecase

interface CompetitionFeatureFlagUseCase {
    suspend fun isWeeklyCompetitionOnly(): Boolean
    suspend fun isPastWinnersEnabled(): Boolean
    suspend fun isExploreLeaderboardWidgetEnabled(): Boolean
}
