/*
 * Connects the poll and earnings-summary UI to DiscussableUseCaseV2 and PollAnalytics. Each public
 * method starts a coroutine in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared. Most of that work runs on Dispatchers.IO. Results reach observers only through the four
 * LiveData streams, which are set with postValue. The streams are typed Any, so observers must
 * cast what they receive. pollResult is shared by vote submission and message updates, so
 * observers see whichever value was posted last.
 */
package org.pelnenex.android.activity.poll.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.model.symbol.SymbolDiscussionsDTO
import org.pelnenex.android.activity.poll.analytics.PollAnalytics
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCaseV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain
import javax.inject.Inject

@HiltViewModel
class DiscussableComponentsViewModel @Inject constructor(
    val discussableUseCaseV2: DiscussableUseCaseV2,
    val pollAnalytics: PollAnalytics
) : ViewModel() {

    /**
     * Holds whatever convertPollResponse returns, exposed read-only through pollComponent.
     */
    private val _pollComponent = MutableLiveData<Any>()
    val pollComponent: LiveData<Any> = _pollComponent

    private val _earningsSummary = MutableLiveData<Any>()
    val earningsSummary: LiveData<Any> = _earningsSummary

    private val _reshareMessage = MutableLiveData<Any>()
    val reshareMessage: LiveData<Any> = _reshareMessage

    /**
     * Written by both submitPollVote and updatePollFromMessage, so one observer handles both kinds
     * of result.
     */
    private val _pollResult = MutableLiveData<Any>()
    val pollResult: LiveData<Any> = _pollResult

    fun getEarningsSummaryComponent(dto: SymbolDiscussionsDTO?) {
        // postValue is required here because this coroutine runs off the main thread. If several
        // values are posted before the main thread runs, observers receive only the latest one.
        viewModelScope.launch(Dispatchers.IO) {
            val symbolPoll = discussableUseCaseV2.loadSymbolDiscussions(dto)
            _earningsSummary.postValue(symbolPoll)
        }
    }

    fun getPollComponent(dto: PollResponse?) {
        viewModelScope.launch(Dispatchers.IO) {
            val pollComp = discussableUseCaseV2.convertPollResponse(dto)
            _pollComponent.postValue(pollComp)
        }
    }

    fun getPollMessageForSymbolReshare(pollDomain: PollDomain) {
        // No dispatcher is given, so this runs on viewModelScope's default dispatcher rather than
        // IO, unlike the loaders above.
        viewModelScope.launch {
            val reMsg = discussableUseCaseV2.replacePollDomain(pollDomain)
            _reshareMessage.postValue(reMsg)
        }
    }

    fun setEarningsSummeryExpandedState(expanded: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            discussableUseCaseV2.setEarningsSummaryExpanded(expanded)
        }
    }

    fun setPollExpandedState(collapsed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            discussableUseCaseV2.setPollExpanded(collapsed)
        }
    }

    fun submitPollVote(pollId: Int, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val newResult = discussableUseCaseV2.submitVote(pollId, index)
            _pollResult.postValue(newResult)
        }
    }

    fun trackDiscussionCommentClicked(pollDomain: PollDomain, symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            pollAnalytics.trackDiscussionCommentClicked(pollDomain, symbol)
        }
    }

    fun trackDiscussionState(expanded: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            pollAnalytics.trackDiscussionState(expanded)
        }
    }

    fun trackPollVoted(
        pollDomain: PollDomain,
        symbol: String,
        location: SymbolFeedAnalyticsLocation
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Finds the first choice whose selected flag is exactly true, so null counts as
            // unselected. For choices [false, true, false] the index is 1. If nothing is selected,
            // -1 is reported as the selection.
            val index = pollDomain.choices.indexOfFirst { it.selected == true }
            pollAnalytics.trackVoteOnPoll(
                pollId = pollDomain.id.toString(),
                author = pollDomain.userId.toString(),
                selection = index,
                symbol = symbol,
                question = pollDomain.question,
                timeRemaining = pollDomain.timeRemainingForAnalytics,
                location = location
            )
        }
    }

    fun updatePollFromMessage(old: SymbolPollDomain?, updatedPollDomain: PollDomain) {
        // Like getPollMessageForSymbolReshare, this runs on viewModelScope's default dispatcher.
        viewModelScope.launch {
            val newMessage = discussableUseCaseV2.replaceSymbolPoll(old, updatedPollDomain)
            _pollResult.postValue(newMessage)
        }
    }

}
