/*
 * Serves a message stream screen by handing each user action on a message to
 * StreamMessageActionUseCase and sending analytics events. Each action method launches a coroutine
 * on Dispatchers.IO, takes the use case's result and posts it to one of several LiveData holders
 * that the screen observes. Likes go to likeLiveData, poll and event updates to messageUpdate, and
 * menu items, media and votes to their own holders. Follow, unfollow, delete, report, block and
 * mute results share userActionLiveData, and announcement dismissal has its own holder. Before
 * launching, some methods also record which row and message the action concerns in position and
 * message, so an observer can match a posted result to that row.
 */
package org.pelnenex.android.activity.base.stream.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageMenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.custombadges.CustomBadgeAnalytics
import org.pelnenex.android.activity.custombadges.CustomBadgeLocation
import org.pelnenex.android.activity.poll.analytics.PollAnalytics
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalytics
import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalyticsEvents
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsContext
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalyticsContext
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.model.AnnouncementDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.ShareMessageLinkDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain
import org.pelnenex.android.activity.symbol.feed.usecase.StreamMessageActionUseCase

/**
 * Injected by Hilt with one use case and several analytics trackers. Work is launched in
 * viewModelScope, so any coroutine still pending is cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class BaseStreamViewModel @Inject constructor(
    private val streamMessageActionUseCase: StreamMessageActionUseCase,
    private val streamMessageActionAnalytics: StreamMessageActionAnalytics,
    private val userActionAnalytics: UserActionAnalytics,
    private val quickPredictAnalytics: QuickPricePredictionPredictionAnalytics,
    private val subscriptionsMarketingPageAnalytics: SubscriptionsMarketingPageAnalytics,
    private val pollAnalytics: PollAnalytics,
    private val priceSincePostAnalytics: PriceSincePostAnalytics,
    private val customBadgeAnalytics: CustomBadgeAnalytics,
) : ViewModel() {

    /**
     * Values are posted from IO threads with postValue, which hands them to the main thread. If
     * several values are posted before the main thread runs, observers see only the last one.
     */
    private val _messageMenuOptions = MutableLiveData<List<StreamMessageMenuItem>>()
    val messageMenuOptions get() = _messageMenuOptions

    /**
     * Row index of the most recent like, unlike, follow, unfollow, delete or dismiss call. It is
     * -1 until one of these runs, or when follow or unfollow use their default. Report, block and
     * mute leave it unchanged.
     */
    var position = -1

    /**
     * Message paired with position. deleteMessage and dismissAnnouncement reset it to null, and
     * the other setters store whatever the caller passed.
     */
    var message: MessageDomain? = null

    /**
     * Receives the results of both likeMessage and unLikeMessage, so an observer must use position
     * and message to tell which row changed.
     */
    private val _likeData = MutableLiveData<UIState>()
    val likeLiveData get() = _likeData

    private val _messageUpdate = MutableLiveData<UIState>()
    val messageUpdate get() = _messageUpdate

    /**
     * Shared by follow, unfollow, delete, report, block, mute and message report results.
     */
    private val _userActionData = MutableLiveData<UIState>()
    val userActionLiveData get() = _userActionData

    private val _announcementData = MutableLiveData<UIState>()
    val announcementLiveData get() = _announcementData

    private val _mediaList = MutableLiveData<UIState>()
    val mediaList: LiveData<UIState> get() = _mediaList

    /**
     * voteLiveData is assigned this instance once at construction, not read through a getter.
     */
    private var _voteLiveData = MutableLiveData<UIState>()
    val voteLiveData: LiveData<UIState> = _voteLiveData

    /**
     * Like most tracking methods here, it sends the event on Dispatchers.IO and returns to the
     * caller at once.
     */
    fun trackMessageDropDownMenuClicked(source: StreamMessageSourceAnalyticsProperty) {
        viewModelScope.launch(Dispatchers.IO) {
            streamMessageActionAnalytics.trackStreamSource(source)
        }
    }

    /**
     * Unlike the other trackers, this one runs on the caller's thread without launching a
     * coroutine.
     */
    fun trackPriceSincePostMenuOpened() {
        priceSincePostAnalytics.trackViewMessageDetails(
            PriceSincePostAnalyticsLocation.MESSAGE_MENU,
        )
    }

    fun trackQuickPricePredictionClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            quickPredictAnalytics.trackQuickPredictEvent(
                QuickPricePredictionPredictionAnalyticsEvents.CLICKED_CREATE_YOUR_PREDICTION_PREDICTION,
            )
        }
    }

    /**
     * Passes the user name, symbol and context to trackUserActionFromSymbol without changing them.
     */
    fun trackViewAdvancedSearchResult(userName: String, symbol: String, context: StreamMessageActionAnalyticsContext) {
        viewModelScope.launch(Dispatchers.IO) {
            streamMessageActionAnalytics.trackUserActionFromSymbol(userName, symbol, context)
        }
    }

    fun trackRemoveAdsCTAClicked(
        source: SubscriptionsMarketingAnalyticsContext,
        location: SubscriptionsMarketingAnalyticsLocation,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionsMarketingPageAnalytics.trackRemoveAdsCtaClicked(source, location)
        }
    }

    fun trackFollowUserActionEvent(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
        location: SymbolFeedAnalyticsLocation?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            userActionAnalytics.trackFollowUserActionEvent(source, userName, location)
        }
    }

    fun trackUnfollowUserActionEvent(
        source: UserActionSourceAnalyticsProperty,
        userName: String,
        location: SymbolFeedAnalyticsLocation?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            userActionAnalytics.trackUnfollowUserActionEvent(source, userName, location)
        }
    }

    fun trackMuteUserActionEvent(source: UserActionSourceAnalyticsProperty, userName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            userActionAnalytics.muteUser(source, userName)
        }
    }

    /**
     * blockUser takes four more arguments, and this path always passes null for all of them.
     */
    fun trackBlockUserActionEvent(source: UserActionSourceAnalyticsProperty, userName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            userActionAnalytics.blockUser(source, userName, null, null, null, null)
        }
    }

    fun trackReportUserActionEvent(source: UserActionSourceAnalyticsProperty, userName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            userActionAnalytics.reportUser(source, userName)
        }
    }

    /**
     * Records the event through trackMessageAction. The share and copy-link trackers below take
     * the same arguments but call trackMessageActionOther and trackMessageActionInTopic.
     */
    fun trackLikeMessage(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        isFromForYouFeed: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            streamMessageActionAnalytics.trackMessageAction(source, location, messageMetaData, isFromForYouFeed)
        }
    }

    fun trackShareMessageActionEvent(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        isFromForYouFeed: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            streamMessageActionAnalytics.trackMessageActionOther(source, location, messageMetaData, isFromForYouFeed)
        }
    }

    fun trackCopyLinkToPostActionEvent(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        isFromForYouFeed: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            streamMessageActionAnalytics.trackMessageActionInTopic(source, location, messageMetaData, isFromForYouFeed)
        }
    }

    fun trackCustomBadgeTaglineClicked(location: CustomBadgeLocation, tagline: String) {
        viewModelScope.launch(Dispatchers.IO) {
            customBadgeAnalytics.trackClick(location, tagline)
        }
    }

    /**
     * The selected option is found inside the coroutine. A choice counts only when selected is
     * exactly true, and the first match wins. For example, choices whose flags are false, true,
     * true give index 1, and a poll with no selected choice sends -1.
     */
    fun trackPollVoted(pollDomain: PollDomain, messageId: String?, location: SymbolFeedAnalyticsLocation) {
        viewModelScope.launch(Dispatchers.IO) {
            val optionIndex = pollDomain.choices.indexOfFirst { it.selected == true }
            // The poll and user ids are sent as strings, and a null messageId is sent as an empty
            // string.
            pollAnalytics.trackVoteOnPoll(
                pollDomain.id.toString(),
                pollDomain.userId.toString(),
                optionIndex,
                messageId.orEmpty(),
                pollDomain.question,
                pollDomain.timeRemainingForAnalytics,
                location,
            )
        }
    }

    /**
     * Hands both the message and the poll to the use case and posts the result to messageUpdate,
     * the same holder that updateMessageEvent uses.
     */
    fun updateMessageEventForPoll(messageDomain: MessageDomain, pollDomain: PollDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.updatePoll(messageDomain, pollDomain)
            _messageUpdate.postValue(model)
        }
    }

    fun updateMessageEvent(messageDomain: MessageDomain, eventType: MessageUpdateEventType) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.handleMessageUpdate(messageDomain, eventType)
            _messageUpdate.postValue(model)
        }
    }

    /**
     * The position argument only goes to the use case here. Unlike the action methods, this one
     * does not store it in the position field.
     */
    fun getMessageMenuOptions(position: Int, messageMetaDataDomain: MessageMetaDataDomain, streamType: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.shareMessage(position, messageMetaDataDomain, streamType)
            _messageMenuOptions.postValue(model)
        }
    }

    /**
     * The use case builds the gallery state from the list and the tapped index, and the result is
     * posted to mediaList.
     */
    fun getFullScreenMediaList(streamMediaDomainList: List<StreamMediaDomain>, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.openMediaGallery(streamMediaDomainList, position)
            _mediaList.postValue(model)
        }
    }

    /**
     * Posts the use case's vote result to voteLiveData. Unlike updateMessageEventForPoll, it does
     * not write to messageUpdate.
     */
    fun votePollOnMessage(messageDomain: MessageDomain, pollId: Int, pollChoiceId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.votePoll(messageDomain, pollId, pollChoiceId)
            _voteLiveData.postValue(model)
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns the use case's result directly, which
     * may be null, without touching any LiveData.
     */
    fun getShareMessageLink(messageMetaDataDomain: MessageMetaDataDomain): ShareMessageLinkDomain? {
        return streamMessageActionUseCase.getShareLink(messageMetaDataDomain)
    }

    /**
     * position and message are stored before the coroutine starts, so they are already set when
     * the result reaches userActionLiveData. If a later call overwrites them first, the observer
     * sees the newer values.
     */
    fun unfollowUser(messageMetaDataDomain: MessageMetaDataDomain, position: Int = -1, messageDomain: MessageDomain? = null) {
        this.position = position
        this.message = messageDomain
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.unfollowUser(messageMetaDataDomain, position)
            _userActionData.postValue(model)
        }
    }

    /**
     * Clears message because a deletion is identified by position alone.
     */
    fun deleteMessage(position: Int, messageMetaDataDomain: MessageMetaDataDomain) {
        this.position = position
        this.message = null
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.deleteMessage(position, messageMetaDataDomain)
            _userActionData.postValue(model)
        }
    }

    /**
     * announcementDomain and symbolId may be null and are passed to the use case as they are. The
     * result goes to announcementLiveData rather than the user action holder.
     */
    fun dismissAnnouncement(position: Int, announcementDomain: AnnouncementDomain?, symbolId: Long?) {
        this.position = position
        this.message = null
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.dismissAnnouncement(position, announcementDomain, symbolId)
            _announcementData.postValue(model)
        }
    }

    /**
     * Mirrors unfollowUser: the fields are set first, then the use case's followUser result is
     * posted to userActionLiveData.
     */
    fun followUser(messageMetaDataDomain: MessageMetaDataDomain, position: Int = -1, messageDomain: MessageDomain? = null) {
        this.position = position
        this.message = messageDomain
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.followUser(messageMetaDataDomain, position)
            _userActionData.postValue(model)
        }
    }

    /**
     * Does not touch position or message, so an observer of userActionLiveData still sees the
     * values left by the last call that set them. blockUser, reportMessage and muteUser behave the
     * same way.
     */
    fun reportUser(messageMetaDataDomain: MessageMetaDataDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.reportUser(messageMetaDataDomain)
            _userActionData.postValue(model)
        }
    }

    fun blockUser(messageMetaDataDomain: MessageMetaDataDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.blockUser(messageMetaDataDomain)
            _userActionData.postValue(model)
        }
    }

    fun reportMessage(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.reportMessage(id)
            _userActionData.postValue(model)
        }
    }

    /**
     * Passes the use case the reshare held inside message, or null when message or its inner
     * message is null. The result is posted to likeLiveData.
     */
    fun likeMessage(position: Int, messageMetaDataDomain: MessageMetaDataDomain, threadDomain: ThreadedMetaDataDomain?, message: MessageDomain?) {
        this.position = position
        this.message = message

        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.reshareMessage(position, messageMetaDataDomain, threadDomain, message?.message?.reShareMessageDomain)
            _likeData.postValue(model)
        }
    }

    fun muteUser(messageMetaDataDomain: MessageMetaDataDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.muteUser(messageMetaDataDomain)
            _userActionData.postValue(model)
        }
    }

    /**
     * Stores the row and message first, then posts the use case's unlikeMessage result to
     * likeLiveData. Unlike likeMessage, it passes no reshare data.
     */
    fun unLikeMessage(position: Int, messageMetaDataDomain: MessageMetaDataDomain, threadDomain: ThreadedMetaDataDomain?, messageDomain: MessageDomain?) {
        this.position = position
        this.message = messageDomain

        viewModelScope.launch(Dispatchers.IO) {
            val model = streamMessageActionUseCase.unlikeMessage(position, messageMetaDataDomain, threadDomain)
            _likeData.postValue(model)
        }
    }
}
