/*
 * Search use case that runs symbol autocomplete, grouped searches and search prefill, and applies
 * watchlist and follow actions to the most recently loaded results. Search and prefill map the
 * repository response through searchMapper and store the mapped sections in results.
 * updateWatchlist and followUser then pass that stored list to the mapper and replace it with the
 * updated sections. Those two methods therefore work on whatever the last successful search or
 * prefill stored, or on an empty list if neither has run. Every read and write of results happens
 * inside mutex.withLock.
 */
package org.pelnenex.android.activity.search.usecase

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.uistate.PostMessageAutocompleteUIState
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.search.UIState.SearchUIState
import org.pelnenex.android.activity.search.mapper.SearchMapper
import org.pelnenex.android.activity.search.model.SearchQueryTypes
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.search.repository.SearchRepository
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCase
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SearchUseCaseImpl @Inject constructor(private val networkStateHandler: NetworkStateHandler, private val searchRepository: SearchRepository, private val searchMapper: SearchMapper, private val watchListUseCase: WatchListUseCase, private val userProfileUseCase: UserProfileUseCase, private val watchlistAnalytics: WatchlistAnalytics, private val userRepositoryV2: UserRepositoryV2): SearchUseCase{

    /**
     * Mapped sections from the latest successful search or prefill; each action replaces it with
     * the list the mapper returns.
     */
    private var results = mutableListOf<SearchSectionDomain>()

    // Semaphore for Results
    private val mutex = Mutex()

    override suspend fun loadQuotes(symbols: String): UIState {

        // Only this method maps a failure to UIState.Error carrying the throwable; the other
        // network calls turn any failure into GroupedSearchFailure.
        return networkStateHandler.doGetData(::toErrorState) {
            val lookup = searchRepository.defaultAutocompleteSymbolLookup(symbols)?.let{
                PostMessageAutocompleteUIState.AutocompleteLookupSuccess(it)
            }
            // When the repository returns null, the let above yields null and orElseCompute is
            // given AutocompleteLookupFailure for that case.
            lookup.orElseCompute { PostMessageAutocompleteUIState.AutocompleteLookupFailure }
        }
    }

    override suspend fun searchSymbols(query: String, types: List<SearchQueryTypes>?): UIState {
        return networkStateHandler.doGetData(::groupedSearchFailureState) {
            // Requested types are sent as one comma-joined string, e.g. two types "a" and "b"
            // become "a,b"; null types leave searchType null.
            val searchType = types?.joinToString(","){
                it.type
            }

            val response = searchRepository.getGroupedSearchResults(query, searchType)

            // A null response or null results skips the cache update, so the previous list stays
            // in place.
            val finalState = response?.results?.let {ssResults ->

                val rawResults = searchMapper.mapResults(ssResults, userRepositoryV2.isUserCustomBadgesEnabled())

                // Mapping runs outside the lock, so only the swap of the cached list is
                // serialized.
                mutex.withLock {
                    results = rawResults.toMutableList()
                    return@withLock SearchUIState.GroupedSearchSuccess(rawResults)
                }
            }

            finalState.orElseCompute { SearchUIState.GroupedSearchFailure }
        }
    }

    override suspend fun updateWatchlist(symbol: String, add: Boolean): UIState {

        val watchlistUpdateState = if(add){
            watchListUseCase.addSymbol("", symbol, 0)
        }
        else{
            watchListUseCase.removeSymbol("", symbol, 0)
        }

        // WatchlistFullError gets its own state, and any other non-success becomes
        // GroupedSearchFailure. Either way no event or analytics is sent and the cached list is
        // left as it is.
        if(watchlistUpdateState !is WatchListUIState.WatchListUIStateSuccess){
            if(watchlistUpdateState is WatchListUIState.WatchlistFullError){
                return SearchUIState.SearchWatchlistFullError
            }
            return SearchUIState.GroupedSearchFailure
        }

        // A successful removal always emits the removal event and records the REMOVE change with
        // SEARCH as the source.
        if(!add){
            GlobalEventBus.emitEvent(STAppEvents.RemoveSymbolFromWatchlist(
                watchlistUpdateState.domain.symbol))

            watchlistAnalytics.trackWatchlistChange(
                watchlistUpdateState.domain.symbol,
                WatchlistAnalyticsConstants.REMOVE,
                WatchlistUpdateSource.SEARCH
            )
        } else {
            // If the symbol was already in the watchlist, no event or analytics is sent, but the
            // cached list is still updated below. Otherwise the add event is emitted only when
            // symbolDTOV2 is non-null, while the ADD analytics are always tracked.
            if(!watchlistUpdateState.isAlreadyPresentedInWatchlist) {
                watchlistUpdateState.domain.symbolDTOV2?.let {
                    GlobalEventBus.emitEvent(STAppEvents.AddSymbolToWatchlistV2(it))
                }

                watchlistAnalytics.trackWatchlistChange(
                    watchlistUpdateState.domain.symbol,
                    WatchlistAnalyticsConstants.ADD,
                    WatchlistUpdateSource.SEARCH
                )
            }
        }

        // Reading results and replacing them inside one lock keeps a search finishing at the same
        // time from swapping the list between the mapper call and the assignment. If
        // updateSymbolCache returns null, the old list is kept and GroupedSearchFailure is
        // returned.
        return mutex.withLock {
            val actionDomain = searchMapper.updateSymbolCache(symbol, add, results)

            return@withLock actionDomain?.let {
                results = it.searchSectionDomain.toMutableList()
                SearchUIState.SearchItemActionSuccess(it)
            }.orElseCompute { addRemoveFailureState() }
        }
    }

    override suspend fun fetchSearchPrefill(showRecentlyViewed: Boolean): UIState {
        return networkStateHandler.doGetData(::searchPrefillFailureState) {
            val response = searchRepository.getSearchPrefill()

            val finalState = response?.let { prefill ->

                val rawResults = searchMapper.mapPrefill(prefill, showRecentlyViewed, userRepositoryV2.isUserCustomBadgesEnabled())

                mutex.withLock {
                    results = rawResults.toMutableList()
                    return@withLock SearchUIState.GroupedSearchSuccess(rawResults)
                }
            }

            finalState.orElseCompute { SearchUIState.GroupedSearchFailure }
        }
    }

    override suspend fun followUser(userId: Int, follow: Boolean): UIState {
        // A false flag calls unFollowUser, and any other value calls followUser.
        val profileUpdateState = when (follow) {
            false -> userProfileUseCase.unFollowUser(userId)
            else -> userProfileUseCase.followUser(userId)
        }

        // Either success type is accepted whatever the follow flag is. Any other state returns
        // failure before the cache is touched.
        if(!(profileUpdateState is UserProfilePageUIState.FollowUserSuccess ||
            profileUpdateState is UserProfilePageUIState.UnFollowUserSuccess)){
            return SearchUIState.GroupedSearchFailure
        }

        // Same single-lock read and replace as in updateWatchlist. A null from
        // updateUserCache keeps the old list.
        return mutex.withLock {
            val actionDomain = searchMapper.updateUserCache(userId, follow, results)

            return@withLock actionDomain?.let {
                results = it.searchSectionDomain.toMutableList()
                SearchUIState.SearchItemActionSuccess(it)
            }.orElseCompute { followFailureState() }
        }
    }

    /**
     * Each failure helper returns GroupedSearchFailure. The throwable-taking ones ignore their
     * argument, so callers cannot tell failure causes apart.
     */
    private fun addRemoveFailureState(): UIState{
        return SearchUIState.GroupedSearchFailure
    }

    private fun followFailureState(): UIState{
        return SearchUIState.GroupedSearchFailure
    }

    private fun toErrorState(throwable: Throwable): UIState{
        return UIState.Error(throwable)
    }

    private fun groupedSearchFailureState(throwable: Throwable): UIState{
        return SearchUIState.GroupedSearchFailure
    }

    private fun searchPrefillFailureState(throwable: Throwable): UIState{
        return SearchUIState.GroupedSearchFailure
    }
}
