/*
 * Builds the default trending-symbol list for the build-watchlist screen and passes through the
 * cryptotwits symbol flow. The trending path loads the saved filter option, or a default picked
 * from dark mode. It turns that option into a symbol class and region, then fetches twenty
 * trending symbols through the network state handler. Each symbol becomes a search result item,
 * marked chosen if it is already in the watchlist.
 */
package org.pelnenex.android.activity.home.trending.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.dto.TrendingSymbolsResponse
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.model.symbol.SymbolSearchResultItem
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.util.extensions.orElseCompute

class TrendingSymbolsForSearchUseCaseImpl @Inject constructor(
    private val watchlistRepository: WatchlistRepository,
    private val userRepositoryV2: UserRepositoryV2,
    private val cryptotwitsRepository: CryptotwitsRepository,
    private val themeManager: ThemeManager,
    private val localeManagerUtils: LocaleManagerUtils,
    private val networkStateHandler: NetworkStateHandler
) : TrendingSymbolsForSearchUseCase {

    /**
     * With no saved option, dark mode picks CRYPTO and light mode picks ALL.
     */
    private fun getDefaultFilterOption(): FilterOption =
        if (themeManager.isSystemDarkMode()) {
            FilterOption.CRYPTO
        } else {
            FilterOption.ALL
        }

    private suspend fun loadFilterOption(): FilterOption {
        val isCryptoModeEnabled = themeManager.isSystemDarkMode()
        // The dark-mode flag is also the lookup key, so each mode keeps its own saved option.
        val persistedOptionName = watchlistRepository.getFilterOption(isCryptoModeEnabled)
        // valueOf throws IllegalArgumentException if the saved name matches no FilterOption
        // constant.
        return FilterOption.valueOf(persistedOptionName ?: getDefaultFilterOption().name)
    }

    /**
     * Iterates through trending symbols and creates a list of SymbolSearchResultItem objects
     *
     * @param trResponse Response object containing the trending symbols data
     * @return List containing SymbolSearchResultItem objects
     */
    private suspend fun getSearchSymbolList(trResponse: TrendingSymbolsResponse):List<SymbolSearchResultItem> {
        val symbolList = mutableListOf<SymbolSearchResultItem>()
        // A response with null symbols yields an empty list, not an error.
        val symbols : List<SymbolDTOV2> = trResponse.symbols?: emptyList()
        for (symbolDto in symbols) {
            val symbol = symbolDto.symbol
            // A null title becomes an empty full name.
            val fullName = symbolDto.title ?: ""
            // One suspending watchlist lookup runs per symbol, in order, so the cost grows with
            // the number of symbols.
            val symbolInHome = this.watchlistRepository.doesWatchlistContainSymbol(symbolDto.symbol)
            symbolList.add(
                SymbolSearchResultItem(
                    symbol, fullName, chosen = symbolInHome, isLoading = false
                )
            )
        }

        return symbolList
    }
    
    override suspend fun getFilterBasedDefaultTrendingSymbolsForBuildWatchlistCase(): UIState {
        val selectedOption = loadFilterOption()
        val option = selectedOption.filterName
        // CRYPTO sends no region. Any other option sends "IN" for the India experience and "US"
        // otherwise, so ALL outside India gives region "US".
        val region = if (FilterOption.CRYPTO == selectedOption) {
            null
        } else {
            if (localeManagerUtils.getExperience() == Experience.India) "IN" else "US"
        }

        return networkStateHandler.doGetData {
            // A null response falls through orElseCompute to ServerError; a non-null one is mapped
            // into Success.
            userRepositoryV2.getEnhancedTrendingSymbols(
                symbolClass = option, regions = region, payloads = "prices", limit = "20"
            )?.let { resp ->
                UIState.Success(getSearchSymbolList(resp))
            }.orElseCompute { UIState.ServerError() }
        }
    }

    /**
     * Returns the repository's flow directly, with no filtering or mapping.
     */
    override suspend fun getCryptotwitsSymbols(): Flow<Pair<Boolean,List<SymbolSearchResultItem>>>  = cryptotwitsRepository.getCryptotwitsPeopleSymbols()
}
