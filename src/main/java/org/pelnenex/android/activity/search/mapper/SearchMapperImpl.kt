/*
 * Turns search payloads into flat lists of SearchSectionDomain rows for the search screen. Grouped
 * results become a header row followed by ticker or people rows. Prefill data becomes an optional
 * recently-viewed row plus trending crypto and equities sections, each capped at
 * MAX_PREFILL_TICKERS items. Untyped item maps are converted into typed DTOs by a Gson JSON-tree
 * round trip, and an item that fails to convert is logged and dropped without aborting the rest of
 * the list. The two update methods change the matching row of a cached list in place and return a
 * copy of that list with the row's index, or null when no row matches.
 */
package org.pelnenex.android.activity.search.mapper

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.search.model.SearchRecentlyViewedItemType
import org.pelnenex.android.activity.search.model.SearchSectionType
import org.pelnenex.android.activity.search.model.domain.SearchItemActionDomain
import org.pelnenex.android.activity.search.model.domain.SearchRecentlyViewedDomain
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.search.model.dto.GroupedSearchResultsDTO
import org.pelnenex.android.activity.search.model.dto.PrefillTickerDTO
import org.pelnenex.android.activity.search.model.dto.SearchPrefillDTO
import org.pelnenex.android.activity.search.model.dto.SearchSectionPeopleDTO
import org.pelnenex.android.activity.search.model.dto.SearchSectionPeopleDomain
import org.pelnenex.android.activity.search.model.dto.SearchSectionPeoplePrefillDTO
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Watchlist state comes from watchlistViewRepository, display labels come from symbolUtilsV2, and
 * badges come from customBadgeMapper. Follow state is read from the application instance rather
 * than from a constructor dependency.
 */
