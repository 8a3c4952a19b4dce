/*
 * Answers the competition flag checks from two sources: two checks read values on the
 * FeatureFlagManager object, and the widget check calls the injected FeatureFlagManagerV2.
 */
package org.pelnenex.android.activity.competition.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class CompetitionFeatureFlagUseCaseImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : CompetitionFeatureFlagUseCase {

    /**
     * Suspending in signature only, because reading a property cannot suspend.
     */
    override suspend fun isWeeklyCompetitionOnly() =
        FeatureFlagManager.weeklyCompetitionOnly

    override suspend fun isPastWinnersEnabled() =
        FeatureFlagManager.pastWinnersEnabled

    /**
     * Passes a fixed key string on every call.
     */
    override suspend fun isExploreLeaderboardWidgetEnabled() =
        featureFlagManagerV2.refreshFeatureFlag("TRADING-4560-android-is-explore-leaderboard-widget-enabled")

    companion object
}
