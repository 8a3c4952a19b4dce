/*
 * Builds the UI state for a sponsored ranking row from a custom-format native ad. loadNativeAds
 * first checks eligibility with the ad manager. It then suspends in getCustomNativeAd until a
 * listener delivers the ad. processCustomNativeFormatAd reads the ad's Symbol text and hands off
 * to getPriceQuote. That method fetches the quote, drops ads whose symbol kind does not fit the
 * filter, records the impression and assembles a RankingNativeAd from the ad's text fields and the
 * formatted price.
 */
package org.pelnenex.android.activity.ranking.usecase

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import javax.inject.Inject
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.ranking.model.CustomGAMAdLoadedListener
import org.pelnenex.android.activity.ranking.model.RankingNativeAd
import org.pelnenex.android.activity.ranking.model.RankingNativeAdUIState
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

class RankingNativeAdUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val quoteRepository: QuoteRepository,
    private val watchlistRepository: WatchlistRepository,
    private val adManager: AdManager,
    private val priceUtil: PriceUtil,
    private val symbolUtilsV2: SymbolUtilsV2
) : RankingNativeAdUseCase {

    override suspend fun loadNativeAds(filterOption: FilterOption): UIState {
        // A true result from checkAdEligibility returns the ad-free state at once, so no listener
        // is registered and no quote is fetched.
        val isAdFreeUser = adManager.checkAdEligibility()
        return if (isAdFreeUser) {
            RankingNativeAdUIState.RankingNativeAdForAdFreeUser
        } else {
            // 1) Get native ad data
            val customNativeAd = getCustomNativeAd()

            // 2) Process native ad data
            processCustomNativeFormatAd(customNativeAd, filterOption)
        }
    }

    private suspend fun getCustomNativeAd(): NativeCustomFormatAd? {
        // Suspends until the listener registered on the ad manager reports, and the reported ad,
        // or null, becomes the result.
        return suspendCancellableCoroutine { continuation ->
            adManager.setAdLoadedListener(object :
                CustomGAMAdLoadedListener {
                override fun onCustomFormatAdLoaded(customFormatAd: NativeCustomFormatAd?) {
                    val nativeCustomFormatAd = customFormatAd

                    // If the caller was cancelled before the ad arrived, nothing will use it, so
                    // it is destroyed instead of resumed.
                    if (continuation.isActive) {
                        continuation.resume(nativeCustomFormatAd)
                    } else {
                        nativeCustomFormatAd?.destroy()
                    }
                }
            })

            // The cancellation handler takes no action, so an ad that arrives after cancellation
            // is released only by the isActive check in the listener.
            continuation.invokeOnCancellation {
                //do nothing
            }
        }
    }

    private suspend fun getPriceQuote(
        symbol: String,
        customFormatAd: NativeCustomFormatAd,
        filterOption: FilterOption
    ): UIState? {
        // Any failure is turned into an error state by the network state handler
        return networkStateHandler.doGetData {
            val data: Map<String, SymbolQuoteV2PriceDTO?>? =
                quoteRepository.getSymbolsQuotePrice(symbol)
            val symbolQuoteV2PriceDTO = data?.get(symbol)

            // The two flags below reject an ad whose symbol kind does not fit the filter, and ALL
            // accepts both kinds. For example, a crypto symbol under EQUITIES makes
            // shouldShowEquity true, and a non-crypto symbol under CRYPTO makes shouldShowCrypto
            // true; either case yields RankingNativeAdFailure.
            val isCryptoRequest = symbolUtilsV2.isCryptoSymbol(symbol)
            val shouldShowEquity = isCryptoRequest &&
                    filterOption != FilterOption.CRYPTO &&
                    filterOption != FilterOption.ALL
            val shouldShowCrypto = !isCryptoRequest &&
                    filterOption != FilterOption.EQUITIES &&
                    filterOption != FilterOption.ALL
            val shouldIgnoreAd = shouldShowEquity || shouldShowCrypto

            if (shouldIgnoreAd) {
                RankingNativeAdUIState.RankingNativeAdFailure
            } else {
                // The impression is recorded as soon as the ad passes the filter and before the
                // quote is checked, so a missing quote still counts an impression.
                customFormatAd.recordImpression()

                if (symbolQuoteV2PriceDTO != null) {

                    val formatQuotePriceRes =
                        priceUtil.formatQuotePrice(symbolQuoteV2PriceDTO, symbol)
                    val symbolChangePercentageV2 = formatQuotePriceRes.formattedPricePercentageChangeDomainV2
                    val symbolDisplay = customFormatAd.getText("SymbolDisplay")?.toString() ?: ""
                    val title = customFormatAd.getText("Title")?.toString() ?: ""

                    val symbolDomain = SymbolDomain(
                        symbol,
                        symbolDisplay,
                        null,
                        title,
                        null,
                        null
                    )
                    // A missing Rank text gives 0, while text that is not an integer makes toInt
                    // throw.
                    val rankAd = customFormatAd.getText("Rank")?.toString()?.toInt() ?: 0
                    val rankingSymbolQuote = formatQuotePriceRes.formattedStockPrice
                    val priceChangeColor = priceUtil.getPercentChangeColor(symbolChangePercentageV2.percentageChange)
                    // Joins the arrow and the percentage with a space and adds a percent sign at
                    // the end.
                    val priceChangeContent = "${symbolChangePercentageV2.percentageChangeArrow} ${symbolChangePercentageV2.percentageChange}%"
                    val showBookmark = watchlistRepository.doesWatchlistContainSymbol(symbol)
                    // The icon reflects whether the symbol is already in the watchlist.
                    val bookmarkId = if (showBookmark) {
                        R.drawable.nw_ic_watchlist_in
                    } else {
                        R.drawable.nw_ic_watchlist_out
                    }

                    val ctaUrl = customFormatAd.getText("Redirect_URL")?.toString()
                    // Exchange is lowercased and defaults to empty, while the redirect URL above
                    // stays null when absent.
                    val exchange = customFormatAd.getText("Exchange")?.toString()?.lowercase() ?: ""

                    // shouldIgnoreAd is always false here, since ignored ads returned earlier, and
                    // the ad object itself is kept in the model.
                    val rankingNativeAd = RankingNativeAd(
                        rankAd,
                        symbolDomain,
                        priceChangeContent,
                        rankingSymbolQuote,
                        null,
                        priceChangeColor,
                        ctaUrl,
                        bookmarkId,
                        exchange,
                        isCryptoRequest,
                        shouldIgnoreAd,
                        customFormatAd
                    )

                    RankingNativeAdUIState.RankingNativeAdSuccess(rankingNativeAd)
                } else {
                    // A quote map that lacks this symbol, or a null map, becomes a server error.
                    UIState.ServerError()
                }
            }
        }
    }
    suspend fun processCustomNativeFormatAd(
        customFormatAd: NativeCustomFormatAd?,
        filterOption: FilterOption
    ): UIState {

        // A null ad, an ad without Symbol text, or a null result from getPriceQuote each produce
        // ServerError.
        return if (customFormatAd != null) {
            val symbol = customFormatAd.getText("Symbol")?.toString()
                ?: return UIState.ServerError()
            getPriceQuote(symbol, customFormatAd, filterOption) ?: UIState.ServerError()
        } else {
            UIState.ServerError()
        }

    }
}
