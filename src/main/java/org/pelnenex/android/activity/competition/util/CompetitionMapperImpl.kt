/*
 * Turns competition API responses into display values for leaderboard screens and widgets.
 * Leaderboard and past-winner results become two lists built from the same members in the same
 * order, so row i of the user list and row i of the data list describe one member. The full
 * leaderboard is padded to ten rows and the widget to five. Percent strings go through formatTwr
 * or formatPercent, which show a dash for null or unparseable input. Competition lists are ordered
 * active, upcoming, completed, and the find methods pick from such a list, falling back to its
 * first element.
 */
package org.pelnenex.android.activity.competition.util

import javax.inject.Inject
import kotlin.math.abs
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionLeaderboard
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.competition.model.CompetitionPastWinners
import org.pelnenex.android.activity.competition.model.CompetitionPreview
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.model.CompetitionSubscribeAttributes
import org.pelnenex.android.activity.competition.model.Competitions
import org.pelnenex.android.activity.competition.model.LeaderboardDataEntry
import org.pelnenex.android.activity.competition.model.LeaderboardEntries
import org.pelnenex.android.activity.competition.model.LeaderboardUserEntry
import org.pelnenex.android.activity.competition.model.LeaderboardWidgetData
import org.pelnenex.android.activity.competition.model.LeaderboardWidgetUserData
import org.pelnenex.android.activity.competition.model.MappedCompetitionModels
import org.pelnenex.android.activity.competition.model.UserCompetitionMembership
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

class CompetitionMapperImpl @Inject constructor() : CompetitionMapper {

    /**
     * The full leaderboard is padded up to this row count; longer member lists are not truncated.
     */
    private val leaderboardSize = 10
    /**
     * The widget shows at most this many rows. A shorter list is padded to exactly this many only
     * when at least one member exists.
     */
    private val widgetSize = 5

    /**
     * Codes matched against a preview's validations to tell which qualification is still unmet.
     */
    private val openBrokerageCode = "open-brokerage-account"
    private val minimumAccountValueCode = "minimum-account-value"

    private fun placeholderPercent(): String = LeaderboardDisplayUtils.dash

    private fun placeholderText(): String = LeaderboardDisplayUtils.dash

    /**
     * Fallback messages used when no validation carries the matching code.
     */
    private fun emptyMessage(): String = ""

    private fun emptyFallbackMessage(): String = ""

    /**
     * A qualification counts as needed when some validation with its code has a false result. Each
     * message instead comes from the first validation with that code, whatever its result, and a
     * null message becomes empty. Example: validations [open-brokerage-account false,
     * minimum-account-value true] give needsAccountQualification true and needsAmountQualification
     * false, and both messages are still filled. canJoin is copied from the preview's overall
     * result.
     */
    override fun toQualifications(preview: CompetitionPreview): CompetitionQualifications {
        val fail = preview.validations.firstOrNull { it.code == openBrokerageCode && !it.result }
        val failedToEnter = fail != null
        val latestCalloutQualify = preview.validations
            .firstOrNull { it.code == minimumAccountValueCode && !it.result }
        val qualify = latestCalloutQualify != null
        val accountMessage = preview.validations.firstOrNull { it.code == openBrokerageCode }
            ?.let { it.message ?: "" }.orElseCompute { emptyMessage() }
        val minimumAccountMessage = preview.validations.firstOrNull { it.code == minimumAccountValueCode }
            ?.let { it.message ?: "" }.orElseCompute { emptyFallbackMessage() }

        return CompetitionQualifications(
            canJoin = preview.result,
            needsAccountQualification = failedToEnter,
            needsAmountQualification = qualify,
            accountMessage = accountMessage,
            amountMessage = minimumAccountMessage,
        )
    }

