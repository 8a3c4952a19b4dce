/*
 * Builds analytics events for the symbol page, sends each through AnalyticsManager, then logs the
 * same event with Timber under one tag. Every track method assembles a property map, wraps it in
 * an AnalyticsEvent, tracks it and only then logs it. The one piece of shared mutable state is
 * skipSentimentTab: clearSession arms it, and the next trackTabSelected call for the Sentiment tab
 * consumes it and sends nothing. The page-load event also awaits a watchlist lookup before it is
 * sent.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsImpl
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsProperties
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.poll.analytics.PollAnalyticsProperties
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.SymbolRootAnalyticsConstants
import org.pelnenex.android.activity.util.SymbolRootConstants
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Holds skipSentimentTab across calls, so one instance must serve both clearSession and
 * trackTabSelected for the skip to take effect.
 */
class SymbolRootAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val watchlistViewRepository: WatchlistRepository
) : SymbolRootAnalytics {

    companion object {
        private const val LOG_TAG = "SymbolRootAnalytics"
    }

    /**
     * Starts false; set true by clearSession and reset only when a Sentiment tab selection is
     * swallowed, so selecting other tabs first leaves it armed.
     */
    private var skipSentimentTab = false

    /**
     * Sends the CLICK_ON_CHAT_BUTTON event with the symbol name and "Navigation" as the third
     * argument.
     */
    override suspend fun trackSymbolShare(symbolName: String) {
        AnalyticsEvent(
            SymbolRootAnalyticsConstants.CLICK_ON_CHAT_BUTTON.value,
            mapOf(
                CommonAnalyticsConstants.SYMBOL.value to symbolName,
            ),
            "Navigation"
        ).also {
            analyticsManager.trackEvent(it)
        }.also {
            Timber.tag(LOG_TAG).d("trackChatButtonClicked: $it")
        }
    }

    override suspend fun trackRepresentativeClicked(symbolName: String) {
        AnalyticsEvent(
            SymbolRootAnalyticsConstants.CLICK_SYMBOL_REP.value,
            mapOf(
                CommonAnalyticsConstants.LOCATION.value to SymbolRootAnalyticsConstants.SYMBOL_INFO_TAB.value,
                CommonAnalyticsConstants.SYMBOL.value to symbolName
            ),
            "Other"
        ).also {
            analyticsManager.trackEvent(it)
        }.also {
            Timber.tag(LOG_TAG).d("trackRepresentativeClicked: $it")
        }
    }

    override suspend fun trackTabSelected(selectedTab: String) {
        // Skip one-time tab from navigation
        if (skipSentimentTab && selectedTab == "Sentiment") {
            // Disarming here means only the first Sentiment selection after clearSession is
            // dropped; a second one is tracked normally.
            skipSentimentTab = false
            return
        }

        AnalyticsEvent(
            SymbolRootAnalyticsConstants.CLICK_SYMBOL_TAB.value,
            mapOf(CommonAnalyticsConstants.TAB.value to selectedTab),
            "Navigation"
        ).also {
            analyticsManager.trackEvent(it)
        }.also {
            Timber.tag(LOG_TAG).d("trackSymbolPageTabClicked: $it")
        }
    }

    /**
     * Collects page properties into a nullable-valued map; most flags are stored as the strings
     * "true" or "false", while has_topics and the discussion fields keep their raw types.
     */
    override suspend fun trackSymbolPageLoad(
        symbolName: String,
        symbolData: SymbolAttributesWithPrice?,
        symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?,
        earningsCallInitializationDomain: EarningsCallInitializationDomain?,
        discussableParameters: DiscussableAnalyticsParameters?,
        hasGeminiTradeButton: Boolean,
        hasHelixAd: Boolean
    ) {
        val propertiesMap = mutableMapOf<String, Any?>()

        propertiesMap["symbol"] = symbolName
        symbolData?.title?.let { propertiesMap["company_name"] = it }
        // With symbolData null, calling toString on the null count stores the text "null" rather
        // than omitting the key.
        propertiesMap["watching_count"] = symbolData?.watchlistCount.toString()
        propertiesMap["is_trending"] =
            if (symbolData?.trending == true) "true" else "false"
        // The gemini and helix keys are added only when true; when false they are absent instead
        // of "false".
        if (hasGeminiTradeButton)
            propertiesMap["gemini_trade_button"] = "true"
        if(hasHelixAd)
            propertiesMap["helix_banner_ad"] = "true"

        // Suspends on the repository lookup before the event is built, so the event is sent only
        // after this answer arrives.
        val isWatchedSymbol = watchlistViewRepository.doesWatchlistContainSymbol(symbolName)
        propertiesMap["is_watching"] = if (isWatchedSymbol) "true" else "false"
        // True only when the topics list exists and is non-empty; a null symbolData,
        // trendingTopics or topics yields false.
        propertiesMap["has_topics"] = !symbolData?.trendingTopics?.topics.isNullOrEmpty()

        // Only the PRE_CHAT, LIVE and POST_CHAT states add status, type and title; any other
        // state, or a null domain, adds none of them.
        earningsCallInitializationDomain?.let { domain ->
            when (domain.state) {
                EarningsCallState.PRE_CHAT,
                EarningsCallState.LIVE,
                EarningsCallState.POST_CHAT -> {
                    propertiesMap[EarningsCallAnalyticsProperties.EVENT_STATUS.value] = EarningsCallAnalyticsImpl.ctaToStatus(domain.cta)
                    propertiesMap[EarningsCallAnalyticsProperties.EVENT_TYPE.value] = EarningsCallAnalyticsImpl.eventTypeToValue(domain.eventType)
                    propertiesMap["title"] = domain.title
                }

                else -> Unit
            }
        }

        // An explicit false forces the LATEST tab whatever the location, e.g. TRENDING_TAB still
        // records LATEST; a null features value or true falls through to the location check.
        if (symbolData?.features?.hasTrendingMessages == false) {
            propertiesMap[SymbolRootConstants.TAB.value] = SymbolRootConstants.LATEST.value
        } else {
            // A null or unlisted location leaves the tab key out entirely.
            when (symbolFeedAnalyticsLocation) {
                SymbolFeedAnalyticsLocation.LATEST_TAB -> {
                    propertiesMap[SymbolRootConstants.TAB.value] = SymbolRootConstants.LATEST.value
                }

                SymbolFeedAnalyticsLocation.TRENDING_TAB -> {
                    propertiesMap[SymbolRootConstants.TAB.value] = SymbolRootConstants.TRENDING.value
                }

                else -> Unit
            }
        }

        // The let yields null only when discussableParameters is null, and that result is what
        // orElseCompute receives; poll id is added only when non-null, while the other discussion
        // fields are always set.
        discussableParameters?.let {
            it.pollId?.let { id -> propertiesMap[PollAnalyticsProperties.POLL_ID.propertyName] = id }
            propertiesMap[DiscussionAnalyticsProperties.DISCUSSION.propertyName] = it.isDiscussion
            propertiesMap[PollAnalyticsProperties.HAS_POLL.propertyName] = it.hasPoll
            propertiesMap[DiscussionAnalyticsProperties.DISCUSSION_ID.propertyName] = it.discussionMessageId
            propertiesMap[DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName] = it.discussionType.propertyName
            propertiesMap[DiscussionAnalyticsProperties.DISCUSSION_STATE.propertyName] = it.discussionState.value
        }.orElseCompute {
            propertiesMap[DiscussionAnalyticsProperties.DISCUSSION.propertyName] = false
        }

        // toMap copies the mutable map into a read-only one, so the event holds its own snapshot
        // of the properties.
        AnalyticsEvent(
            "View Symbol Page",
            propertiesMap.toMap(),
            "Other"
        ).also {
            analyticsManager.trackEvent(it)
        }.also {
            Timber.tag(LOG_TAG).d("sendSymbolAnalytics: $it")
        }
    }

    /**
     * Count and flags are passed as raw Int and Boolean values, not converted to strings as on the
     * page-load event.
     */
    override suspend fun trackAlertTap(
        symbolName: String,
        symbolAlertCount: Int,
        hasExistingAlert: Boolean,
        isUserEmailVerified: Boolean
    ) {
        AnalyticsEvent(
            SymbolRootAnalyticsConstants.ALERT_ICON_CLICKED.value,
            mapOf(
                CommonAnalyticsConstants.CONTEXT.value to SymbolRootAnalyticsConstants.SYMBOL_PAGE.value,
                CommonAnalyticsConstants.SYMBOL_NAME.value to symbolName,
                SymbolRootAnalyticsConstants.SYMBOL_ALERT_COUNT.value to symbolAlertCount,
                SymbolRootAnalyticsConstants.HAS_EXISTING_ALERTS.value to hasExistingAlert,
                SymbolRootAnalyticsConstants.USER_EMAIL_VERIFIED.value to isUserEmailVerified
            ),
            "Other"
        ).also {
            analyticsManager.trackEvent(it)
        }.also {
            Timber.tag(LOG_TAG).d("trackAlertIconClicked: $it")
        }
    }

    /**
     * Arms the one-time Sentiment skip for the next trackTabSelected call; no other state is
     * reset.
     */
    override fun clearSession() {
        skipSentimentTab = true
    }
}
