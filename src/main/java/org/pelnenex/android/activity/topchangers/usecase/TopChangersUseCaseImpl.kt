/*
 * Builds UI states for the top-changers lists. fetchTopChangers runs a repository fetch inside
 * NetworkStateHandler.doGetData and keeps stocks that have both a title and a symbol. It then asks
 * QuoteRepository for all their prices in one comma-joined request and hands the title-symbol
 * pairs and the quotes to the domain mapper. getTopChangers chooses the gainers or losers fetch by
 * type. The two flag methods refresh fixed feature-flag keys.
 */
package org.pelnenex.android.activity.topchangers.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.topchangers.domain.TopChangersDomainState
import org.pelnenex.android.activity.topchangers.domain.mapper.TopChangersDomainMapper
import org.pelnenex.android.activity.topchangers.model.TopChangersResponse
import org.pelnenex.android.activity.topchangers.model.TopChangersType
import org.pelnenex.android.activity.topchangers.repository.TopChangersRepository

class TopChangersUseCaseImpl @Inject constructor(
    private val topChangersRepository: TopChangersRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val topTurnersDomainMapper: TopChangersDomainMapper,
    private val quoteRepository: QuoteRepository,
    private val featureFlagManger: FeatureFlagManagerV2
) : TopChangersUseCase {

    /**
     * Keys passed to refreshFeatureFlag; the enabled checks depend on these exact strings.
     */
    private val topGainersFeatureFlag = "GROWTH-1658-enable-top-gainers-market"
    private val topLosersFeatureFlag = "GROWTH-1656-enable-top-losers"

    private suspend fun fetchTopChangers(
        fetchFunction: suspend () -> TopChangersResponse?
    ): Any {
        // Errors handed to onError are wrapped as UIState.Error, so callers get a state object
        // rather than a thrown error.
        return networkStateHandler.doGetData(onError = { UIState.Error(it) }) {
            // Only the first 100 entries with both a title and a symbol are priced
            val data = fetchFunction()?.topTurnerStocks?.mapNotNull { currentItem ->
                if (currentItem.stock?.title != null && currentItem.stock.symbol != null)
                    // The filter runs before take, so with 150 stocks of which 10 lack a symbol,
                    // 140 qualify and the first 100 are kept.
                    Pair(currentItem.stock.title, currentItem.stock.symbol) else null
            }?.take(100)

            // This covers a null response, a null list, and a list in which no stock has both a
            // title and a symbol.
            if (data.isNullOrEmpty()) UIState.ServerError()
            else {
                // For example, symbols A and B become "A,B", so only one quote request is made.
                val symbols = data.joinToString(",") { it.second }
                when (val response = quoteRepository.getSymbolsQuotePrice(symbols)) {
                    // A null quote response is also reported as a server error, even though the
                    // list fetch succeeded.
                    null -> UIState.ServerError()
                    else -> TopChangersDomainState.UIStateSuccess(
                        topTurnersDomainMapper.mapToTopChangersDomainData(
                            data,
                            response
                        )
                    )
                }
            }
        }
    }

    override suspend fun getTopGainersEnabled(): Any =
        featureFlagManger.refreshFeatureFlag(topGainersFeatureFlag)

    override suspend fun getTopLosersEnabled(): Any =
        featureFlagManger.refreshFeatureFlag(topLosersFeatureFlag)

    override suspend fun getTopChangers(type: TopChangersType, region: String) =
        when (type) {
            TopChangersType.TOP_GAINERS -> {
                fetchTopChangers { topChangersRepository.getTopGainers(region) }
            }
            else -> {
                fetchTopChangers { topChangersRepository.getTopLosers(region) }
            }
        }
}