    /**
     * Extracts data needed for the leaderboard list item widget.
     */
    override fun toWidgetData(
        leaderboardResult: CompetitionLeaderboard,
        previewResult: CompetitionPreview
    ): LeaderboardWidgetData {
        // Only the first five members are shown, in the order the leaderboard returns them.
        val numOfEntries = minOf(leaderboardResult.members.size, widgetSize)
        val leaderboardWidgetData = ArrayList<LeaderboardWidgetUserData>()
        for (i in 0 until numOfEntries) {
            val member = leaderboardResult.members[i]

            // A member with no rank shows a dash.
            val rank = member.rank?.toString() ?: placeholderText()
            val avatar = member.properties.avatar
            val username =  member.properties.username
            val percentage = formatTwr(member.properties.twr)

            leaderboardWidgetData.add(LeaderboardWidgetUserData(
                rank,
                avatar,
                username,
                percentage
            ))
        }

        // Padding runs only when 1 to 4 rows are missing. Three members leave 2 missing and add
        // two all-dash rows. An empty leaderboard leaves 5 missing and returns no rows at all.
        val missing = widgetSize - leaderboardWidgetData.size
        if (missing in 1..4) {
            val dash = LeaderboardDisplayUtils.dash
            val dummyEntry = LeaderboardWidgetUserData(dash, dash, dash, dash)

            repeat(missing) {
                leaderboardWidgetData.add(dummyEntry)
            }
        }

        val date = LeaderboardDisplayUtils.formatDateRange(
            leaderboardResult.competition.startsAt,
            leaderboardResult.competition.endsAt,
        )

        // Membership is checked against every member, not only the five shown, by matching each
        // username with the signed-in user's userName.
        val userInCompetition = leaderboardResult.members.any {
            it.properties.username == STApplication.getCurrentUser().userName
        }
        val competitionId = leaderboardResult.competition.uuid
        val qualifications = toQualifications(previewResult)

        return LeaderboardWidgetData(
            dateRange = date,
            userEntered = userInCompetition,
            competitionId = competitionId,
            qualifications = qualifications,
            leaderboardUserData = leaderboardWidgetData,
        )
    }

    /**
     * Each past winner becomes one row. The rank column holds the competition duration name
     * instead of a position. Daily performance and top-holding percentage stay empty, while the
     * start date is filled.
     */
    override fun pastWinnersToEntries(pastWinners: CompetitionPastWinners): LeaderboardEntries {
        val userInfoEntries = pastWinners.winners.map {

            LeaderboardUserEntry(
                rank = it.competition.competitionModel.duration.name,
                userName = it.member.properties.username,
                avatarURL = it.member.properties.avatar,
                currentUser = it.member.currentUser,
            )
        }

        // Mapped from the same winners list as userInfoEntries, so the two lists stay
        // index-aligned.
        val dataEntries = pastWinners.winners.map {
            LeaderboardDataEntry(
                competitionPerformance = formatTwr( it.member.properties.twr),
                dailyPerformance = "",
                topHoldingSymbol = it.member.properties.topHolding ?: LeaderboardDisplayUtils.dash,
                topHoldingLink = it.member.properties.topHoldingLink ?: LeaderboardDisplayUtils.dash,
                topHoldingPercentage = "",
                startDate = LeaderboardDisplayUtils.formatDisplayDate(it.competition.startsAt),
            )
        }

        // Duration is left null; each row already carries its own competition's duration name in
        // the rank column.
        return LeaderboardEntries(userInfoEntries, dataEntries, duration = null)
    }

