/*
 * Holds the state of one conversation page and hands its loading, sorting and tracking work to an
 * injected use case and analytics classes. Page arguments such as title, message id and sort
 * option are read and written straight through SavedStateHandle, so they survive recreation.
 * Results meant for the UI go out through LiveData fields. Each asynchronous method launches on
 * Dispatchers.IO and publishes with postValue, which is the only way to set LiveData off the main
 * thread. The sort option is the one value shared across methods: saving, loading and fetching all
 * read or update the same saved key.
 */
package org.pelnenex.android.activity.coversation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.analytics.ConversationReplySortAnalytics
import org.pelnenex.android.activity.coversation.domain.ConversationDomain
import org.pelnenex.android.activity.coversation.domain.OptimisticThreadedMessageDomain
import org.pelnenex.android.activity.coversation.domain.ProcessedConversationSocketData
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.coversation.ui.ConversationPageFragment
import org.pelnenex.android.activity.coversation.usecase.ConversationStreamUseCase
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Backing MutableLiveData fields stay private while LiveData views are exposed, except
 * threadedEnabled, which shares the mutable instance.
 */
@HiltViewModel
class ConversationPageViewModel @Inject constructor(
        private val symbolFeedAnalytics: SymbolFeedAnalytics,
        private val conversationPageUseCase: ConversationStreamUseCase,
        private val streamMessageAnalytics: StreamMessageAnalytics,
        private val priceSincePostAnalytics: PriceSincePostAnalytics,
        private val replySortAnalytics: ConversationReplySortAnalytics,
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

	var conversationItems: List<MessageDomain?>? = null
	private val _conversationState: MutableLiveData<UIState> = MutableLiveData()
	val conversationState: LiveData<UIState> = _conversationState
	/**
	 * Null until isThreadedMessageEnabled posts whatever loadInitialReplies returns.
	 */
	private val _threadedEnabled = MutableLiveData<Boolean?>()
	val threadedEnabled: MutableLiveData<Boolean?> = _threadedEnabled
	private val _optimisticMessage = MutableLiveData<OptimisticThreadedMessageDomain?>()
	val optimisticMessage: LiveData<OptimisticThreadedMessageDomain?> = _optimisticMessage
	private val _postResponse = MutableLiveData<MessageDomain?>()
	val postResponse: LiveData<MessageDomain?> = _postResponse
	private val _moreConversation = MutableLiveData<UIState>()
	val moreConversation: LiveData<UIState> = _moreConversation

	private val _socketPrice = MutableLiveData<ProcessedConversationSocketData?>()
	val socketPrice: LiveData<ProcessedConversationSocketData?> = _socketPrice

	/**
	 * Mirrors the "anchor_symbols" saved-state entry that buildAnchorSymbols writes, so observers
	 * get updates while anchorSymbols can still re-read the saved set.
	 */
	private val _anchorSymbolsLive = MutableLiveData<Set<String>>()
	val anchorSymbolsLive: LiveData<Set<String>> =
			_anchorSymbolsLive

	private val _replySortLive = MutableLiveData<ReplySortOption>()
	val replySortLive: LiveData<ReplySortOption> = _replySortLive

	/**
	 * None of these properties keeps a field of its own: every get and set goes to
	 * SavedStateHandle under its key, so the values outlive the ViewModel instance.
	 */
	var title: String?
		get() = savedStateHandle.get<String>("title")
		set(value) {
			savedStateHandle["title"] = value
		}

	var analyticsLocation: SymbolFeedAnalyticsLocation?
		get() = savedStateHandle.get<SymbolFeedAnalyticsLocation>(
				"symbol_feeds_analytics_location"
		)
		set(value) {
			savedStateHandle["symbol_feeds_analytics_location"] =
					value
		}

	var discussableType: DiscussableDomainType
		get() = savedStateHandle.get<DiscussableDomainType>("discussable_type")
				?: DiscussableDomainType.NONE
		set(value) {
			savedStateHandle["discussable_type"] =
					value
		}

	var displayMode: ConversationPageFragment.DisplayMode
		get() = savedStateHandle.get<ConversationPageFragment.DisplayMode>(
				"display_mode"
		) ?: ConversationPageFragment.DisplayMode.CONVERSATION
		set(value) {
			savedStateHandle["display_mode"] = value
		}

	/**
	 * Returns -1L when no id has been saved yet.
	 */
	var messageId: Long
		get() = savedStateHandle.get<Long>("message_id")
				?: -1L
		set(value) {
			savedStateHandle["message_id"] = value
		}

	var isInTopic: Boolean
		get() = savedStateHandle.get<Boolean>("arg_is_in_topic") ?: false
		set(value) {
			savedStateHandle["arg_is_in_topic"] = value
		}

	var isPinnedPost: Boolean
		get() = savedStateHandle.get<Boolean>("is_pinned_post")
				?: false
		set(value) {
			savedStateHandle["is_pinned_post"] = value
		}

	var isPricePrediction: Boolean
		get() = savedStateHandle.get<Boolean>("is_price_prediction")
				?: false
		set(value) {
			savedStateHandle["is_price_prediction"] = value
		}

	val anchorSymbols: Set<String>
		get() = savedStateHandle
				.get<Set<String>>("anchor_symbols")
				?: emptySet()

	/**
	 * Falls back to ReplySortOption.getDefault() until a sort option is saved or loaded.
	 */
	var replySortOption: ReplySortOption
		get() = savedStateHandle.get<ReplySortOption>(
				"conversation_current_reply_sort_option"
		) ?: ReplySortOption.getDefault()
		set(value) {
			savedStateHandle["conversation_current_reply_sort_option"] = value
		}

	fun isAnalyticsEnabled(location: SymbolFeedAnalyticsLocation): Boolean {
		return conversationPageUseCase.isAnalyticsEnabledFor(location)
	}

	fun isThreadedMessageEnabled() {
		viewModelScope.launch(Dispatchers.IO) {
			_threadedEnabled.postValue(
					conversationPageUseCase.loadInitialReplies()
			)
		}
	}

	fun loadReplySortPreference() {
		viewModelScope.launch(Dispatchers.IO) {
			// The option returned by refreshStream is saved before it is posted, so code that
			// reads replySortOption after the observer fires sees the same value.
			val option = conversationPageUseCase.refreshStream()
			replySortOption = option
			_replySortLive.postValue(option)
		}
	}

	/**
	 * The parameters shadow the saved-state properties of the same names, but isPinnedPost is not
	 * a parameter and is read from saved state.
	 */
	fun postConversationViewedEvent(
			symbolFeedsAnalyticsLocation: SymbolFeedAnalyticsLocation,
			isPricePrediction: Boolean,
			messageId: Long,
			discussableDomainType: DiscussableDomainType,
			isFollowing: Boolean? = null,
			replySortOption: ReplySortOption? = null,
			isInTopic: Boolean = false
	) {
		// Computed on the calling thread before launching, and a null option becomes an empty
		// string, so the tracker always receives a non-null value.
		val analyticsValue = replySortOption?.analyticsValue.orEmpty()
		viewModelScope.launch(Dispatchers.IO) {
			symbolFeedAnalytics.trackConversationViewed(
					symbolFeedsAnalyticsLocation,
					isPricePrediction,
					messageId.toString(),
					discussableDomainType,
					isFollowing,
					isPinnedPost,
					analyticsValue,
					isInTopic
			)
		}
	}

	fun processOptimisticMessageAPIResponded(
			optimisticMessageData: OptimisticMessageData.PostMessageApiResponded
	) {
		viewModelScope.launch(Dispatchers.IO) {
			_postResponse.postValue(
					conversationPageUseCase.handlePostMessageResponse(
							optimisticMessageData
					)
			)
		}
	}

	fun processSocketEvent(
			domain: MultipriceDetailDialogDomain,
			socketQuoteV2Price: SymbolQuoteV2PriceDTO
	) {
		viewModelScope.launch(Dispatchers.IO) {
			_socketPrice.postValue(
					conversationPageUseCase.updateMultipriceDetail(
							domain,
							socketQuoteV2Price
					)
			)
		}
	}

	/**
	 * The use case persists the option first. If setReplySortOption throws, the coroutine stops
	 * before the saved state or the LiveData change.
	 */
	fun saveReplySortPreference(option: ReplySortOption) {
		viewModelScope.launch(Dispatchers.IO) {
			conversationPageUseCase.setReplySortOption(option)
			replySortOption = option
			_replySortLive.postValue(option)
		}
	}

	fun trackReplySortMenuOpened() {
		// Falls back to CONVERSATION_PAGE when no location was saved.
		val location = analyticsLocation
				?: SymbolFeedAnalyticsLocation.CONVERSATION_PAGE

		viewModelScope.launch(Dispatchers.IO) {
			replySortAnalytics.trackOpenReplySortMenu(location)
		}
	}

	fun trackReplySortOptionSelected(option: ReplySortOption) {

		val location = analyticsLocation
				?: SymbolFeedAnalyticsLocation.CONVERSATION_PAGE

		viewModelScope.launch(Dispatchers.IO) {
			replySortAnalytics.trackToggleReplySort(option, location)
		}
	}

	fun trackStreamAdapterVersionEvent(
			streamMessageAdapterVersion: StreamMessageAdapterVersion,
			location: StreamMessageAnalyticsLocation
	) {
		viewModelScope.launch(Dispatchers.IO) {
			streamMessageAnalytics.trackStreamMessages(
					streamMessageAdapterVersion,
					location
			)
		}
	}

	/**
	 * Unlike the other tracking methods, this one and trackPriceSincePost call the analytics class
	 * on the caller's thread without launching a coroutine.
	 */
	fun trackPriceSincePostView() {
		priceSincePostAnalytics.trackViewMessageDetails(
				PriceSincePostAnalyticsLocation.CONVERSATION_PAGE
		)
	}

	fun addOptimisticMessageIfAllowed(
			optimisticMessage: OptimisticMessage,
			integer: Int?,
			displayLimit: Int
	) {
		viewModelScope.launch(Dispatchers.IO) {
			// Whatever insertOptimisticMessage returns, null included, is posted as is. The
			// integer and displayLimit values are only passed through.
			_optimisticMessage.postValue(
					conversationPageUseCase.insertOptimisticMessage(
							optimisticMessage,
							integer,
							displayLimit
					)
			)
		}
	}

	fun buildAnchorSymbols(prices: List<MessageMultiPriceItem>) {
		viewModelScope.launch(Dispatchers.IO) {
			val set = conversationPageUseCase.updatePrices(prices)
			// Saved before posting, so anchorSymbols already returns the new set when observers
			// are notified.
			savedStateHandle.set("anchor_symbols", set)
			_anchorSymbolsLive.postValue(set)
		}
	}

	fun trackPriceSincePost(symbol: String) {
		priceSincePostAnalytics.trackPricePillClick(symbol)
	}

	fun fetchConversation(messageId: Long, sortOption: ReplySortOption?) {
		// A non-null argument overwrites the saved option. For example, with Y saved, passing X
		// saves X and requests with X, while passing null keeps Y and requests with Y.
		if (sortOption != null) {
			replySortOption = sortOption
		}
		val option = sortOption ?: replySortOption

		// Posted synchronously before the launch. postValue keeps only the latest pending value,
		// so if the result posts before the main thread dispatches, observers may never see
		// Loading.
		_conversationState.postValue(UIState.Loading())
		viewModelScope.launch(Dispatchers.IO) {
			_conversationState.postValue(
					conversationPageUseCase.refreshRepliesForMessage(
							messageId,
							option
					)
			)
		}
	}

	fun fetchMoreConversation(messageId: Long) {
		_moreConversation.postValue(UIState.Loading())
		viewModelScope.launch(Dispatchers.IO) {
			// Read inside the coroutine, so this request uses whatever option is saved when it
			// runs. fetchConversation instead fixes its option before launching.
			val option = replySortOption
			_moreConversation.postValue(
					conversationPageUseCase.loadRepliesForMessage(
							messageId,
							option
					)
			)
		}
	}

	// Follow state of the first message marked as the thread anchor.
	fun getThreadedMetaFlag(conversationDomain: ConversationDomain): Boolean? {
		// Returns null when no message has anchor == true or when any link in the chain is null.
		return conversationDomain
				.messages
				.firstOrNull { it.message?.threadedMetaDataDomain?.anchor == true }
				?.message
				?.messageMetaDataDomain
				?.isUserAlreadyFollowing
	}
}
