/*
 * Declares how raw competition API models become display values: leaderboard and widget rows,
 * qualification flags, subscribe requests and competition attribute lists. It also declares
 * lookups over those attribute lists. In CompetitionMapperImpl, groupAttributesByStatus builds the
 * active-upcoming-completed list that the three find methods search.
 */
package org.pelnenex.android.activity.competition.util

import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionLeaderboard
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.competition.model.CompetitionPastWinners
import org.pelnenex.android.activity.competition.model.CompetitionPreview
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.model.CompetitionSubscribeAttributes
import org.pelnenex.android.activity.competition.model.Competitions
import org.pelnenex.android.activity.competition.model.LeaderboardEntries
import org.pelnenex.android.activity.competition.model.LeaderboardWidgetData
import org.pelnenex.android.activity.competition.model.MappedCompetitionModels
import org.pelnenex.android.activity.competition.model.UserCompetitionMembership

interface CompetitionMapper {
    fun toMappedModels(models: CompetitionModels): MappedCompetitionModels
    fun groupAttributesByStatus(competitions: Competitions): List<CompetitionAttributes>
    /**
     * Each finder returns a non-null attribute. In CompetitionMapperImpl a miss yields the list's
     * first element, so a caller cannot detect a miss by a null result.
     */
    fun findById(competitionsAttributesList: List<CompetitionAttributes>, id: String) : CompetitionAttributes
    /**
     * A null status is accepted; CompetitionMapperImpl searches for active in that case.
     */
    fun findByStatus(competitionsAttributesList: List<CompetitionAttributes>, status: LeaderboardDisplayUtils.CompetitionStatus?) : CompetitionAttributes
    fun findByStartDate(competitionsAttributesList: List<CompetitionAttributes>, startDate: String) : CompetitionAttributes
    fun toSubscribeAttributes(competitionId: String, status: LeaderboardDisplayUtils.CompetitionSubscription) : CompetitionSubscribeAttributes
    fun isActiveOrUpcoming(membership: UserCompetitionMembership) : Boolean
    fun toLeaderboardEntries(competitionLeaderboardResult: CompetitionLeaderboard): LeaderboardEntries
    fun pastWinnersToEntries(pastWinners: CompetitionPastWinners): LeaderboardEntries
    /**
     * Combines a leaderboard with a preview, so the widget gets both its rows and the flags that
     * decide whether the user may join.
     */
    fun toWidgetData(leaderboardResult: CompetitionLeaderboard, previewResult: CompetitionPreview): LeaderboardWidgetData
    fun toQualifications(preview: CompetitionPreview): CompetitionQualifications
}