    /**
     * Builds index-aligned user and data rows for every member, then pads both lists with
     * placeholders up to ten rows. Lists of ten or more rows are returned unchanged.
     */
    override fun toLeaderboardEntries(competitionLeaderboardResult: CompetitionLeaderboard): LeaderboardEntries {
        val members = competitionLeaderboardResult.members

        val userInfoEntries = members.map{
            LeaderboardUserEntry(
                rank = it.rank?.toString() ?: placeholderText(),
                userName = it.properties.username,
                avatarURL = it.properties.avatar,
                currentUser = it.currentUser,
            )
        }

        // Unlike the past-winners view, daily return and top-holding percentage are filled here,
        // and startDate stays empty.
        val leaderboardDataEntries = members.map {
            LeaderboardDataEntry(
                competitionPerformance = formatTwr(it.properties.twr),
                dailyPerformance = formatTwr(it.properties.dailyTWR),
                topHoldingSymbol = it.properties.topHolding ?: LeaderboardDisplayUtils.dash,
                topHoldingLink = it.properties.topHoldingLink ?: LeaderboardDisplayUtils.dash,
                topHoldingPercentage = formatPercent(it.properties.topHoldingPercent),
                startDate = "",
            )
        }

        val durationModel = competitionLeaderboardResult.competition.competitionModel.duration
        // Pad the leaderboard with placeholder rows up to its fixed size
        if (leaderboardDataEntries.size < leaderboardSize) {
            val finalUserEntries = userInfoEntries.toMutableList()
            val finalLeaderboardDataEntries = leaderboardDataEntries.toMutableList()

            // A single data placeholder instance is shared by every padded row.
            val dataPlaceholder = LeaderboardDataEntry(
                competitionPerformance = LeaderboardDisplayUtils.dash,
                dailyPerformance = LeaderboardDisplayUtils.dash,
                topHoldingSymbol = "",
                topHoldingLink = LeaderboardDisplayUtils.dash,
                topHoldingPercentage =  LeaderboardDisplayUtils.dash,
                startDate = "",
            )

            val numOfEntries = leaderboardDataEntries.size
            // Status is compared against the literal "upcoming"; any other value gets numbered
            // placeholder ranks.
            val upcomingCompetition =
                competitionLeaderboardResult.competition.competitionStatus == "upcoming"

            // Example: 7 members in a non-upcoming competition give diff 3 and placeholder ranks
            // "8", "9" and "10". In an upcoming competition all three ranks are dashes.
            val diff = leaderboardSize - numOfEntries
            for (i in 1..diff) {
                val rank = if (upcomingCompetition) {
                    LeaderboardDisplayUtils.dash
                } else {
                    (numOfEntries + i).toString()
                }
                val userPlaceholder = LeaderboardUserEntry(rank, LeaderboardDisplayUtils.dash, "", false)
                finalUserEntries.add(userPlaceholder)
                finalLeaderboardDataEntries.add(dataPlaceholder)
            }

            return LeaderboardEntries(
                userEntries = finalUserEntries.toList(),
                dataEntries = finalLeaderboardDataEntries.toList(),
                durationModel,
            )
        }

        return LeaderboardEntries(
            userEntries = userInfoEntries,
            dataEntries = leaderboardDataEntries,
            duration = durationModel,
        )
    }

    override fun isActiveOrUpcoming(membership: UserCompetitionMembership): Boolean {
        return membership.isInActiveCompetition || membership.isInUpcomingCompetition
    }

    override fun toSubscribeAttributes(
        competitionId: String,
        status: LeaderboardDisplayUtils.CompetitionSubscription,
    ) = CompetitionSubscribeAttributes(competitionId, status)

    /**
     * Returns the first entry whose raw startDate equals the argument as an exact string. With no
     * match it returns index 0, and an empty list makes the indexed lookup throw
     * IndexOutOfBoundsException.
     */
    override fun findByStartDate(
        competitionsAttributesList: List<CompetitionAttributes>,
        startDate: String
    ): CompetitionAttributes {

        val index = competitionsAttributesList.indexOfFirst { it.startDate == startDate }
            .takeIf { it >= 0 } ?: 0
        return competitionsAttributesList[index]
    }


    /**
     * A null status is searched as active. With no match the first entry is returned; on a list
     * from groupAttributesByStatus, that is an active competition whenever one exists.
     */
    override fun findByStatus(
        competitionsAttributesList: List<CompetitionAttributes>,
        status: LeaderboardDisplayUtils.CompetitionStatus?
    ): CompetitionAttributes {
        val competitionStatus = status ?: LeaderboardDisplayUtils.CompetitionStatus.active
        val index = competitionsAttributesList.indexOfFirst { it.status == competitionStatus }
            .takeIf { it >= 0 } ?: 0
        return competitionsAttributesList[index]
    }


