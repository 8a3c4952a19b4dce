/*
 * Implements the watchlist use case against the watchlist and price cache reached through
 * STApplication.h(), the user repository, and SharedPreferencesManager. addSymbol skips the
 * request when the symbol is already in the set; otherwise it calls the repository and mirrors the
 * returned symbol locally. removeSymbol removes the symbol locally first and restores a backup if
 * the request throws or returns an unexpected type. Local watchlist changes end with
 * SharedPreferencesManager.saveUser. getArticleData parses a JSON string with Gson and turns its
 * action field into an ArticleDataUiState event.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.articleviewer.domain.FollowUserAdData
import org.pelnenex.android.activity.articleviewer.uistate.ArticleDataUiState
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistResponseDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomain
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.UpdateWatchlistResponse
import org.pelnenex.android.activity.network.v2.ApiException
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.justSymbolName
import timber.log.Timber

class WatchListUseCaseImpl @Inject constructor(
    private val userRepository: UserRepositoryV2,
    private val generalUtilsV2: GeneralUtilsV2,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val networkStateHandler: NetworkStateHandler,
    private val featureFlagManager: FeatureFlagManagerV2,
) : WatchListUseCase {

    // The symbol page's chat button follows the chat-icon flag.
    override suspend fun isNewWatchlistEnabled(): Boolean =
        featureFlagManager.refreshFeatureFlag("GROWTH-4361-show-chat-icon-tab")

    /**
     * One Gson instance serves both parses in getArticleData.
     */
    private val gson = Gson()

    override suspend fun addSymbol(empty: String?, symbol: String?, position: Int): Any {
        return try {
            val alreadyInWatchlist =
                STApplication.h()?.watchlist?.symbolSet?.contains(symbol) == true
            // A symbol already in symbolSet costs no request: success is returned at once, with
            // true as the second argument.
            if (alreadyInWatchlist) {
                WatchListUIState.WatchListUIStateSuccess(
                    WatchlistDomain(position, symbol.orEmpty()),
                    true
                )
            } else {
                // A null list id or symbol is sent as an empty string.
                val result = userRepository.addToWatchlist(empty.orEmpty(), symbol.orEmpty())
                // Only an UpdateWatchlistResponseDTO with a non-null symbols list counts as a
                // reply. Any other result becomes ServerError.
                if (result is UpdateWatchlistResponseDTO && result.symbols != null) {
                    // Only the first returned symbol is used. An empty list throws here, and the
                    // exception is handled by the catch below.
                    val symbolData = result.symbols!![0]
                    if (symbolData != null) {
                        // The symbol is inserted at index 0, so it heads the cached list whatever
                        // position was passed. position is only echoed back in WatchlistDomain.
                        STApplication.h()?.watchlist?.symbols?.add(
                            0,
                            symbolUtilsV2.toSymbol(symbolData)
                        )
                        // symbolSet is kept in step with symbols, so a later addSymbol for the
                        // same symbol short-circuits at the check above.
                        STApplication.h()?.watchlist?.symbolSet?.add(symbol)
                        STApplication.h()?.socketSymbolsFromWatchlist()
                        SharedPreferencesManager.saveUser()

                        WatchListUIState.WatchListUIStateSuccess(
                            WatchlistDomain(position, symbol.orEmpty(), symbolData)
                        )
                    } else {
                        UIState.ServerError()
                    }
                } else {
                    UIState.ServerError()
                }
            }
        } catch (e: Throwable) {
            // The second lambda maps an ApiException with HTTP 422 to WatchlistFullError and any
            // other throwable to GenericUIState. The first wraps its argument in UIState.Error.
            networkStateHandler.mapThrowableToUiState(
                e,
                { UIState.Error(it) },
                { throwable ->
                    if (throwable is ApiException && throwable.httpErrorCode == 422) {
                        WatchListUIState.WatchlistFullError
                    } else {
                        UIState.GenericUIState
                    }
                }
            )
        }
    }

    override suspend fun removeSymbol(empty: String?, symbol: String?, position: Int): Any {
        return networkStateHandler.doGetData({ UIState.Error(it) }) {

            // remove locally first, keeping a backup to roll back on failure
            val watchlistBackup = STApplication.h().watchlist.clone()
            // priceBackup is null when no price was cached for the symbol, and rollBack writes
            // back whatever was read here.
            val priceBackup = STApplication.h().watchlistPrices.get(symbol)
            STApplication.h().watchlistPrices.remove(symbol)

            STApplication.h()?.watchlist?.symbolSet?.remove(symbol)
            // symbolSet removal needs an exact match, while the list match ignores case. For
            // example, removing "aapl" drops a list entry "AAPL" but leaves "AAPL" in the set.
            STApplication.h().watchlist.symbols.removeAll { it.symbol.equals(symbol, true) }

            // Puts back the cloned watchlist and cached price.
            fun rollBack() {
                STApplication.h().watchlist = watchlistBackup
                STApplication.h().watchlistPrices[symbol] = priceBackup
                // The symbol is also re-added to the restored watchlist's symbolSet.
                STApplication.h()?.watchlist?.symbolSet?.add(symbol)
            }

            val response = try {
                userRepository.removeSymbol(empty.orEmpty(), symbol.orEmpty())
            } catch (e: Throwable) {
                // A throwing request restores the local state, then rethrows so doGetData receives
                // the error.
                rollBack()
                throw e
            }

            // Only an UpdateWatchlistResponse is treated as success, a different type from the DTO
            // checked in addSymbol.
            if (response is UpdateWatchlistResponse) {
                SharedPreferencesManager.saveUser()
                WatchListUIState.WatchListUIStateSuccess(
                    WatchlistDomain(position, symbol.orEmpty())
                )
            } else {

                rollBack()
                // Saving after the rollback persists the restored watchlist.
                SharedPreferencesManager.saveUser()
                UIState.ServerError()
            }
        }
    }

    override suspend fun getArticleData(
        articleDataString: String?,
        symbolName: String?
    ): Any {
        Timber.tag("WatchListUseCaseImpl").d("getArticleData called | raw json=$articleDataString")
        // A null string skips parsing and falls through to ArticleDataError below.
        return articleDataString?.let {
            try {
                // Malformed JSON throws here and is caught below, returning UIState.Error.
                val articleData = gson.fromJson(articleDataString, ArticleData::class.java)
                Timber.tag("WatchListUseCaseImpl").d("getArticleData | parsed action=${articleData.action}")

                // Each branch may yield null. Those nulls are handed to orElseCompute with
                // ArticleDataError as the fallback.
                val uiState = when (articleData.action) {
                    "followUserClicked" -> {
                        Timber.tag("NativeAd").d("Follow User Clicked")
                        // The same JSON is parsed a second time as FollowUserAdData to read
                        // userid.
                        val followUserData =
                            gson.fromJson(articleDataString, FollowUserAdData::class.java)
                        // A userid that is not an integer, such as "12a", gives null and so no
                        // event.
                        val userId = followUserData.userid?.toIntOrNull()
                        userId?.let {
                            ArticleDataUiState.FollowUserClickEvent(
                                it,
                                followUserData.campaignId
                            )
                        }
                    }

                    "addtoWatchListClicked" -> {
                        Timber.tag("NativeAd").d("Add to Watchlist Clicked")
                        val symbol = articleData.symbol.justSymbolName()
                        symbol?.let {
                            // The event always carries position 0 and passes symbolName through
                            // unchanged.
                            ArticleDataUiState.AddToWatchListClickEvent(
                                it,
                                0,
                                symbolName,
                                articleData.campaignId
                            )
                        }
                    }

                    "readMoreClicked" -> {
                        Timber.tag("NativeAd").d("Read More Clicked")
                        ArticleDataUiState.ReadMoreClickEvent(articleData)
                    }

                    "adCampaignClickedAnalytics" -> {
                        Timber.tag("NativeAd").d("Ad Campaign Clicked Analytics | types=${articleData.types}")
                        val types = articleData.types
                        // An event without types is Ignored rather than treated as an error.
                        if (types.isNullOrEmpty()) {
                            ArticleDataUiState.Ignored
                        } else {
                            ArticleDataUiState.AdCampaignClickedEvent(
                                types,
                                articleData.campaignId,
                            )
                        }
                    }

                    else -> {
                        // Any other action, including a missing one, is handled as a URL click.
                        // Without a url it yields null.
                        Timber.tag("NativeAd").d("URL Clicked")
                        articleData.url?.let {
                            ArticleDataUiState.NativeAdClickEvent(it)
                        }
                    }
                }

                uiState.orElseCompute {
                    ArticleDataUiState.ArticleDataError
                }
            } catch (e: Exception) {
                // Only Exception is caught here: the raw input string and the exception are both
                // recorded before returning UIState.Error.
                generalUtilsV2.logCrashlytics("Error parsing ArticleData from: $articleDataString")
                generalUtilsV2.logException(e)
                UIState.Error(e)
            }
        }.orElseCompute {
            ArticleDataUiState.ArticleDataError
        }
    }

    companion object

}
