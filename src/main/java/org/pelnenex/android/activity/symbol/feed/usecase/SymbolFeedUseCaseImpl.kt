/*
 * Builds symbol-feed screen state by combining SymbolFeedRepository calls with sentiment, retained
 * chart settings and symbol-profile lookups. The class holds no state of its own, so every result
 * comes from the injected collaborators. Its methods fall into two groups. The loader methods
 * forward to the repository. The announcement and like methods run their repository call inside
 * networkStateHandler.doGetData and turn the outcome into a SymbolFeedUIState. loadSymbolFeed
 * makes its suspend calls one after another, and the order matters in one place: the tooltip query
 * depends on the pinned-post result.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.AnnouncementRequest
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.LikeCall
import org.pelnenex.android.activity.symbol.feed.LikeType
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenFeatureFlagData
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenGatingData
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentUseCaseV2
import org.pelnenex.android.activity.ui.customviews.chart.usecase.RetainedChartSettingsUseCase
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Implements the symbol-feed business logic and repository interactions.
 */
class SymbolFeedUseCaseImpl @Inject constructor(
    private val symbolFeedRepository: SymbolFeedRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val sentimentUseCaseV2: SentimentUseCaseV2,
    private val retainedChartSettingsUseCase: RetainedChartSettingsUseCase,
    private val symbolUtilsV2: SymbolUtilsV2,
) : SymbolFeedUseCase {
    /**
     * Uses plain equality against the TrendingTab object, so any other UIState maps to LATEST_TAB,
     * including states that are not tab states.
     */
    override fun getAnalyticsLocation(symbolFeedTabUiState: UIState): SymbolFeedAnalyticsLocation {
        return if (symbolFeedTabUiState == SymbolFeedTabUiState.TrendingTab) {
            SymbolFeedAnalyticsLocation.TRENDING_TAB
        } else {
            SymbolFeedAnalyticsLocation.LATEST_TAB
        }
    }

    /**
     * Only persists the given tab state through saveTabUiState and returns nothing; it fetches no
     * feed data.
     */
    override suspend fun loadFeedState(symbolFeedTabUiState: UIState) {
        symbolFeedRepository.saveTabUiState(symbolFeedTabUiState)
    }

    /**
     * Expression body, so this returns whatever refreshFeed returns, with its type inferred from
     * the repository.
     */
    override suspend fun loadFeedHeader() = symbolFeedRepository.refreshFeed()

    /**
     * The result of fetchSymbolAttributes is discarded.
     */
    override suspend fun loadFeedFooter() {
        symbolFeedRepository.fetchSymbolAttributes()
    }

    /**
     * Each suspend call finishes before the next one starts, so total latency is the sum of all
     * the repository, sentiment, chart and profile calls.
     */
    override suspend fun loadSymbolFeed(symbolName: String): SymbolScreenConfigData {
        val loadPinnedPost = symbolFeedRepository.loadPinnedPost()
        val isSetInstrumentState = symbolFeedRepository.clearFeedCache()
        val isUiFabBtmLikeState = symbolFeedRepository.loadMorePages()
        val isSetUiPhanture = symbolFeedRepository.fetchSymbolDetails()
        val isAddDismissedAnnouncementState = symbolFeedRepository.fetchFollowingStatus()
        val loadFeedState = symbolFeedRepository.refreshTrendingTopics()
        // Only queried when the first flag is enabled
        val getFeedState = if (loadPinnedPost) {
            symbolFeedRepository.getFeedState()
        } else {
            false
        }
        val loadFeedFooter = symbolFeedRepository.loadCachedFeed()

        // Flags are assigned from the result variables above, not by call order. For example,
        // clearFeedCache's result becomes isTabSaveStateEnabled, and loadCachedFeed's becomes
        // isChartHoursFeatureEnabled. If loadPinnedPost returns false, both isTopicsEnabled and
        // canShowTopicsTooltip are false.
        val symbolScreenFeatureFlagData = SymbolScreenFeatureFlagData(
            isTabSaveStateEnabled = isSetInstrumentState,
            isTrendingTabEnabled = isUiFabBtmLikeState,
            areAdsEnabledInTrending = isSetUiPhanture,
            isOptimisticPostingEnabled = isAddDismissedAnnouncementState,
            isChatIconTabEnabled = loadFeedState,
            isTopicsEnabled = loadPinnedPost,
            canShowTopicsTooltip = getFeedState,
            isChartHoursFeatureEnabled = loadFeedFooter,
        )

        // The sentiment lookup result is passed unchanged as shouldGateSentiment.
        val isSymbolSentimentAvailable = sentimentUseCaseV2.loadSentimentByName(symbolName)
        val symbolScreenGatingData = SymbolScreenGatingData(
            shouldGateSentiment = isSymbolSentimentAvailable,
        )

        val fetchTrendingTopics = symbolFeedRepository.fetchTrendingTopics()

        val retainedChartSettings = retainedChartSettingsUseCase.retrieveRetainedChartSettings()

        val loadNextPage = symbolFeedRepository.loadNextPage()

        val fetchSymbolProfile = symbolUtilsV2.fetchSymbolProfile(symbolName)

        // The non-flag fields come from the three later calls: fetchTrendingTopics feeds
        // lastSelectedMessageFilter, loadNextPage feeds trendingLabel, and fetchSymbolProfile
        // feeds shouldHideChart.
        return SymbolScreenConfigData(
            symbolScreenFeatureFlagData = symbolScreenFeatureFlagData,
            symbolScreenGatingData = symbolScreenGatingData,
            lastSelectedMessageFilter = fetchTrendingTopics,
            retainedChartSettings = retainedChartSettings,
            trendingLabel = loadNextPage,
            shouldHideChart = fetchSymbolProfile,
        )
    }

    /**
     * A null request is passed straight to the repository. DismissAnnouncementSuccess is produced
     * only after the repository call inside the block has returned.
     */
    suspend fun dismissAnnouncement(
        request: AnnouncementRequest?,
    ): UIState {
        return networkStateHandler.doGetData {
            symbolFeedRepository.dismissAnnouncement(request)
            SymbolFeedUIState.DismissAnnouncementSuccess
        }
    }

    suspend fun likeEvent(eventId: String?): UIState {
        // The first lambda builds the same EventLikeFailed value as the fallback below:
        // LikeType.EVENT with true and false. The success value passes only LikeType.EVENT and
        // true.
        return networkStateHandler.doGetData(
            {
                SymbolFeedUIState.EventLikeFailed(
                    LikeCall(
                        LikeType.EVENT,
                        true,
                        false,
                    ),
                )
            }
        ) {
            val response = symbolFeedRepository.likeEvent(eventId)
            // The let block runs only for a non-null response. Otherwise the chain reaches the
            // orElseCompute block, which builds the failed state.
            response?.let {
                SymbolFeedUIState.EventLikeSuccess(
                    LikeCall(
                        LikeType.EVENT,
                        true,
                    ),
                )
            }.orElseCompute {
                SymbolFeedUIState.EventLikeFailed(
                    LikeCall(
                        LikeType.EVENT,
                        true,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * Mirrors likeEvent but calls unlikeEvent and passes false as the second LikeCall argument in
     * both the success and failure states.
     */
    suspend fun unLikeEvent(eventId: String?): UIState {
        return networkStateHandler.doGetData(
            {
                SymbolFeedUIState.EventLikeFailed(
                    LikeCall(
                        LikeType.EVENT,
                        false,
                        false,
                    ),
                )
            }
        ) {
            val response = symbolFeedRepository.unlikeEvent(eventId)
            response?.let {
                SymbolFeedUIState.EventLikeSuccess(
                    LikeCall(
                        LikeType.EVENT,
                        false,
                    ),
                )
            }.orElseCompute {
                SymbolFeedUIState.EventLikeFailed(
                    LikeCall(
                        LikeType.EVENT,
                        false,
                        false,
                    ),
                )
            }
        }
    }
}
