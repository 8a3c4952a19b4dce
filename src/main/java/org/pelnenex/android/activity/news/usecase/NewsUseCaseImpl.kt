/*
 * Builds news UI states for several screens by choosing a set of symbols (watchlist, fixed crypto,
 * index or ETF lists, or ranking and trending symbols) and passing it to fetchStockArticles, which
 * is the shared path to the news repository. Network work is wrapped in
 * networkStateHandler.doGetData. A repository flag picks the V2 endpoint or the older one, and the
 * V2-only methods return Empty when the flag is off. Responses are mapped through newsDomainMapper
 * into Success, Empty or ServerError states.
 */
package org.pelnenex.android.activity.news.usecase

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepository
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtility
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.news.domian.NewsDomainMapper
import org.pelnenex.android.activity.news.domian.NewsUIState
import org.pelnenex.android.activity.news.dto.NewsResponseV2
import org.pelnenex.android.activity.news.repository.NewsRepositoryV2
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2
import timber.log.Timber

class NewsUseCaseImpl @Inject constructor(
    private val newsRepository: NewsRepositoryV2,
    private val rankingsRepositoryV2: RankingsRepositoryV2,
    private val networkStateHandler: NetworkStateHandler,
    private val newsDomainMapper: NewsDomainMapper,
    private val watchlistRepository: WatchlistRepository,
    private val cryptotwitsRepository: CryptotwitsRepository,
    private val trendingIndexRepository: TrendingIndexRepository,
    private val trendingFilterUtility: TrendingFilterUtility
) : NewsUseCase {
    /**
     * Kept as a String because the repository's limit parameter is a String and the value is
     * passed through unchanged.
     */
    private val defaultLimit = "30"

    /**
     * Every entry ends in ".X", the same suffix the Most Active branch uses to drop crypto
     * symbols.
     */
    private val cryptoSymbols = listOf(
        "BTC.X", "ETH.X", "SHIB.X", "BNB.X", "SOL.X", "DOGE.X", "MATIC.X", "XRP.X",
        "ADA.X", "LTC.X", "LUNA.X", "SAFEMOON.X", "XTZ.X", "XLM.X", "ETC.X"
    )
    /**
     * Used only when the region equals the India experience value; all other regions get
     * etfSymbols.
     */
    private val indexSymbols = listOf(
        "NIFTY50.NSE", "NIFTYMIDCAP100.NSE", "NIFTYBANK.NSE", "NIFTY500.NSE", "NIFTYSMALLCAP100.NSE"
    )
    private val etfSymbols = listOf("DIA", "SPY", "QQQ")

    companion object {}

    override suspend fun fetchWatchlistStockNews(): UIState {
        val symbols = watchlistRepository.getWatchlistSymbolsAsListOfString()
        // An empty watchlist returns Empty without any network call.
        return if (symbols.isEmpty()) NewsUIState.NewsUIStateEmpty
        else fetchStockArticles(symbols, collapse = true, limit = defaultLimit)
    }
    /**
     * When the V2 flag is off this returns Empty rather than falling back to the older endpoint. A
     * null response is also treated as Empty, not ServerError.
     */
    override suspend fun fetchArticlesAfter(lastArticleSID: String?, limit: Int): UIState {
        return networkStateHandler.doGetData {
            if (!newsRepository.isNewsEndpointUpdateEnabled()) {
                NewsUIState.NewsUIStateEmpty
            } else {
                // lastArticleSID is the paging cursor; results are limited to pelnenex.com
                // articles.
                val dtov2s: NewsResponseV2? = newsRepository.getStockArticlesV2(
                    symbols = null,
                    collapse = true,
                    limit = limit.toString(),
                    sourceName = "pelnenex.com",
                    lastArticleSID = lastArticleSID)

                if (dtov2s != null && !dtov2s.isEmpty()) {
                    NewsUIState.NewsUIStateSuccess(newsDomainMapper.mapNewsResponseV2(dtov2s, true))
                } else {
                    NewsUIState.NewsUIStateEmpty
                }
            }
        }
    }

    /**
     * Passing a non-null source makes fetchStockArticles give the mapper true as its second
     * argument.
     */
    override suspend fun fetchArticlesBySource(source: String): UIState {
        //  Get 30 articles by source
        return fetchStockArticles(null, collapse = true, limit = defaultLimit, source = source)
    }

    /**
     * A null response maps to ServerError and an empty one to Empty, on both endpoints.
     */
    override suspend fun fetchStockArticles(symbols: List<String>?, collapse: Boolean, limit: String?, source: String?): UIState {
        return networkStateHandler.doGetData {
            if (newsRepository.isNewsEndpointUpdateEnabled()) {
                val responseObject: NewsResponseV2? =
                    newsRepository.getStockArticlesV2(symbols, collapse, limit, source)

                when {
                    responseObject != null && responseObject.isNotEmpty() ->
                        NewsUIState.NewsUIStateSuccess(newsDomainMapper.mapNewsResponseV2(responseObject, source != null))
                    responseObject != null && responseObject.isEmpty() ->
                        NewsUIState.NewsUIStateEmpty
                    else ->
                        UIState.ServerError()
                }
            } else {
                // The older endpoint takes no source, so any source is dropped here, and null
                // symbols become an empty list.
                val responseObject = newsRepository.getStockArticles(symbols.orEmpty(), collapse, limit)

                when {
                    responseObject != null && responseObject.isNotEmpty() ->
                        NewsUIState.NewsUIStateSuccess(newsDomainMapper.mapNewsResponse(responseObject))
                    responseObject != null && responseObject.isEmpty() ->
                        NewsUIState.NewsUIStateEmpty
                    else ->
                        UIState.ServerError()
                }
            }
        }
    }

    override suspend fun fetchCryptoArticles(): UIState {
        return fetchStockArticles(cryptoSymbols,collapse = true , limit = defaultLimit)
    }

    /**
     * Both the V2 flag and the symbol-stream flag must be on, or the result is Empty.
     */
    override suspend fun fetchArticlesForSymbol(symbol: String): UIState {
        return networkStateHandler.doGetData {
            when {
                !newsRepository.isNewsEndpointUpdateEnabled() ->
                    NewsUIState.NewsUIStateEmpty
                !newsRepository.isNewsInSymbolStreamEnabled() ->
                    NewsUIState.NewsUIStateEmpty
                else -> {
                    // Asks only for the single newest pelnenex.com article for this symbol; the
                    // stream shows it only when it is recent.
                    val dtov2s = newsRepository.getStockArticlesV2(listOf(symbol), true, "1", "pelnenex.com")
                    if (!dtov2s.isNullOrEmpty()) {
                        // With a limit of "1", index 0 is the only article.
                        val latestDate: String? = dtov2s[0].updatedAt
                        // A null updatedAt counts as recent, so the article is shown. An article
                        // updated 30 hours ago gives 30 > 24, so the result is Empty.
                        if (latestDate != null && latestDate.isOlderThanOneDay()) {
                            NewsUIState.NewsUIStateEmpty
                        }
                        else{
                            NewsUIState.NewsUIStateSuccess(newsDomainMapper.mapNewsResponseV2(dtov2s, true))
                        }
                    } else{
                        NewsUIState.NewsUIStateEmpty
                    }
                }
            }
        }
    }
    // Fetch articles for the symbols of the given ranking type
    override suspend fun fetchArticlesByRegionAndRankingType(region: String, type: RankingType): UIState {
        return networkStateHandler.doGetData {

            // Trending with Cryptotwits enabled takes the socket symbol lists from
            // trendingIndexRepository. Every other case queries the rankings API for 15 symbols.
            val symbolsList = if (type == RankingType.TRENDING &&
                cryptotwitsRepository.isCryptotwitsEnabled()
            ) {
                // Condition to fetch trending symbols and Index symbols based on filter selected
                Timber.tag("NewsUseCase").d("Cryptotwits enabled and filter is Trending")

                val selectedFilter = trendingFilterUtility.getSavedFilterOption()

                // A null socket list becomes empty, so the crypto filter can still return index
                // symbols alone.
                val trendingListSymbol = trendingIndexRepository.getTrendingSocketSymbols() ?: emptyList()
                Timber.tag("NewsUseCase").d("Trending symbols list: ${trendingListSymbol.size}")

                // The crypto filter appends the index symbols after the trending ones, so the
                // trending symbols keep their order first. Other filters use the trending symbols
                // only.
                if (selectedFilter == FilterOption.CRYPTO) {
                    val indexListSymbol = trendingIndexRepository.getIndexSocketSymbols() ?: emptyList()

                    Timber.tag("NewsUseCase").d("Index symbols list: ${indexListSymbol.size}")

                    trendingListSymbol + indexListSymbol
                } else {
                    trendingListSymbol
                }
            } else {
                Timber.tag("NewsUseCase").d("Cryptotwits is not enabled or Filter is not trending")
                // This is null for ranking types that have no V2 mapping, and also when the
                // rankings response is null.
                val fetchSymbolsFromTrendingApi :List<String>? = fetchSymbolsFromTrendingApi(region, type, limit = 15)
                if(type == RankingType.MOST_ACTIVE){
                    // Filtering out crypto symbols from Most Active rankings
                    fetchSymbolsFromTrendingApi?.filter { !it.endsWith(".X", ignoreCase = true) }
                }else{
                    fetchSymbolsFromTrendingApi
                }
            }

            Timber.tag("NewsUseCase").d("Symbols list: ${symbolsList?.size}")

            // A null or empty symbol list yields ServerError here, unlike the empty watchlist,
            // which yields Empty.
            if (!symbolsList.isNullOrEmpty()) {
                // This runs inside the outer doGetData block, and fetchStockArticles wraps its own
                // request in doGetData as well.
                fetchStockArticles(symbols = symbolsList, collapse = true, limit = defaultLimit)
            } else {
                UIState.ServerError()
            }
        }
    }

    private fun String.isOlderThanOneDay(): Boolean {
        // The timestamp must carry an offset or zone. A malformed string makes ZonedDateTime.parse
        // throw DateTimeParseException.
        val articleDate = ZonedDateTime.parse(this, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        val currentDate = ZonedDateTime.now()
        // HOURS.between counts whole hours only, so 24 h 59 min gives 24 and is not old. At least
        // 25 full hours are needed. A future timestamp gives a negative count and is never old.
        val hoursBetween = ChronoUnit.HOURS.between(articleDate, currentDate)
        return hoursBetween > 24
    }

    // Fetches the index articles based on the region
    override suspend fun fetchIndexArticlesBasedOnRegion(region: String): UIState {
        val symbols = if (region == Experience.India.value) indexSymbols else etfSymbols
        return fetchStockArticles(symbols, collapse = true, limit = defaultLimit)
    }

    /**
     * Maps legacy ranking types to their V2 type strings and returns null for any unlisted type.
     * The query always uses the equities filter and page 1.
     */
    private suspend fun fetchSymbolsFromTrendingApi(region: String, type: RankingType, limit: Int): List<String>? {
        val rankingTypeStr = when (type) {
            RankingType.TRENDING -> RankingType.TRENDING_V2.value
            RankingType.MOST_ACTIVE -> RankingType.MOST_ACTIVE_V2.value
            RankingType.WATCHERS -> RankingType.TOP_WATCHED_V2.value
            RankingType.BULL_MESSAGES -> RankingType.TOP_GAINERS_V2.value
            RankingType.BEAR_MESSAGES -> RankingType.TOP_LOSERS_V2.value
            RankingType.TOP_WATCHED_V2 -> RankingType.TOP_WATCHED_V2.value
            RankingType.TOP_GAINERS_V2 -> RankingType.TOP_GAINERS_V2.value
            RankingType.TOP_LOSERS_V2 -> RankingType.TOP_LOSERS_V2.value
            RankingType.MOST_BULLISH -> RankingType.MOST_BULLISH.value
            RankingType.MOST_BEARISH -> RankingType.MOST_BEARISH.value
            else -> null
        } ?: return null

        // The equities filter is fixed even when the caller asks for Most Active, so crypto
        // removal there relies on the ".X" suffix filter.
        val filter = FilterOption.EQUITIES.filterName
        val trendingData = rankingsRepositoryV2.fetchRankings(
            type = rankingTypeStr,
            regions = region,
            filterType = filter,
            limit = limit,
            pageNum = 1
        )
        // The field is chosen by the mapped string. TRENDING_V2 falls through to else and reads
        // symbols, and mapNotNull drops any entry without a symbol.
        return when (rankingTypeStr) {
            RankingType.MOST_ACTIVE_V2.value -> trendingData?.mostActive
            RankingType.TOP_WATCHED_V2.value -> trendingData?.topWatched
            RankingType.TOP_GAINERS_V2.value -> trendingData?.topGainers
            RankingType.TOP_LOSERS_V2.value -> trendingData?.topLosers
            RankingType.MOST_BULLISH.value -> trendingData?.mostBullish
            RankingType.MOST_BEARISH.value -> trendingData?.mostBearish
            else -> trendingData?.symbols
        }?.mapNotNull { it.symbol }
    }
}
