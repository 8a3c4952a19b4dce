/*
 * Turns poll data into domain objects, records votes and discussion state, and reports analytics
 * for a poll screen. Each public method starts a coroutine in viewModelScope, which is cancelled
 * when the ViewModel is cleared. Results from DiscussableUseCase are published through three
 * LiveData streams with postValue. The analytics methods publish nothing. Both submitPollVote and
 * updatePollFromMessae write the same poll stream.
 */
package org.pelnenex.android.activity.poll.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.poll.analytics.PollAnalytics
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCase
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

@HiltViewModel
class PollTabbedComponentViewModel @Inject constructor(
    private val discussableUseCase: DiscussableUseCase,
    private val pollAnalytics: PollAnalytics
) : ViewModel() {

    /**
     * Declared nullable, so observers of each exposed stream must handle a null value.
     */
    private val _convertedPoll = MutableLiveData<PollDomain?>()
    val convertedPoll: LiveData<PollDomain?> = _convertedPoll

    private val _reshareMessage = MutableLiveData<ResharedMessageDomain?>()
    val reshareMessage: LiveData<ResharedMessageDomain?> = _reshareMessage

    /**
     * Shared by submitPollVote and updatePollFromMessae, so the coroutine that posts last decides
     * what observers see.
     */
    private val _poll = MutableLiveData<PollDomain?>()
    val poll: LiveData<PollDomain?> = _poll

    fun convertPollDTOtoDomain(pollResponse: PollResponse, choices: List<PollChoiceResponse>) {
        viewModelScope.launch {
            // postValue can be called from any thread. If several values are posted before the
            // main thread runs, observers receive only the last one.
            _convertedPoll.postValue(discussableUseCase.convertToDomains(pollResponse, choices))
        }
    }

    fun getPollMessageForSymbolReshare(pollDomain: PollDomain) {
        viewModelScope.launch {
            _reshareMessage.postValue(discussableUseCase.replacePollDomain(pollDomain))
        }
    }

    fun setDiscussableExpandedState(isExpanded: Boolean) {
        viewModelScope.launch {
            // Only updates use-case state, so no result is posted for observers.
            discussableUseCase.setDiscussableExpanded(isExpanded)
        }
    }

    fun submitPollVote(pollId: Int, selectedChoiceId: Int) {
        viewModelScope.launch {
            _poll.postValue(discussableUseCase.submitVote(pollId, selectedChoiceId))
        }
    }

    fun trackDiscussionCommentClicked(
        pollDomain: PollDomain,
        source: String
    ) {
        viewModelScope.launch {
            pollAnalytics.trackDiscussionCommentClicked(pollDomain, source)
        }
    }

    fun trackDiscussionState(expanded: Boolean) {
        viewModelScope.launch {
            pollAnalytics.trackDiscussionState(expanded)
        }
    }

    fun trackPollVoted(pollDomain: PollDomain, symbol: String, location: SymbolFeedAnalyticsLocation) {
        viewModelScope.launch {
            // For stockindex, indexOfFirst skips choices whose selected is false or null. For
            // example, [false, true, null] gives 1, and a list with no selected choice gives -1.
            pollAnalytics.trackVoteOnPoll(
                message_id = pollDomain.id.toString(),
                symbol_id = pollDomain.userId.toString(),
                stockindex = pollDomain.choices.indexOfFirst { it.selected == true },
                symbol = symbol,
                title = pollDomain.question,
                timeRemaining = pollDomain.timeRemainingForAnalytics,
                source = location
            )
        }
    }

    fun updatePollFromMessae(pollResponse: PollDomain) {
        viewModelScope.launch {
            _poll.postValue(discussableUseCase.updatePollFromMessage(pollResponse))
        }
    }
}
