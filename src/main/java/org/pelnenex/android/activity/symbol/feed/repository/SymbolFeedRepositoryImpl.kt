/*
 * Backs the symbol feed by combining three sources: network calls through SymbolFeedService,
 * preference storage through SharedPreferenceHelper, and feature flag lookups through
 * FeatureFlagManagerV2. Stream requests turn a StreamRetrievalType into a single filled query slot
 * (limit, max or since) and pass the other two as null. The chosen tab and the tooltip state are
 * kept in preferences, while the page counters and the refresh toggle live only in this instance's
 * fields. Most Boolean methods just refresh one named flag and return its value, and the tooltip
 * check and its write-back are linked through KEY_TOOLTIP_SHOWN.
 */
package org.pelnenex.android.activity.symbol.feed.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.model.AnnouncementRequest
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.symbol.feed.model.SymbolStreamResponseDTO
import org.pelnenex.android.activity.symbol.feed.service.SymbolFeedService
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

/**
 * The three injected dependencies are its only collaborators, and the mutable fields below belong
 * to each instance, so separate instances do not share page or refresh state.
 */
class SymbolFeedRepositoryImpl @Inject constructor(
    private val symbolFeedService: SymbolFeedService,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val featureFlagManager:FeatureFlagManagerV2
) : SymbolFeedRepository {

    /**
     * refreshFeed compares the stored string against TAB_TRENDING, so renaming either tab value
     * makes choices saved earlier read back as the latest tab.
     */
    companion object {
        private const val KEY_SELECTED_TAB = "selectedTab"
        private const val TAB_TRENDING = "trendingTab"
        private const val TAB_LATEST = "latestTab"
        private const val LABEL_POPULAR = "Popular"
        private const val TRENDING_FLAG_KEY = "GROWTH-1121-control-trending-text-with-flag-android"
        private const val KEY_TOOLTIP_SHOWN = "topic_tooltip_shown"
    }


    /**
     * Written by setCurrentPage and read by getPageNo, starting at 0; no fetch in this class
     * updates it.
     */
    private var pageNo: Int = 0
    /**
     * Kept apart from pageNo: prefetchPage writes it and getMessageCount returns it.
     */
    private var pageNumber = 0
    private var symbolAttributes: SymbolAttributesWithPrice? = null
    /**
     * Starts as true, so hasMorePages reports true until setAutoRefresh(false) is called.
     */
    private var autoRefresh: Boolean = true

    override suspend fun fetchSymbolMessages(
        symbol: String,
        limit: Int,
        page: Int
    ): SymbolStreamResponseDTO {
        // Both numbers become strings for the query, so limit 20 and page 2 are sent as limit=20
        // and page_num=2.
        return symbolFeedService.getTrendingSymbolMessagesV2(
            symbol = symbol,
            limit = limit.toString(),
            pageNo = page.toString()
        )
    }

    /**
     * Like the other flag methods here, it refreshes the named flag and returns its value, and
     * nothing in this class keeps the result.
     */
    override suspend fun loadPinnedPost(): Boolean {
        return featureFlagManager.refreshFeatureFlag("GROWTH-4474-show-topics-in-stream")
    }

    override suspend fun refreshTrendingTopics(): Boolean {
        return featureFlagManager.refreshFeatureFlag("GROWTH-4361-show-chat-icon-tab")
    }

    override suspend fun getFeedState(): Boolean {
        val isTooltipEnabled =
            featureFlagManager.refreshFeatureFlag("GROWTH-4501-show-topic-tooltip") as Boolean

        // The tooltip shows only while the flag is on and it has not been shown yet
        return if (!isTooltipEnabled) {
            false
        } else {
            // A missing key counts as not shown; once fetchSymbolAttributes stores true, this
            // returns false even while the flag is on.
            !sharedPreferenceHelper.getBooleanOrDefault(
                KEY_TOOLTIP_SHOWN,
                false
            )
        }
    }

    override suspend fun dismissAnnouncement(request: AnnouncementRequest?) {
        symbolFeedService.dismissAnnouncement(request)
    }

    override suspend fun clearFeedCache(): Boolean {
        return featureFlagManager.refreshFeatureFlag("COMSOC-458-Default-to-Original-Feed-Filter-on-Symbol-Pages")
    }

    override suspend fun loadNextPage(): String {
        // An unset flag yields "Popular", and a flag that holds any other label returns that label
        // unchanged.
        val label = featureFlagManager.getFeatureFlag(TRENDING_FLAG_KEY) as String?
        return label ?: LABEL_POPULAR
    }

    override suspend fun fetchFollowingStatus(): Boolean {
        return featureFlagManager.refreshFeatureFlag("core-1-1076-is-optimistic-posting-enabled")
    }

    /**
     * Only stores the value; fetchSymbolMessages takes its page as an argument and does not read
     * this field.
     */
    override fun setCurrentPage(value: Int) {
        pageNo = value
    }

    override fun setAutoRefresh(value: Boolean) {
        autoRefresh = value
    }

    override fun getPageNo(): Int {
        return pageNo
    }

    /**
     * Only records the value for getMessageCount; no request is sent.
     */
    override fun prefetchPage(value: Int) {
        pageNumber = value
    }

    override fun getMessageCount(): Int {
        return pageNumber
    }

    override fun hasMorePages(): Boolean {
        return autoRefresh
    }

    override suspend fun fetchSymbolDetails(): Boolean {
        return featureFlagManager.refreshFeatureFlag("core-1-2389-enable-ads-in-trending-stream")
    }




    override suspend fun fetchLatestMessages(): Boolean {
        return featureFlagManager.refreshFeatureFlag("GROWTH-4125-show-hide-gif-filter")
    }

    override suspend fun likeEvent(eventId: String?): Any {
        // Passes the service result through without a type.
        return symbolFeedService.likeEvent(eventId)
    }

    override suspend fun unlikeEvent(eventId: String?): Any {
        // The service declares a String result, which is widened to Any here.
        return symbolFeedService.unlikeEvent(eventId)
    }

    override suspend fun fetchSymbolAttributes() {
        // Marks the tooltip as shown, so getFeedState returns false from then on.
        sharedPreferenceHelper.putBoolean(KEY_TOOLTIP_SHOWN, true)
    }

    override suspend fun fetchTrendingTopics(): Int {
        val key = "selected_message_filter"
        // Returns -1 when no filter has been stored under this key.
        return sharedPreferenceHelper.getInt(key, -1)
    }

    override suspend fun fetchAnnouncement(): Boolean {
        return featureFlagManager.refreshFeatureFlag("GROWTH-4126-hide-multiple-cashtags")
    }

    override suspend fun fetchPriceAttributes(): Boolean {
        return featureFlagManager.refreshFeatureFlag("GROWTH-4341-show-hide-fundamental-data-in-symbol-page")
    }

    override fun getSymbolAttributesWithPrice(): SymbolAttributesWithPrice? {

        return symbolAttributes

    }

    override suspend fun loadMorePages(): Boolean {
        return featureFlagManager.refreshFeatureFlag("core-1-939-android-trending-tab-component")
    }


    /**
     * Each retrieval type fills one positional slot of getSymbolMessagesV2. For example, MAX with
     * "500" sends max=500 while limit and since stay null, and Retrofit leaves null queries out of
     * the URL. The when covers the whole enum, so a new type needs its own branch.
     */
    override suspend fun loadSymbolFeed(
        symbol: String,
        filter: String?,
        type: StreamRetrievalType,
        typeValue: String?
    ): SymbolStreamResponseDTO {
        return when (type) {
            StreamRetrievalType.LIMIT -> symbolFeedService.getSymbolMessagesV2(symbol, filter, typeValue, null, null)
            StreamRetrievalType.MAX   -> symbolFeedService.getSymbolMessagesV2(symbol, filter, null, typeValue, null)
            StreamRetrievalType.SINCE -> symbolFeedService.getSymbolMessagesV2(symbol, filter, null, null, typeValue)
        }
    }

    /**
     * Uses the same slot mapping as loadSymbolFeed, but hands the filters string to the
     * multi-select endpoint, which sends it under the filters query.
     */
    override suspend fun fetchFilteredMessages(
        symbol: String,
        filters: String,
        type: StreamRetrievalType,
        typeValue: String?
    ): SymbolStreamResponseDTO {
        return when (type) {
            StreamRetrievalType.LIMIT -> symbolFeedService.getMultiSelectSymbolMessagesV2(symbol, filters, typeValue, null, null)
            StreamRetrievalType.MAX -> symbolFeedService.getMultiSelectSymbolMessagesV2(symbol, filters, null, typeValue, null)
            StreamRetrievalType.SINCE -> symbolFeedService.getMultiSelectSymbolMessagesV2(symbol, filters, null, null, typeValue)
        }
    }

    override suspend fun saveTabUiState(symbolFeedTabUiState: UIState) {
        // Any state other than TrendingTab, including LatestTab or an unrelated UIState, is saved
        // as the latest tab.
        val value = if (symbolFeedTabUiState == SymbolFeedTabUiState.TrendingTab) {
            TAB_TRENDING
        } else {
            TAB_LATEST
        }
        sharedPreferenceHelper.putString(KEY_SELECTED_TAB, value)
    }

    override suspend fun loadCachedFeed(): Boolean {
        return featureFlagManager.refreshFeatureFlag("GROWTH-4581-is-chart-hours-toggle-enabled")
    }

    override suspend fun refreshFeed(): SymbolFeedTabUiState {
        // With nothing saved, or with an unrecognized value, this returns LatestTab.
        val selectedTab = sharedPreferenceHelper.getString(KEY_SELECTED_TAB)
        return if (selectedTab == TAB_TRENDING) {
            SymbolFeedTabUiState.TrendingTab
        } else {
            SymbolFeedTabUiState.LatestTab
        }
    }

    override suspend fun getTrendingTopicMessages(topicId: String, pageNo: Int): SymbolStreamResponseDTO {
        // The page goes to the service as an Int, unlike fetchSymbolMessages, which sends strings.
        return symbolFeedService.getTrendingTopicMessages(topicId, pageNo)
    }



}
