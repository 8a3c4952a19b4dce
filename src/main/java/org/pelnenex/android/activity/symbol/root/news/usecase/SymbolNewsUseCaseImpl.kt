/*
 * Loads stock news articles from the repository inside the network state handler and turns the
 * response into a UIState. An empty response becomes SymbolNewsEmpty, and any other response
 * becomes SymbolNewsSuccess with its mapped display items. A null repository result skips that
 * branch and reaches orElseCompute with a ServerError.
 */
package org.pelnenex.android.activity.symbol.root.news.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.root.news.mapper.SymbolNewsMapper
import org.pelnenex.android.activity.symbol.root.news.repository.SymbolNewsRepository
import org.pelnenex.android.activity.symbol.root.news.uistate.SymbolNewsUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SymbolNewsUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val newsRepository: SymbolNewsRepository,
    private val symbolNewsMapper: SymbolNewsMapper,
) : SymbolNewsUseCase {

    suspend fun getStockArticles(
        symbols: List<String>?,
        collapse: Boolean,
        limit: String?,
    ): UIState {
        return networkStateHandler.doGetData {
            // A null symbols list is sent as an empty list, and a null limit is sent as an empty
            // string.
            newsRepository.getStockArticles(symbols.orEmpty(), collapse, limit.orEmpty())?.let { newsResponse ->

                val symbolNewsState = if (newsResponse.isEmpty()) {
                    SymbolNewsUIState.SymbolNewsEmpty
                } else {

                    // The mapper runs only for non-empty responses, so it never sees an empty one.
                    SymbolNewsUIState.SymbolNewsSuccess(
                        newsResponse = newsResponse,
                        symbolNewsDisplayItemList = symbolNewsMapper(newsResponse),
                    )

                }

                symbolNewsState
            }.orElseCompute { UIState.ServerError() }
        }
    }

}
