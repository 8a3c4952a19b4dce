/*
 * Loads the explore screen's top discussions from one of two sources and maps them into one list
 * of TopDiscussionDomain items. When the poll API is enabled and the experience is US, it reads
 * the latest polls. Otherwise it reads the featured messages for the current experience's region.
 * Each item gets cleaned text, upper-cased symbols and compact like and comment counts. All work
 * runs inside networkStateHandler.doGetData, and a null repository response becomes
 * UIState.ServerError.
 */
package org.pelnenex.android.activity.explore.toppost.usecase

import java.util.Locale

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.toppost.domain.TopDiscussionDomain
import org.pelnenex.android.activity.explore.toppost.domain.TopDiscussionDomains
import org.pelnenex.android.activity.explore.toppost.domain.TopDiscussionState
import org.pelnenex.android.activity.explore.toppost.dto.FeaturedMessagesResponse
import org.pelnenex.android.activity.explore.toppost.repository.FeaturedMessagesRepository
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.poll.dtos.PollsIndexResponse
import org.pelnenex.android.activity.poll.repository.PollRepository
import org.pelnenex.android.activity.symbol.feed.model.toApiValue

class TopDiscussionUseCaseImpl @Inject constructor(
    private val featuredMessagesRepository: FeaturedMessagesRepository,
    private val pollRepository: PollRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val localManager: LocaleManagerUtils
) : TopDiscussionUseCase {
    /**
     * The lambda returns a Success state when the chosen repository call gives a non-null
     * response, and UIState.ServerError when it gives null.
     */
    override suspend fun fetchTopDiscussions(): UIState {
        return networkStateHandler.doGetData(
            func = {
                // Polls replace featured messages only for the US experience
                val state = if (featuredMessagesRepository.isPollApiEnabled() && localManager.getExperience() == Experience.US) {
                    // Fixed query: at most ten polls of every visibility, newest first.
                    pollRepository.getPollsIndex(
                        visibility = "all",
                        sort = "latest",
                        limit = 10
                    )?.let { TopDiscussionState.Success(transformPollsToDomain(it)) }
                } else {
                    // The region sent is the value of the same experience that the branch test
                    // reads.
                    featuredMessagesRepository.getFeaturedMessages(
                        regions = localManager.getExperience().value
                    )?.let { TopDiscussionState.Success(transformToDomain(it)) }
                }

                state ?: UIState.ServerError()
            }
        )
    }

    private suspend fun transformPollsToDomain(response: PollsIndexResponse): TopDiscussionDomains {
        // A null polls list gives an empty result.
        val polls = response.polls.orEmpty()
        // The index is taken from the raw list before null polls and polls without a message are
        // dropped, so positions can skip numbers. For example, if the poll at index 1 is null, the
        // remaining items get positions 1 and 3.
        val messages = polls.mapIndexedNotNull { index, poll ->
            poll?.toTopDiscussionDomain(index)
        }
        return TopDiscussionDomains(messages = messages)
    }

    /**
     * Returns null when the poll has no discussion message, which drops the poll from the list.
     */
    private suspend fun PollResponse.toTopDiscussionDomain(position: Int): TopDiscussionDomain? {
        val message = discussion?.discussionMessage ?: return null
        val media = message.entities?.media?.firstOrNull()
        // toUpperSymbol gives an empty string when the first symbol is missing or blank.
        val highlightedSymbol = message.symbols?.firstOrNull()?.symbol.toUpperSymbol()
        val likeCount = message.likes?.total ?: 0
        // Prefers the discussion's own comment count, then the message's reply count, then 0.
        val commentCount = discussion.commentsCount ?: message.conversation?.replies ?: 0
        // A non-blank poll question is shown in place of the message body.
        val contentSource = question?.takeIf { it.isNotBlank() } ?: message.body.orEmpty()

        return TopDiscussionDomain(
            id = message.id,
            username = message.user?.username.orEmpty(),
            avatarUrl = message.user?.avatarUrlSsl ?: message.user?.avatarUrl.orEmpty(),
            postContent = contentSource.cleanText(),
            highlightedSymbol = highlightedSymbol,
            formattedLikeCount = likeCount.formatCount(),
            formattedCommentCount = commentCount.formatCount(),
            position = position + 1,
            mediaUrl = media?.url,
            mediaType = media?.type?.toApiValue(),
            hasMedia = media != null
        )
    }

    companion object {
        /**
         * Both patterns are compiled once and shared by every cleanText call. whitespaceRegex
         * matches runs of three or more whitespace characters, so a run of exactly two is left as
         * it is.
         */
        private val whitespaceRegex = Regex("\\s{3,}")
        private val newlinesRegex = Regex("\\n+")
    }

    private suspend fun transformToDomain(response: FeaturedMessagesResponse): TopDiscussionDomains {
        return TopDiscussionDomains(
            messages = response.featuredMessages?.mapNotNull {
                var discussionDomain: TopDiscussionDomain? = null
                if (it.message != null) {
                    val mediaList = it.message.entities?.media
                    val mediaFile = mediaList?.firstOrNull()
                    val user = it.message.user
                    discussionDomain = TopDiscussionDomain(
                        id = it.message.id,
                        username = user?.username.orEmpty(),
                        avatarUrl = user?.avatarUrlSsl ?: user?.avatarUrl.orEmpty(),
                        postContent = it.message.body.orEmpty().cleanText(),
                        highlightedSymbol = it.highlightedSymbol.orEmpty(),
                        formattedLikeCount = (it.message.likes?.total ?: 0).formatCount(),
                        formattedCommentCount = (it.message.conversation?.replies ?: 0).formatCount(),
                        position = it.position ?: 0,
                        mediaUrl = mediaFile?.url,
                        mediaType = mediaFile?.type?.toApiValue(),
                        hasMedia = mediaFile != null
                    )
                }
                discussionDomain
            }
                ?.sortedBy {
                    it.position
                }
                .orEmpty()
        )
    }

    /**
     * Locale.US keeps the decimal separator a dot on every device. For example, 999 gives "999",
     * 2000 gives "2k", and 1530 gives "1.5k".
     */
    private suspend fun Int.formatCount(): String {
        return when {
            this < 1000 -> this.toString()
            // Exact thousands skip the decimal, so 1000 gives "1k" rather than "1.0k".
            this % 1000 == 0 -> "${this / 1000}k"
            else -> String.format(Locale.US, "%.1fk", this / 1000.0)
        }
    }

    /**
     * Order matters: "\r" goes first so a CRLF becomes a single break, and "&amp;" is decoded
     * after the other entities so "&amp;quot;" ends as "&quot;", not a quote. Newlines turn into
     * two spaces, then runs of three or more whitespace shrink to two. For example, "a \n b"
     * becomes "a    b" and then "a  b".
     */
    private fun String.cleanText(): String {
        return replace("\r", "")
            .replace("&#39;", "'")
            .replace("&quot;", "\"")
            .replace("&amp;", "&")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace(newlinesRegex, "  ")
            .replace(whitespaceRegex, "  ")
            .trim()
    }

    /**
     * Uppercasing with Locale.US means the device's locale can't change how letters are cased.
     */
    private fun String?.toUpperSymbol(): String = this?.takeIf { it.isNotBlank() }?.uppercase(Locale.US).orEmpty()
}
