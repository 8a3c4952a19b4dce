/*
 * Turns a poll API response into a display-ready PollDomain, and turns a PollDomain back into a
 * Message through the stream message mapper. transformDTOtoDomain works out the winning index, an
 * icon and colours for each choice based on the theme, and the voted/active state. It also builds
 * the formatted counts, two time-left strings and an optional discussion sub-domain. The private
 * helpers format counts, map error codes to string resources, and measure the time until expiry
 * against the current clock. No state is kept between calls, so results depend only on the
 * arguments, the theme and the current time.
 */
package org.pelnenex.android.activity.poll.mapper

import javax.inject.Inject
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

import org.pelnenex.android.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.StreamMessageMapper
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.poll.adapter.PollOptionsAdapter
import org.pelnenex.android.activity.poll.domian.ChoiceDrawable
import org.pelnenex.android.activity.poll.domian.DiscussionDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.dtos.Association
import org.pelnenex.android.activity.poll.dtos.Discussion
import org.pelnenex.android.activity.poll.dtos.ErrorCodes
import org.pelnenex.android.activity.poll.dtos.PollError
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.poll.dtos.PollStatus
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.DraweeSpanUtility
import org.pelnenex.android.activity.util.extensions.orElseCompute

import timber.log.Timber

class PollMapperImpl @Inject constructor(
    private val generalUtils: GeneralUtilsV2,
    private val streamMessageMapper: StreamMessageMapper,
    private val messageUtils: MessageUtilsV2,
    private val themeManager: ThemeManager,
    private val symbolUtils: SymbolUtilsV2,
    private val draweeSpanUtility: DraweeSpanUtility,
) : PollMapper {

    companion object {}

    /**
     * Passes the stored discussion message together with the whole poll to the stream mapper, so
     * the resulting Message carries the poll; without a stored messageDTOV2 the result is null.
     */
    override suspend fun transformDomainToDto(pollDomain: PollDomain): Message? =
        pollDomain.messageDTOV2?.let {
            streamMessageMapper.mapMessageDTOV2ToMessage(
                messageDTOV2 = it,
                pollDomain = pollDomain
            )
        } orElseCompute {
            null
        }


    override fun transformDTOtoDomain(
        pollResponseDTO: PollResponse?,
        errors: List<PollError>?,
        messageMetaDataDomain: MessageMetaDataDomain?,
        isAnchorMessage: Boolean,
        messageDomainFF: MessageDomainFF?
    ): PollDomain? {

        // A missing response yields no domain at all rather than a partly filled one.
        if (pollResponseDTO == null) return null

        // winningChoice is 1-based, so it is shifted to a list index, e.g. 2 becomes 1; when it is
        // missing, -1 matches no index and every choice is drawn as a loser.
        val winningIndex = pollResponseDTO.winningChoice?.minus(1) ?: -1
        val choices = pollResponseDTO.choices.orEmpty()

        val choiceDrawable: MutableList<ChoiceDrawable> = choices.mapIndexed { index, choice ->
            val isWinner = winningIndex == index
            // A missing percent counts as 0, so that choice never gets the almost-done icon.
            val choicePercent = choice.percent ?: 0

            ChoiceDrawable(
                when {
                    // Branch order matters because the winner check must come before the plain
                    // winner case; e.g. a winner at 98 gets the almost-done winning icon, a loser
                    // at 97 gets the almost-done loser icon, and a loser at 96 gets the plain
                    // loser icon.
                    isWinner && choicePercent >= 97 -> R.drawable.ic_poll_winning_almost_done_vector
                    isWinner -> R.drawable.ic_poll_winning_vector
                    !isWinner && choicePercent >= 97 -> R.drawable.ic_poll_loser_almost_done_vector
                    else -> R.drawable.ic_poll_loser_vector
                },
                if (themeManager.isSystemDarkMode()) R.color.white_90 else R.color.grey_d5,
                isWinner,
                if (themeManager.isSystemDarkMode()) R.color.white_20 else R.color.grey_ffebebeb
            )
        }.toMutableList()

        // Null choices or no choice with selected == true give false.
        val hasVoted = pollResponseDTO.choices?.any { it.selected == true } == true
        val isExpired = pollResponseDTO.status == PollStatus.EXPIRED
        // A poll counts as active only when the user has not voted and the status is not EXPIRED,
        // so a null or INACTIVE status with no vote still shows unvoted options; this flag picks
        // both the view type and the header icon.
        val isActiver = !hasVoted && pollResponseDTO.status != PollStatus.EXPIRED

        val pollOptionType = if (isActiver) {
            PollOptionsAdapter.PollOptionViewType.UNVOTED
        } else {
            PollOptionsAdapter.PollOptionViewType.VOTED
        }

        val iconResId = if (isActiver) {
            R.drawable.ic_poll
        } else {
            R.drawable.ic_check_green
        }

        val username: String? = pollResponseDTO.discussion?.discussionMessage?.user?.username
        val messageId: Long? = pollResponseDTO.discussion?.discussionMessage?.id
        // A description is kept only for the anchor message when the feature flag is on, and a
        // blank description becomes null.
        val isConvActive = messageDomainFF?.isDescriptionForPollEnabledInConversation == true

        // A blank expiry is treated as absent, so timeLeft becomes "0" instead of the "0s" the
        // formatter returns for a poll that has already ended.
        val expiresAt = pollResponseDTO.expiresAt?.takeIf { it.isNotBlank() }
        val description = if (isAnchorMessage && isConvActive) {
            pollResponseDTO.description?.takeIf { it.isNotBlank() }
        } else {
            null
        }

        return PollDomain(
            id = pollResponseDTO.id ?: 0,
            userId = pollResponseDTO.userId ?: 0,
            messageId = pollResponseDTO.messageId,
            status = pollResponseDTO.status ?: PollStatus.INACTIVE,
            question = pollResponseDTO.question.orEmpty(),
            description = description,
            totalVotes = pollResponseDTO.totalVotes ?: 0,
            voteCountRes = if ((pollResponseDTO.totalVotes ?: 0) == 1) R.string.poll_vote else R.string.poll_votes,
            formattedVoteCount = formatCount((pollResponseDTO.totalVotes ?: 0)),
            timeLeft = expiresAt?.let { formatTimeLeftShort(it) } ?: "0",
            timeRemainingForAnalytics = formatTimeLeftClock(expiresAt),
            choices = choices,
            hasVoted = choices.any { it.selected == true },
            hasExpired = isExpired,
            association = pollResponseDTO.associations?.firstOrNull() ?: Association(),
            winningIndex = winningIndex,
            errorStringRes = errors?.firstOrNull()?.code?.let { getErrorMessageResId(it) }
                ?: -1,
            choiceDrawables = choiceDrawable,
            itemViewType = pollOptionType,
            borderDrawable = iconResId,
            discussionDomain = buildDiscussionDomain(
                pollResponseDTO,
                pollOptionType == PollOptionsAdapter.PollOptionViewType.VOTED
            ),
            // string resource id
            titleResId = R.string.poll_expired,
            link = messageId?.let { messageUtils.buildMessageUrl(username, it) }
                .orElseCompute { null },
            messageDTOV2 = pollResponseDTO.discussion?.discussionMessage,
            messageMetaDataDomain = messageMetaDataDomain,
            endedTime = if (pollResponseDTO.status == PollStatus.EXPIRED) {
                // endedTime is set only for expired polls with a non-empty expiry, and symbolUtils
                // formats it as a created-at style time.
                pollResponseDTO.expiresAt
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { symbolUtils.formatCreatedAt(it) }
            } else {
                null
            },
            streamMessageWithActionParam =
                draweeSpanUtility.createMessageWithActions(
                    pollResponseDTO.discussion?.discussionMessage?.tokenizedBody,
                    null,
                    isLogosOnCashtagsInStreamsEnabled = messageDomainFF?.isLogosOnCashtagsInStreamsEnabled == true
                )
        )
    }

    /**
     * The flag passed in is true whenever the view type is VOTED, which includes expired polls the
     * user never voted on, and it only chooses which comment icon is used.
     */
    private fun buildDiscussionDomain(
        pollResponseDTO: PollResponse,
        hasVoted: Boolean
    ): DiscussionDomain? {

        // A poll without a discussion has no discussion domain.
        val discussion: Discussion = pollResponseDTO.discussion ?: return null

        // A missing comment count is shown as "0".
        val comments: Int = discussion.commentsCount ?: 0
        // No domain is built when the discussion has no message
        return discussion.discussionMessage?.let { discussionMessage ->
            DiscussionDomain(
                commentCount = formatCount(voteOrCommentCount = comments),
                discussionMessageId = discussionMessage.id.toString(),
                discussionID = discussion.id ?: "",
                discussionBorder = if (hasVoted) R.drawable.ic_comment_black_22px else R.drawable.ic_comment_16_svg,
            )
        }
    }

    /**
     * Counts below 1000 are printed as they are, including negatives, and exact thousands drop the
     * decimal, e.g. 2000 becomes "2k". Other values use one decimal in the default locale, so 1234
     * becomes "1.2k", 1999 rounds to "2.0k", and some locales use a comma as the separator.
     */
    private fun formatCount(voteOrCommentCount: Int): String {
        if (voteOrCommentCount < 1000) {
            return voteOrCommentCount.toString()
        }
        if (voteOrCommentCount % 1000 == 0) {
            return "${voteOrCommentCount / 1000}k"
        }
        return String.format(Locale.getDefault(), "%.1fk", voteOrCommentCount / 1000.0)
    }

    /**
     * Only the first error is mapped; POLL_NOT_ACTIVE and VOTED_ALREADY get specific messages and
     * every other code gets the generic one.
     */
    private fun getErrorMessageResId(errorCodes: ErrorCodes): Int {
        return when (errorCodes) {
            ErrorCodes.POLL_NOT_ACTIVE -> R.string.poll_expired_error
            ErrorCodes.VOTED_ALREADY -> R.string.poll_vote_error
            else -> R.string.error_something_wrong
        }
    }


    /**
     * Shows only the largest non-zero unit, truncated, of the time until an ISO zoned expiry, e.g.
     * 90000 s gives "1d", 5400 s gives "1h" and 59 s gives "59s". A parse failure is logged and
     * returns "0s".
     */
    private fun formatTimeLeftShort(expiresAt: String): String {
        return try {
            val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
            val endInstant = ZonedDateTime.parse(expiresAt, formatter)
            val nowInstant = ZonedDateTime.now()
            val seconds = ChronoUnit.SECONDS.between(nowInstant, endInstant)
            // An expiry at or before now gives "0s" before any unit split.
            if (seconds <= 0) return "0s"

            // Each unit takes the remainder left by the larger unit, so 3661 s splits into 1 h, 1
            // m and 1 s.
            val days = seconds / 86400
            val hours = (seconds % 86400) / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60

            when {
                days > 0 -> "${days}d"
                hours > 0 -> "${hours}h"
                minutes > 0 -> "${minutes}m"
                else -> "${remainingSeconds}s"
            }
        } catch (e: Exception) {
            Timber.tag("PollMapper").e(e)
            generalUtils.logException(e)
            "0s"
        }
    }

    /**
     * Produces days:HH:MM:SS for analytics, with days not padded, e.g. 1 day 2 h 3 m 4 s gives
     * "1:02:03:04". A null, empty or past expiry gives "00:00:00:00", while an expiry exactly at
     * now is not negative and gives "0:00:00:00".
     */
    private fun formatTimeLeftClock(expiresAt: String?): String {
        try {
            if (expiresAt.isNullOrEmpty()) {
                return "00:00:00:00"
            }

            // The expiry is read as an ISO instant here, whereas formatTimeLeftShort parses it as
            // a zoned date-time.
            val endTime = Instant.from(
                DateTimeFormatter.ISO_INSTANT.parse(expiresAt)
            )
            val now = Instant.now()

            val duration = Duration.between(now, endTime)
            if (duration.isNegative) return "00:00:00:00"

            // Total hours and minutes are reduced modulo 24 and 60, so each field holds only what
            // is left after the larger units.
            val days = duration.toDays()
            val hours = duration.toHours() % 24
            val minutes = duration.toMinutes() % 60
            val seconds = duration.seconds % 60

            return String.format(
                Locale.getDefault(),
                "%d:%02d:%02d:%02d",
                days,
                hours,
                minutes,
                seconds
            )
        } catch (e: Exception) {
            // Any parse or format failure is logged to Timber and to generalUtils, and the method
            // then returns the zero string instead of throwing.
            Timber.tag("PollMapper").e(e)
            generalUtils.logException(e)
            return "00:00:00:00"
        }
    }

}
