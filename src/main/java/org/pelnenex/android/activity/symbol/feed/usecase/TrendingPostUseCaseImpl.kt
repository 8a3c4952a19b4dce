/*
 * Converts between the server's list of filter tokens and a SelectedFilters value. It runs
 * preference reads and writes inside NetworkStateHandler.doGetData, so each returns a UIState.
 * toSelectedFilters parses tokens into five fields, and countActiveFilters counts the fields that
 * differ from their defaults. updateFilterPreference encodes a selection through buildFeedFilter
 * before saving it. The two trending loads pass on the repository's Boolean results.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.MessageTab
import org.pelnenex.android.activity.model.v2.PostPreferenceRequestV2
import org.pelnenex.android.activity.model.v2.PreferenceV2
import org.pelnenex.android.activity.model.v2.PreferencesRequestV2
import org.pelnenex.android.activity.model.v2.PreferencesResponseV2
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.buildFeedFilter
import org.pelnenex.android.activity.symbol.feed.model.PostSentimentFilterTypes
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository

/**
 * Implementation of [TrendingPostUseCase] that reads and saves filter preferences through
 * [AccountsRepositoryV2] and loads feed data through [SymbolFeedRepository].
 */
class TrendingPostUseCaseImpl @Inject constructor(
    private val userAccountRepository: AccountsRepositoryV2,
    private val networkStateHandler: NetworkStateHandler,
    private val symbolFeedRepository: SymbolFeedRepository
) : TrendingPostUseCase {

    /**
     * Both maps are built once and keyed by each constant's filter string. If two constants share
     * a string, associateBy keeps the last one.
     */
    companion object {
        /** Pre-built lookup: server token string → [MessageTab] enum constant. */
        private val tabsByFilter: Map<String, MessageTab> =
            MessageTab.values().associateBy { it.filter }

        /** Pre-built lookup: server token string → [PostSentimentFilterTypes] enum constant. */
        private val sentimentsByFilter: Map<String, PostSentimentFilterTypes> =
            PostSentimentFilterTypes.values().associateBy { it.filter }
    }

    /**
     * The defaults are ALL, ALL_POSTS and no hiding, so null or empty input returns exactly these.
     */
    override fun toSelectedFilters(remoteFilters: List<String>?): SelectedFilters {
        var feedFilter = MessageTab.ALL
        var sentimentFilter = PostSentimentFilterTypes.ALL_POSTS
        var hideLinks = false
        var hideGifs = false
        var hideMultipleCashtags = false

        // Tokens apply in order, so a later tab or sentiment token overrides an earlier one. Tabs
        // are checked before sentiments, so a string present in both maps sets only the tab.
        remoteFilters?.forEach { filter ->
            when {
                filter in tabsByFilter -> feedFilter = tabsByFilter.getValue(filter)
                filter in sentimentsByFilter -> sentimentFilter = sentimentsByFilter.getValue(filter)
                // These literals only turn flags on. Repeating a token changes nothing, and no
                // token turns a flag off.
                filter == "no_links" -> hideLinks = true
                filter == "no_gifs" -> hideGifs = true
                filter == "single_symbol" -> hideMultipleCashtags = true
            }
        }

        return SelectedFilters(
            feedFilter = feedFilter,
            sentimentFilter = sentimentFilter,
            hideLinks = hideLinks,
            hideGifs = hideGifs,
            hideMultipleCashtags = hideMultipleCashtags
        )
    }

    override fun countActiveFilters(selectedFilters: SelectedFilters): Int {
        var count = 0
        // The tab counts unless it is ALL, so the total ranges 0 to 5; e.g. ALL, a
        // non-default sentiment and no_gifs give 2.
        if (selectedFilters.feedFilter != MessageTab.ALL) count++
        if (selectedFilters.sentimentFilter != PostSentimentFilterTypes.ALL_POSTS) count++
        if (selectedFilters.hideLinks) count++
        if (selectedFilters.hideGifs) count++
        if (selectedFilters.hideMultipleCashtags) count++
        return count
    }

    override suspend fun fetchFilterPreference(): UIState {
        // A null response or null preferences becomes ServerError.
        return networkStateHandler.doGetData {
            val preferences = userAccountRepository.getUserPreferences()?.preferences
            if (preferences != null) {
                UIState.Success(preferences)
            } else {
                UIState.ServerError()
            }
        }
    }

    override suspend fun loadTrendingPosts(): Boolean =
        symbolFeedRepository.fetchAnnouncement()

    override suspend fun loadTrendingStream(): Boolean = symbolFeedRepository.fetchLatestMessages()

    override suspend fun updateFilterPreference(selectedFilters: SelectedFilters): UIState {
        // The request is built outside doGetData from all five selected fields.
        val request = PostPreferenceRequestV2(
            PreferencesRequestV2(
                defaultStreams = buildFeedFilter(
                    selectedFilters.feedFilter,
                    selectedFilters.sentimentFilter,
                    selectedFilters.hideLinks,
                    selectedFilters.hideGifs,
                    selectedFilters.hideMultipleCashtags
                )
            )
        )
        return networkStateHandler.doGetData {
            val response = userAccountRepository.updateUserPreferences(request)
            if (response?.preferences != null) {
                // Unlike fetchFilterPreference, success here wraps the whole response, not just
                // its preferences.
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }
    }
}
