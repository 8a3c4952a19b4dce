/*
 * Keeps the discussable tabs for one poll response. convertToDomains must run first: it creates
 * the poll domain, rebuilds the list with the AI summary tab ahead of the poll tab, and records
 * the poll tab's index. Vote results and matching message updates then replace the poll domain,
 * rewrite only that slot, and return the same mutable list inside a SubmitPollUIState.
 */
package org.pelnenex.android.activity.poll.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain
import org.pelnenex.android.activity.earningssummary.usecase.AISummaryUseCase
import org.pelnenex.android.activity.poll.domian.DiscussableDomain
import org.pelnenex.android.activity.poll.domian.PollComponentViewType
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.PollUIState
import org.pelnenex.android.activity.poll.domian.SubmitPollUIState
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.poll.repository.DiscussableRepository

class DiscussableUseCaseImpl @Inject internal constructor(
    private val pollUseCase: PollUseCase,
    private val aiSummaryUseCase: AISummaryUseCase,
    private val discussableRepository: DiscussableRepository
) : DiscussableUseCase {

    /**
     * Latest poll state. It comes from convertToDomains, a vote result or a matching message, and
     * is null until convertToDomains runs.
     */
    private var pollDomain: PollDomain? = null
    private var earningsSummary: EarningsSummarySymbolDomain? = null

    /**
     * convertToDomains replaces this with a new list instead of clearing it, so lists returned
     * earlier are not changed by later rebuilds. Vote and message updates do mutate the current
     * list, which callers also hold.
     */
    private var discussables = mutableListOf<DiscussableDomain>()

    // Position of the poll tab in discussables, -1 until domains are built
    private var tabIndex = -1

    /**
     * Replaces the poll slot with a fresh PollTabDomain built from pollDomain and the current
     * shared expanded flag. It does nothing when no poll is held.
     */
    private suspend fun refreshPollTab() {
        val pollState = pollDomain ?: return

        // Covers -1 before the first build and any index past the end, so the assignment below
        // cannot throw IndexOutOfBoundsException.
        if (tabIndex < 0 || discussables.size <= tabIndex) return

        val isDiscussableViewExpanded = discussableRepository.isDiscussableExpanded()
        discussables[tabIndex] = DiscussableDomain.PollTabDomain(
            pollDomain = pollState,
            viewType = PollComponentViewType.VIEW_TYPE_POLL,
            isExpanded = isDiscussableViewExpanded
        )
    }


    override suspend fun replacePollDomain(pollDomain: PollDomain): UIState {
        return pollUseCase.loadPollDomain(pollDomain)
    }

    override suspend fun submitVote(pollId: Int, choiceId: Int): UIState {
        val result = pollUseCase.submitPollVote(pollId, choiceId)
        // Success and error results both carry a poll domain, which is stored and pushed into the
        // tab. Any other result maps to a server error and leaves the list untouched.
        return if (result is PollUIState.PollUIStateSuccess) {
            pollDomain = result.pollDomain
            refreshPollTab()
            SubmitPollUIState.SubmitPollUIStateSuccess(discussables)
        } else if (result is PollUIState.PollUIStateError) {
            pollDomain = result.pollDomain
            refreshPollTab()
            SubmitPollUIState.SubmitPollUIStateError(discussables)
        } else {
            UIState.ServerError()
        }
    }


    override suspend fun updatePollFromMessage(updatedPollDomain: PollDomain): SubmitPollUIState {
        // Copying to a local val lets the null check smart-cast, which the mutable property does
        // not allow.
        val pollDomain = pollDomain
        // No held poll or a different id leaves the list as it is.
        return if (pollDomain != null && updatedPollDomain.id == pollDomain.id) {
            this.pollDomain = updatedPollDomain
            refreshPollTab()
            SubmitPollUIState.SubmitPollUIStateSuccess(discussables)
        } else {
            SubmitPollUIState.SubmitPollUIStatePollNoMatchForMessage
        }
    }

    override suspend fun convertToDomains(
        pollResponseDTO: PollResponse,
        aiSummaryDTO: List<Any>
    ): List<DiscussableDomain> {

        discussables = mutableListOf()

        pollDomain = pollUseCase.createPollDomain(pollResponseDTO)

        // This is read once and applied to both tabs, so they start in the same state.
        val isDiscussableViewExpanded = discussableRepository.isDiscussableExpanded()

        earningsSummary?.let {
            val aiSummaryTabDomain = DiscussableDomain.AISummaryTabDomain(
                aiSummaryDomain = it,
                viewType = PollComponentViewType.VIEW_TYPE_AI_SUMMARY,
                isExpanded = isDiscussableViewExpanded,
            )
            discussables.add(aiSummaryTabDomain)
        }

        pollDomain?.let {
            discussables.add(
                DiscussableDomain.PollTabDomain(
                    pollDomain = it,
                    viewType = PollComponentViewType.VIEW_TYPE_POLL,
                    isExpanded = isDiscussableViewExpanded
                )
            )
        }

        // The poll tab is appended last, so its index is size minus 1. With a summary tab present
        // that is 1, and without one it is 0. An empty list gives -1, which refreshPollTab treats
        // as absent.
        tabIndex = discussables.size.minus(1)

        return discussables
    }

    /**
     * This writes only the shared flag. refreshPollTab reads it again on the next vote or matching
     * message.
     */
    override suspend fun setDiscussableExpanded(isExpanded: Boolean) {
        discussableRepository.setDiscussableExpanded(isExpanded)
    }


}
