/*
 * Implements the live-event repository purely by delegation. Flag checks go to
 * FeatureFlagManagerV2 with fixed keys. Stream, chat and reaction calls go straight to
 * EarningsCallService. The price lookup goes to SymbolService, and the collapsed state to
 * SharedPreferenceHelper. It keeps no state beyond its injected collaborators and constants, so
 * each result is whatever the delegate returns.
 */
package org.pelnenex.android.activity.earningscall.repository

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.SendEarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.service.EarningsCallService
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.market.service.SymbolService
import javax.inject.Inject

class EarningsCallRepositoryImpl @Inject constructor(
    private val service: EarningsCallService,
    private val symbolService: SymbolService,
    private val featureFlagManager: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : EarningsCallRepository {

    /**
     * These strings are the keys sent to the flag manager and the preference store. Changing one
     * changes which flag or stored value is read or written.
     */
    companion object {
        private const val FEATURE_FLAG_EARNINGS_CALL_ENABLED = "earnings-call-enabled"
        private const val FEATURE_FLAG_VIDEO_STREAMS_ON_EXPLORE = "earnings-call-video-streams-on-explore-enabled"
        private const val FEATURE_FLAG_CAROUSEL_ON_EXPLORE = "earnings-call-carousel-on-explore-enabled"
        private const val FEATURE_FLAG_YOUTUBE_EVENTS_ON_SYMBOL_CTAS = "earnings-call-youtube-events-on-symbol-ctas-enabled"
        private const val FEATURE_FLAG_COMPANY_CALLS = "earnings-call-company-calls-enabled"
        private const val FEATURE_FLAG_LIVE_EVENTS_INDICATOR = "earnings-call-watchlist-trending-live-events-indicator-enabled"
        private const val PREF_SYMBOL_CTA_COLLAPSED = "earnings_call_symbol_cta_collapsed"
    }

    /**
     * Every call goes through refreshFeatureFlag with its key. Nothing is cached here, so repeated
     * checks repeat that call each time.
     */
    override suspend fun isEarningsCallEnabled() =
        featureFlagManager.refreshFeatureFlag(FEATURE_FLAG_EARNINGS_CALL_ENABLED)

    override suspend fun isVideoStreamsOnExploreEnabled() =
        featureFlagManager.refreshFeatureFlag(FEATURE_FLAG_VIDEO_STREAMS_ON_EXPLORE)

    override suspend fun isEarningsCallCarouselOnExploreEnabled() =
        featureFlagManager.refreshFeatureFlag(FEATURE_FLAG_CAROUSEL_ON_EXPLORE)

    override suspend fun isYoutubeEventsOnSymbolCtasEnabled() =
        featureFlagManager.refreshFeatureFlag(FEATURE_FLAG_YOUTUBE_EVENTS_ON_SYMBOL_CTAS)

    override suspend fun isCompanyCallsEnabled() =
        featureFlagManager.refreshFeatureFlag(FEATURE_FLAG_COMPANY_CALLS)

    /**
     * isLiveEventEnabled calls this only when the earnings-call flag is true, since &&
     * short-circuits. When that flag is false, this key is not refreshed by that path.
     */
    override suspend fun isWatchlistTrendingLiveEventsIndicatorEnabled() =
        featureFlagManager.refreshFeatureFlag(FEATURE_FLAG_LIVE_EVENTS_INDICATOR)

    /** A live-event badge needs both the feature and its watchlist/trending indicator. */
    override suspend fun isLiveEventEnabled() =
        isEarningsCallEnabled() && isWatchlistTrendingLiveEventsIndicatorEnabled()

    override suspend fun getVideoEventStreams() = service.getVideoEventStreams()

    override suspend fun getEarningsCallEventStreams() = service.getEarningsCallEventStreams()

    override suspend fun getEarningsCallChatMessages(callId: String) =
        service.getEarningsCallChatMessages(callId)

    override suspend fun sendEarningsCallChatMessage(callId: String, message: SendEarningsCallChatMessage) =
        service.sendEarningsCallChatMessage(callId, message)

    override suspend fun sendEarningsCallReaction(callId: String, reaction: EarningsCallReaction) =
        service.sendEarningsCallReaction(callId, reaction)

    /**
     * extended and enablePriceV2 are fixed to true, so every caller gets the same request shape
     * and cannot change it through this method.
     */
    override suspend fun getSymbolWithPrice(symbolName: String) =
        symbolService.getSymbolDataWithPrice(symbolName, extended = true, enablePriceV2 = true)

    /**
     * Writes the value under PREF_SYMBOL_CTA_COLLAPSED. This class never reads that key back.
     */
    override suspend fun setCtaCollapsed(collapsed: Boolean) =
        sharedPreferenceHelper.putBoolean(PREF_SYMBOL_CTA_COLLAPSED, collapsed)
}