class SearchMapperImpl @Inject constructor(
    private val generalUtilsV2: GeneralUtilsV2,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val watchlistViewRepository: WatchlistRepository,
    private val customBadgeMapper: CustomUserBadgesMapper
) : SearchMapper {

    companion object {
        /**
         * Upper bound on rows added per trending section. Each section keeps its own counter, so
         * the two sections together add at most eight ticker rows.
         */
        private const val MAX_PREFILL_TICKERS = 4
    }

    /**
     * Sends the error to two places: a Timber log tagged "SearchMapper" and
     * generalUtilsV2.logException. The source prefix in the log line identifies which branch and
     * item kind failed.
     */
    private fun logMapperError(source: String, exception: Exception) {
        val errorMessage = exception.message ?: "no message"
        Timber.tag("SearchMapper").e("$source $errorMessage")
        generalUtilsV2.logException(exception)
    }

    override suspend fun mapResults(
        results: List<GroupedSearchResultsDTO>,
        isCustomUserBadgesEnabled: Boolean
    ): List<SearchSectionDomain> {
        // A new Gson instance is created for each call. It is used only for the map-to-DTO round
        // trip.
        val gson = Gson()
        val sectionList: MutableList<SearchSectionDomain> = mutableListOf()

        results.forEach { searchResult ->
            when {
                // A group whose items are null or empty adds nothing at all, not even its header.
                searchResult.items.isNullOrEmpty() -> return@forEach
                else -> {
                    // The header row gets the title in upper case, while each item row keeps the
                    // title as received in headerTitle.
                    val groupTitle = searchResult.title

                    // title header
                    sectionList.add(
                        SearchSectionDomain(
                            sectionType = SearchSectionType.SECTION_HEADER,
                            headerTitle = groupTitle.uppercase()
                        )
                    )

                    // Each item is an untyped map whose "type" value picks the DTO. A map with any
                    // other type, or with no type, matches no branch and is skipped without
                    // logging.
                    searchResult.items.forEach { map ->
                        when {
                            // Crypto and stock items share the same ticker DTO and both become
                            // SECTION_TICKER rows.
                            map["type"] == "crypto" || map["type"] == "stock" -> {
                                try {
                                    // The map is serialized to a JSON tree and then read back as
                                    // the DTO. Any failure here or in the steps below lands in the
                                    // catch and drops only this item.
                                    val dto = gson.fromJson(
                                        gson.toJsonTree(map),
                                        SearchSectionTickerDT0::class.java
                                    )
                                    // The watchlist flag is taken from the repository at mapping
                                    // time. Later changes reach this row only through
                                    // updateSymbolCache.
                                    dto.addedToWatchlist =
                                        watchlistViewRepository.doesWatchlistContainSymbol(dto.symbol)
                                    // displaySymbol is built from both symbol and symbolDisplay by
                                    // buildSymbolLabel. The other fields are copied across.
                                    val domain = SymbolDomain(
                                        symbol = dto.symbol,
                                        displaySymbol = symbolUtilsV2.buildSymbolLabel(
                                            dto.symbol, dto.symbolDisplay
                                        ),
                                        symbolMic = dto.symbolMic,
                                        companyName = dto.title,
                                        logoUrl = dto.logoUrl
                                    )
                                    sectionList.add(
                                        SearchSectionDomain(
                                            sectionType = SearchSectionType.SECTION_TICKER,
                                            headerTitle = groupTitle,
                                            ticker = dto,
                                            symbolDomain = domain
                                        )
                                    )
                                } catch (e: Exception) {
                                    // The group header has already been added, so a group whose
                                    // items all fail still shows a header with no rows under it.
                                    logMapperError("mapGroup deserialize ticker", e)
                                }
                            }

                            map["type"] == "user" -> {
                                try {
                                    val userDto = gson.fromJson(
                                        gson.toJsonTree(map),
                                        SearchSectionPeopleDTO::class.java
                                    )
                                    // Follow state is a snapshot of the application-wide
                                    // followingIds set at the moment of mapping.
                                    val isFollowing =
                                        STApplication.getInstance().followingIds.contains(userDto.id)
                                    // Badges are mapped only when the feature flag is on.
                                    // Otherwise the row carries null badges.
                                    val domainBadges = if (isCustomUserBadgesEnabled) {
                                        customBadgeMapper.mapToDomain(userDto.badges)
                                    } else null
                                    val domain = SearchSectionPeopleDomain(
                                        id = userDto.id,
                                        username = userDto.username,
                                        name = userDto.name,
                                        avatarUrl = userDto.avatarUrl,
                                        companyRepresentative = userDto.companyRepresentative,
                                        official = userDto.official,
                                        isFollowing = isFollowing,
                                        useCustomUserBadges = isCustomUserBadgesEnabled,
                                        badges = domainBadges
                                    )
                                    sectionList.add(
                                        SearchSectionDomain(
                                            sectionType = SearchSectionType.SECTION_PEOPLE,
                                            headerTitle = groupTitle,
                                            user = domain,
                                            isCustomUserBadgesEnabled = isCustomUserBadgesEnabled
                                        )
                                    )
                                } catch (e: Exception) {
                                    logMapperError("mapGroup deserialize user", e)
                                }
                            }
                        }
                    }
                }
            }
        }

        return sectionList
    }

    /**
     * Output order is fixed: the recently-viewed row (when allowed), then the crypto header and
     * its items, then the equities header and its items. A missing trending or equities payload
     * ends the list early.
     */
    override suspend fun mapPrefill(
        results: SearchPrefillDTO,
        showRecentlyViewed: Boolean,
        isCustomUserBadgesEnabled: Boolean
    ): List<SearchSectionDomain> {
        val gson = Gson()
        val sectionList: MutableList<SearchSectionDomain> = mutableListOf()
        val recentTickerDomains = mutableListOf<SearchRecentlyViewedDomain>()

        // The recently-viewed row is added whenever the flag is on and the list is non-null. If
        // the list is empty or every item fails, the row is still added with an empty prefill
        // list.
        if (showRecentlyViewed && results.data.recentlyViewed != null) {
            val recentTickers = results.data.recentlyViewed

            for (recentTicker in recentTickers) {
                // Item types other than STOCK and USER fall through to the empty else branch and
                // are ignored.
                when (recentTicker.type) {
                    SearchRecentlyViewedItemType.STOCK -> {
                        try {
                            val dto = gson.fromJson(
                                gson.toJsonTree(recentTicker.item),
                                SearchSectionTickerDT0::class.java
                            )
                            val domain = SymbolDomain(
                                symbol = dto.symbol,
                                displaySymbol = symbolUtilsV2.buildSymbolLabel(
                                    dto.symbol, dto.symbolDisplay
                                ),
                                symbolMic = dto.symbolMic,
                                companyName = dto.title,
                                logoUrl = dto.logoUrl
                            )
                            // Ticker entries carry official and companyRepresentative as false,
                            // because these flags apply only to users.
                            recentTickerDomains.add(
                                SearchRecentlyViewedDomain(
                                    type = recentTicker.type,
                                    symbolDomain = domain,
                                    official = false,
                                    companyRepresentative = false,
                                )
                            )
                        } catch (e: Exception) {
                            logMapperError("prefill deserialize ticker", e)
                        }
                    }
                    SearchRecentlyViewedItemType.USER -> {
                        try {
                            val userDto = gson.fromJson(
                                gson.toJsonTree(recentTicker.item),
                                SearchSectionPeoplePrefillDTO::class.java
                            )
                            val recentUser = SearchRecentlyViewedDomain(
                                type = recentTicker.type,
                                symbolDomain = null,
                                username = userDto.username,
                                logo = userDto.avatarUrl,
                                official = userDto.official,
                                companyRepresentative = userDto.companyRepresentative != null,
                                isCustomUserBadgesEnabled = isCustomUserBadgesEnabled,
                                badges = if (isCustomUserBadgesEnabled)
                                    customBadgeMapper.mapToDomain(userDto.badges)
                                else null
                            )
                            recentTickerDomains.add(recentUser)
                        } catch (e: Exception) {
                            logMapperError("prefill deserialize user", e)
                        }
                    }
                    else -> {}
                }
            }

            sectionList.add(
                SearchSectionDomain(
                    sectionType = SearchSectionType.SECTION_RECENTLY_VIEWED,
                    prefill = recentTickerDomains.toList()
                )
            )
        }

        // Trending is optional; guard against missing payloads
        if (results.data.trending == null) return sectionList

        // trending is non-null from here on, so the crypto header is always added. That happens
        // even when crypto itself is null, in which case the header has no items.
        val trending = results.data.trending

        // crypto header and items (header title is a string resource id)
        sectionList.add(
            SearchSectionDomain(
                sectionType = SearchSectionType.SECTION_HEADER,
                headerResource = R.string.search_header_trending_crypto,
                symbolDomain = null
            )
        )
        // Counts rows added to the current trending section. It is checked before each add.
        var prefillCounter = 0
        trending.crypto?.forEach {
            // return@forEach skips the item but the loop keeps iterating. With six crypto items,
            // items one to four are added and items five and six are skipped.
            if (prefillCounter == MAX_PREFILL_TICKERS) return@forEach
            sectionList.add(mapPrefillTickerDomain(it))
            prefillCounter += 1
        }

        // equities header and items (header title is a string resource id)
        if (trending.equities == null) return sectionList
        sectionList.add(
            SearchSectionDomain(
                sectionType = SearchSectionType.SECTION_HEADER,
                headerResource = R.string.search_header_trending_equities
            )
        )
        // The counter is reset so equities get their own cap, independent of how many crypto rows
        // were added.
        prefillCounter = 0
        trending.equities.forEach {
            // try to add trending to list only up to MAX
            if (prefillCounter == MAX_PREFILL_TICKERS) return@forEach
            sectionList.add(mapPrefillTickerDomain(it))
            prefillCounter += 1
        }

        return sectionList
    }

    /**
     * The first row whose ticker symbol matches has its addedToWatchlist flag changed in place.
     * That change is visible through both the passed-in cache and the returned shallow copy. The
     * index comes from indexOf on the cache. When no row matches, the result is null.
     */
    override suspend fun updateSymbolCache(
        symbol: String,
        add: Boolean,
        searchCache: List<SearchSectionDomain>
    ): SearchItemActionDomain? {
        // finds the right search ticker item to update the isAddedToWatchlist state
        return searchCache
            .firstOrNull { it.ticker?.symbol == symbol }?.let { foundSearchTicker ->
                val foundTickerIndex = searchCache.indexOf(foundSearchTicker)
                // The ticker is known to be non-null here because the firstOrNull predicate
                // matched on ticker?.symbol.
                foundSearchTicker.ticker?.let {
                    it.addedToWatchlist = add
                    SearchItemActionDomain(searchCache.toList(), foundTickerIndex)
                }
            }.orElseCompute { emptyWatchlistAction() }
    }

    /**
     * Works the same way as updateSymbolCache, but matches on user id and flips isFollowing in
     * place. It returns null when no row matches.
     */
    override suspend fun updateUserCache(
        userId: Int,
        follow: Boolean,
        searchCache: List<SearchSectionDomain>
    ): SearchItemActionDomain? {
        // finds the right search user item to update the isFollowing state
        return searchCache
            .firstOrNull { it.user?.id == userId }?.let { foundSearchUser ->
                val foundUserIndex = searchCache.indexOf(foundSearchUser)
                foundSearchUser.user?.let {
                    it.isFollowing = follow
                    SearchItemActionDomain(searchCache.toList(), foundUserIndex)
                }
            }.orElseCompute { emptyFollowAction() }
    }

    /**
     * Both fallbacks return null, so a miss yields null for either update method.
     */
    private fun emptyFollowAction(): SearchItemActionDomain? =
        null
    private fun emptyWatchlistAction(): SearchItemActionDomain? =
        null
    /**
     * Builds a ticker row from a trending DTO, with no header title and no group context. The
     * watchlist flag is looked up per symbol. The label is built the same way as in mapResults, so
     * trending rows and search rows match.
     */
    private suspend fun mapPrefillTickerDomain(
        prefillTickerDTO: PrefillTickerDTO
    ): SearchSectionDomain = SearchSectionDomain(
        sectionType = SearchSectionType.SECTION_TICKER,
        ticker = SearchSectionTickerDT0(
            symbol = prefillTickerDTO.symbol,
            symbolDisplay = prefillTickerDTO.symbolDisplay,
            symbolMic = prefillTickerDTO.symbolMic,
            title = prefillTickerDTO.title,
            region = prefillTickerDTO.region,
            logoUrl = prefillTickerDTO.logoUrl,
            addedToWatchlist = watchlistViewRepository.doesWatchlistContainSymbol(prefillTickerDTO.symbol)
        ),
        symbolDomain = SymbolDomain(
            symbol = prefillTickerDTO.symbol,
            displaySymbol = symbolUtilsV2.buildSymbolLabel(
                prefillTickerDTO.symbol,
                prefillTickerDTO.symbolDisplay
            ),
            symbolMic = prefillTickerDTO.symbolMic,
            companyName = prefillTickerDTO.title,
            logoUrl = prefillTickerDTO.logoUrl
        )
    )
}