    /**
     * Uses the same fallback as the other finders: an unknown id yields the first entry rather
     * than an error, unless the list is empty.
     */
    override fun findById(competitionsAttributesList: List<CompetitionAttributes>, id: String): CompetitionAttributes {
        val index = competitionsAttributesList.indexOfFirst { it.competitionId == id }
            .takeIf { it >= 0 } ?: 0
        return competitionsAttributesList[index]
    }

    /**
     * Maps each competition to display attributes, then concatenates three filtered passes so
     * active entries come first, then upcoming, then completed. Each group keeps its input order,
     * and a status outside these three is dropped.
     */
    override fun groupAttributesByStatus(competitions: Competitions): List<CompetitionAttributes> {
        val attributesList = competitions.map { data  ->
            val startDate = LeaderboardDisplayUtils.formatDisplayDate(data.startsAt)
            val endDate = LeaderboardDisplayUtils.formatDisplayDate(data.endsAt)
            val endDateInfo = LeaderboardDisplayUtils.formatEndDateInfo(data.endsAt)

            // startDate keeps the raw startsAt value, which findByStartDate matches against; the
            // display strings are stored separately. A null prize becomes "$0".
            CompetitionAttributes(
                competitionId = data.uuid,
                duration = data.competitionModel.duration,
                status = data.competitionStatus,
                startDate = data.startsAt,
                startDateDisplayString = startDate,
                endDateDisplayString = endDate,
                endDateInfoString = endDateInfo,
                prize = data.prize ?: "$0",
            )
        }
        val active = attributesList.filter { it.status ==  LeaderboardDisplayUtils.CompetitionStatus.active }
        val upcoming = attributesList.filter { it.status ==  LeaderboardDisplayUtils.CompetitionStatus.upcoming }
        val completed = attributesList.filter { it.status ==  LeaderboardDisplayUtils.CompetitionStatus.completed }

        return listOf(active, upcoming, completed).flatten()
    }

    override fun toMappedModels(models: CompetitionModels) : MappedCompetitionModels {
        // Messages are derived from the whole models object and stored alongside it unchanged.
        val qualifyMessages: List<String?> = LeaderboardDisplayUtils.getQualifyMessages(models)
        return MappedCompetitionModels(models = models, qualificationsDisplay = qualifyMessages)
    }

    /**
     * Formats a return value as an arrow, a space and the absolute value with thousands grouping
     * and two decimals. Example: "-1234.567" gives the arrow SymbolUtils returns for -1234.567,
     * then "1,234.57%". Separators follow String.format's default locale.
     */
    fun formatTwr(percentage: String?): String {
        return try {
            percentage?.let {
                val num = it.toDouble()
                // For exact zero, this return leaves formatTwr at once with two leading spaces and
                // no arrow.
                if (num == 0.toDouble()) {
                    return "  0.00%"
                }
                val arrow = SymbolUtils.getUpDownArrow(num)
                val formattedValue = String.format("%,.2f", abs(num))
                "$arrow $formattedValue%"
            }.orElseCompute { placeholderPercent() }
        } catch (e: Exception) {
            LeaderboardDisplayUtils.dash
        }
    }

    /**
     * Treats the input as a fraction, scales it by 100 and drops the sign. Example: "0.1234" gives
     * "12.34%", and "-0.05" gives "5.00%".
     */
    fun formatPercent(percentage: String?): String {
        return try {
            percentage?.let {
                val num = it.toDouble() * 100.0
                val formattedValue = String.format("%,.2f", abs(num))
                "$formattedValue%"
            }.orElseCompute { placeholderText() }
        } catch (e: Exception) {
            LeaderboardDisplayUtils.dash
        }
    }

    companion object {}
}
