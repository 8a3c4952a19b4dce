/*
 * Builds the UI states for a symbol page's poll and earnings summary, pairing each poll or summary
 * with its saved expanded flag from DiscussableRepository. Poll work goes through PollUseCase and
 * summaries through AISummaryUseCase, while DisplaySettingsRepository decides whether either
 * section is shown at all. The expanded flags are read each time a state is built, so calls to
 * setPollExpanded or setEarningsSummaryExpanded affect the states built after them.
 */
package org.pelnenex.android.activity.poll.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningssummary.usecase.AISummaryUseCase
import org.pelnenex.android.activity.model.symbol.SymbolDiscussionsDTO
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.PollUIState
import org.pelnenex.android.activity.poll.domian.SubmitPollUIStateV2
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.poll.repository.DiscussableRepository
import org.pelnenex.android.activity.symbol.feed.model.SymbolEarningsSummaryDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute

class DiscussableUseCaseV2Impl @Inject internal constructor(
    private val pollUseCase: PollUseCase,
    private val aiSummaryUseCase: AISummaryUseCase,
    private val discussableRepository: DiscussableRepository,
    private val displaySettingsRepository: DisplaySettingsRepository
) : DiscussableUseCaseV2 {

    override suspend fun submitVote(pollId: Int, choiceId: Int): UIState {
        val response = pollUseCase.submitPollVote(pollId, choiceId)

        // Only the two PollUIState subtypes returned by submitPollVote are wrapped with the
        // current poll expansion flag. Any other UIState becomes a new ServerError, so the details
        // of that state are not passed on.
        return when (response) {
            is PollUIState.PollUIStateSuccess -> {
                val pollDomain = response.pollDomain
                val isPollExpanded = discussableRepository.isPollExpanded()
                SubmitPollUIStateV2.SubmitPollUIStateSuccess(
                    SymbolPollDomain(
                        pollDomain = pollDomain,
                        isExpanded = isPollExpanded
                    )
                )
            }
            is PollUIState.PollUIStateError -> {
                // The error branch also carries the poll domain held by the error response,
                // wrapped in the same way as on success.
                val pollDomain = response.pollDomain
                val isPollExpanded = discussableRepository.isPollExpanded()
                SubmitPollUIStateV2.SubmitPollUIStateError(
                    SymbolPollDomain(
                        pollDomain = pollDomain,
                        isExpanded = isPollExpanded
                    )
                )
            }
            else -> {
                UIState.ServerError()
            }
        }
    }

    override suspend fun setPollExpanded(isExpanded: Boolean) {
        discussableRepository.setPollExpanded(isExpanded)
    }

    override suspend fun setEarningsSummaryExpanded(isExpanded: Boolean) {
        discussableRepository.setEarningsSummaryExpanded(isExpanded)
    }

    override suspend fun replacePollDomain(pollDomain: PollDomain): PollUIState {
        return pollUseCase.loadPollDomain(pollDomain)
    }

    override suspend fun replaceSymbolPoll(
        currentSymbolPollDomain: SymbolPollDomain?,
        updatedPollDomain: PollDomain
    ): SubmitPollUIStateV2 {
        // The current poll is replaced only when its poll id equals the updated poll's id. For
        // example, current id 5 with updated id 5 gives a success holding a copy with the new
        // poll. Updated id 7, or a null current value, gives
        // SubmitPollUIStatePollNoMatchForMessage instead.
        return currentSymbolPollDomain
            ?.takeIf { it.pollDomain?.id == updatedPollDomain.id }
            ?.copy(pollDomain = updatedPollDomain)
            ?.let { SubmitPollUIStateV2.SubmitPollUIStateSuccess(it) }
            ?: SubmitPollUIStateV2.SubmitPollUIStatePollNoMatchForMessage
    }

    override suspend fun loadSymbolDiscussions(
        symbolDiscussions: SymbolDiscussionsDTO?
    ): UIState {
        // When earnings are hidden on symbol pages, the input is ignored and GenericUIState is
        // returned without calling the summarizer.
        return if (!displaySettingsRepository.getShowEarningsOnSymbolPages()) {
            UIState.GenericUIState
        } else {
            // A null input skips summarize. A null input or a null summary leaves the chain at
            // null for the orElseCompute fallbacks. Only a non-null summary reads the expanded
            // flag.
            symbolDiscussions
                ?.let { aiSummaryUseCase.summarize(it) }
                ?.let { summary ->
                    val isEarningsSummaryExpanded = discussableRepository.isEarningsSummaryExpanded()
                    UIState.Success(
                        SymbolEarningsSummaryDomain(
                            earningsSummarySymbolDomain = summary,
                            isExpanded = isEarningsSummaryExpanded
                        )
                    )
                }
                .orElseCompute {
                    UIState.Error(Throwable("Earnings Summery Not Available"))
                }
                .orElseCompute {
                    UIState.Error(Throwable("Earnings Summery Not Available"))
                }
        }
    }

    override suspend fun convertPollResponse(pollResponse: PollResponse?): UIState {
        // When polls are hidden on symbol pages, GenericUIState is returned without building a
        // poll domain. Otherwise a null result from createPollDomain goes to the fallback without
        // reading the expanded flag.
        return if (!displaySettingsRepository.getShowPollsOnSymbolPages()) {
            UIState.GenericUIState
        } else {
            pollUseCase.createPollDomain(pollResponse)
                ?.let { pollDomain ->
                    val isPollExpanded = discussableRepository.isPollExpanded()
                    UIState.Success(
                        SymbolPollDomain(
                            pollDomain = pollDomain,
                            isExpanded = isPollExpanded
                        )
                    )
                }.orElseCompute {
                    UIState.Error(Throwable("Poll Not Available"))
                }
        }
    }
}
