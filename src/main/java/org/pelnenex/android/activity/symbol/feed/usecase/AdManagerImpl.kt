/*
 * Builds ad descriptions for the symbol feed, symbol page, home screen and trending page. These
 * are Google Ad Manager requests with custom key-value targeting, plus AppLovin MAX banner and
 * MREC descriptors that carry plain targeting maps. An init coroutine reads repository flags and
 * the feed config into fields once; most methods then gate on those cached fields, while others
 * ask the repository on each call. getSymbolGAMAdManagerAdRequest builds the request inside every
 * GAMAdDomain returned here. The MREC paths cycle placement names and units by an ad index modulo
 * slotCycle.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import android.content.Context

import com.applovin.mediation.MaxAdFormat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.ranking.model.CustomGAMAdLoadedListener
import org.pelnenex.android.activity.symbol.feed.model.AdSlot
import org.pelnenex.android.activity.symbol.feed.model.AppLovinMaxAdDomain
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolFeedAdsConfig
import org.pelnenex.android.activity.symbol.feed.model.SymbolNativeGAMTargetingParams
import org.pelnenex.android.activity.symbol.feed.repository.AdManagerRepository
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.STVersion

import timber.log.Timber

/**
 * The cached fields below are written by the init coroutine on the IO dispatcher and read by
 * whichever thread calls the overrides.
 */
class AdManagerImpl @Inject constructor(
    private val adManagerRepository: AdManagerRepository,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val themeManager: ThemeManager,
    private val watchlistRepository: WatchlistRepository,
    private val appContext: Context
) : AdManager {

    companion object {
        /**
         * Indexed by adNumber % slotCycle in loadAdAtPosition, so its size must stay at least
         * slotCycle (five entries for indices 0 to 4).
         */
        private val adUnitIds = listOf(
            "590742a26de7ee1f",
            "8989ae71fa7035fc",
            "b491dade5e10893a",
            "fe0716a63601ffe3",
            "15e84681a62e0d44"
        )
    }

    /**
     * Stays false until the init coroutine assigns it, so callers before then are treated as an
     * unentitled user.
     */
    private var hasUserAnyEntitlement = false
    /**
     * Starts false and is replaced by the repository's show-ads flag; together with
     * !hasUserAnyEntitlement it gates refreshAds and fetchAdsForSymbol.
     */
    private var shouldShowAd = false
    /**
     * Starts true and is replaced by isAdDisclaimerShown(); it is passed unchanged into the domain
     * objects, as BannerAdDomain's shouldShowDisclaimerMessage and the matching GAM and MAX
     * arguments.
     */
    private var shouldLoadAds = true

    /**
     * Volatile so getAdsConfig callers on other threads see the config once the coroutine writes
     * it; disabled() is returned until then.
     */
    @Volatile
    private var feedAdsConfig: SymbolFeedAdsConfig = SymbolFeedAdsConfig.disabled()
    /**
     * Returned by getAdIndex: 3 when the android-ad-changes flag is on, otherwise it keeps 5.
     */
    private var adFrequency = 5

    // Number of in-feed placements the ads cycle through
    private val slotCycle = 5

    /**
     * The scope is not stored, so the launched work runs on its own; its steps run in order, and
     * each field keeps its default until its own line has run.
     */
    init {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            adFrequency = if (adManagerRepository.isAndroidAdChangesEnabled()) 3 else 5
            shouldLoadAds = adManagerRepository.isAdDisclaimerShown()
            shouldShowAd = adManagerRepository.getShowAds()
            hasUserAnyEntitlement = hasAnyEntitlement()

            feedAdsConfig = adManagerRepository.getSymbolFeedAdsConfig()
        }
    }

    /**
     * A null listener makes this a no-op.
     */
    private fun notifyCustomAdLoaded(
        customAdLoadedListener: CustomGAMAdLoadedListener?,
        ad: NativeCustomFormatAd
    ) {
        customAdLoadedListener?.onCustomFormatAdLoaded(ad)
    }

    private fun validateCustomAsset(ad: NativeCustomFormatAd, assetName: String) {

    }

    /**
     * Thresholds are checked from largest down and the first match wins. For example, 15_000.0
     * fails 200_000 but passes 10_000, giving large-cap; exactly 250.0 is small-cap and 249.9 is
     * micro-cap. A null value returns null, so no cap key is added.
     */
    private fun getMarketCapTier(marketCapitalizationValue: Double?): String? {
        val mc = marketCapitalizationValue ?: return null
        return when {
            mc >= 200_000.0 -> "mega-cap"
            mc >= 10_000.0  -> "large-cap"
            mc >= 2_000.0   -> "mid-cap"
            mc >= 250.0     -> "small-cap"
            else            -> "micro-cap"
        }
    }

    /**
     * The keys pos, s1, pid, mode and vers are added on every call. ticker and quotetype are added
     * only when a symbol is given, and every other key only when its source value is present.
     */
    private suspend fun getSymbolGAMAdManagerAdRequest(
        symbolName: String?,
        pos: String,
        pid: String,
        section: String,
        symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams?,
    ): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()

        Timber.d("Adding custom targeting: pos -> $pos")
        builder.addCustomTargeting("pos", pos)

        symbolName?.let {
            Timber.d ("Adding custom targeting: ticker -> $it")
            builder.addCustomTargeting("ticker", it)

            // Crypto symbols get "crypto" whatever the params say; otherwise the industry from the
            // symbol details is used, falling back to "stock" when the params, details or industry
            // are null.
            val quoteType = if (symbolUtilsV2.isCryptoSymbol(it)) {
                "crypto"
            } else {
                symbolNativeGAMTargetingParams?.nativeGAMSymbolDetails?.industry ?: "stock"
            }
            Timber.d ("Adding custom targeting: quotetype -> $quoteType")
            builder.addCustomTargeting("quotetype", quoteType)
        }

        Timber.d ("Adding custom targeting: s1 -> $section")
        builder.addCustomTargeting("s1", section)

        Timber.d ("Adding custom targeting: pid -> $pid")
        builder.addCustomTargeting("pid", pid)

        // Theme mode 1 targets dark and 2 targets cryptotwits; any other value targets light.
        val modeName = when (themeManager.getThemeMode()) {
            1    -> "dark"
            2    -> "cryptotwits"
            else -> "light"
        }
        Timber.d ("Adding custom targeting: mode -> $modeName")
        builder.addCustomTargeting("mode", modeName)

        val instance = STVersion
        Timber.d ("Adding custom targeting: vers -> ${instance.compactVersionName}")
        builder.addCustomTargeting("vers", instance.compactVersionName)

        // Targeting for Symbol details feed
        symbolNativeGAMTargetingParams?.nativeGAMSymbolDetails?.let {
            it.instrumentClass?.let {
                Timber.d ("Adding custom targeting: InstrumentClass -> $it")
                builder.addCustomTargeting("InstrumentClass", it)
            }
            it.sector?.let {
                Timber.d ("Adding custom targeting: Sector -> $it")
                builder.addCustomTargeting("Sector", it)
            }
        }

        // The raw Double is sent through toString, so 15000.0 becomes "15000.0", and the tier
        // derived from it goes under cap.
        symbolNativeGAMTargetingParams?.fundamentalsResponse?.marketCapitalization?.let { collection ->
            Timber.d ("Adding custom targeting: marketCapitalization -> $collection")
            builder.addCustomTargeting("marketCapitalization", collection.toString())

            val cap = getMarketCapTier(collection)
            cap?.let {
                Timber.d ("Adding custom targeting: cap -> $it")
                builder.addCustomTargeting("cap", it)
            }
        }

        // With no current user or no trading strategy, none of these keys is set. AssetsTraded is
        // skipped for a null or empty list; otherwise it is comma-joined, so a list of two assets
        // a and b becomes "a,b".
        STApplication.getCurrentUser()?.tradingStrategy?.let {
            Timber.d ("Adding custom targeting: ApproachToTrading -> ${it.approach}")
            builder.addCustomTargeting("ApproachToTrading", it.approach)
            Timber.d ("Adding custom targeting: Experience -> ${it.experience}")
            builder.addCustomTargeting("Experience", it.experience)
            Timber.d ("Adding custom targeting: PrimaryHoldingPeriod -> ${it.holdingPeriod}")
            builder.addCustomTargeting("PrimaryHoldingPeriod", it.holdingPeriod)

            if (!it.assetsFreqTraded.isNullOrEmpty()) {
                Timber.d ("Adding custom targeting: AssetsTraded -> ${it.assetsFreqTraded.joinToString(",")}")
                builder.addCustomTargeting("AssetsTraded", it.assetsFreqTraded.joinToString(","))
            }
        }

        // All watchlist tickers go into one comma-joined value; an empty watchlist leaves the
        // Userticker key out.
        val watchlistSymbols = watchlistRepository.getWatchlistSymbolsAsListOfString()
        if (watchlistSymbols.isNotEmpty()) {
            Timber.d ("Adding custom targeting: Userticker -> ${watchlistSymbols.joinToString(",")}")
            builder.addCustomTargeting("Userticker", watchlistSymbols.joinToString(","))
        }

        return builder.build()
    }

    /**
     * A user counts as entitled with a non-empty premium entitlement list or any plusData object;
     * no current user counts as not entitled.
     */
    private fun hasAnyEntitlement(): Boolean {
        return STApplication.getCurrentUser()?.let {
            !it.premiumData?.entitlements.isNullOrEmpty() || it.plusData != null
        } ?: false
    }

    /**
     * True only for an entitled user whose native ads the repository hides; destroyAds negates it,
     * so unentitled users remain eligible.
     */
    private suspend fun checkInStreamEligibility(): Boolean {
        return if (hasUserAnyEntitlement) {
            adManagerRepository.isNativeAdHiddenForPlusUser()
        } else {
            false
        }
    }

    /**
     * True only for an entitled user whose Primis ad the repository hides.
     * loadAds negates it.
     */
    private suspend fun checkMaxEligibility(): Boolean {
        return if (hasUserAnyEntitlement) {
            adManagerRepository.isPrimisAdHiddenForPlusUser()
        } else {
            false
        }
    }

    /**
     * Returns false whenever the android-ad-changes flag is on; otherwise it returns true unless
     * checkMaxEligibility is true. loadBannerAd gates on this.
     */
    override suspend fun loadAds(): Boolean {
        return if (adManagerRepository.isAndroidAdChangesEnabled()) {
            false
        } else {
            val eligibility = checkMaxEligibility()
            !eligibility
        }
    }

    //This is used for HOME SCREEN ads
    override suspend fun initAds(): GAMAdDomain {
        val adUnitId = "/YOUR_GAM_NETWORK_CODE/exampleandroidapp/MAX_Example_Android_Banner_Home_320x50"
        // No symbol is passed, so the request has no ticker or quotetype keys; shouldLoadAds is
        // read at call time.
        return GAMAdDomain(adUnitId, getSymbolGAMAdManagerAdRequest(null, "top", "home_page", "home", null), shouldLoadAds, null)
    }

    /**
     * Returns the config the init coroutine stored, or the disabled config before that.
     */
    override fun getAdsConfig(): SymbolFeedAdsConfig = feedAdsConfig


    /**
     * True only for an unentitled user with the show-ads flag on; since shouldShowAd starts false,
     * this returns false until init has set both fields.
     */
    override suspend fun refreshAds(): Boolean {
        Timber.tag("AdManager").i("shouldShowInStreamAd called: hasUserAnyEntitlement=$hasUserAnyEntitlement, shouldShowAd=$shouldShowAd")
        return if (!hasUserAnyEntitlement && shouldShowAd) {
            true
        } else {
            false
        }
    }

    /**
     * Uses the same gate as refreshAds. The banner gets a fixed MAX unit, the standard MAX banner
     * height and a targeting map mirroring the GAM keys; for symbol AAPL, pid is
     * "AAPL_symbol_page".
     */
    override suspend fun fetchAdsForSymbol(symbolName: String, quoteType: String): BannerAdDomain? {
        Timber.tag("AdManager").i("getBannerAppLovinMaxAd called: hasUserAnyEntitlement=$hasUserAnyEntitlement, shouldShowAd=$shouldShowAd")
        return if (!hasUserAnyEntitlement && shouldShowAd) {
            val pid = "%s_symbol_page".format(symbolName)
            val params = mutableMapOf<String, String>().apply {
                put("pos", "top")
                put("ticker", symbolName)
                put("s1", "symbol")
                put("pid", pid)
                put("quotetype", quoteType)
                put("vers", STVersion.compactVersionName)
            }
            BannerAdDomain(
                maxAdId = "93a1c842cee0885b",
                height = MaxAdFormat.BANNER.size.height,
                customTargetingMap = params.toMap(),
                shouldShowDisclaimerMessage = shouldLoadAds
            )
        } else {
            null
        }
    }

    /**
     * Delegates directly to the repository's GAM-on-home flag on every call.
     */
    override suspend fun clearAds(): Boolean {
        return adManagerRepository.isGamAdOnHomeEnabled()
    }

    /**
     * True whenever the cached entitlement is false, including before init assigns it.
     */
    override suspend fun preloadAds(): Boolean {
        return !hasUserAnyEntitlement
    }

    //This is used for InStream ads
    override suspend fun loadGamAd(
        symbolName: String,
        symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams,
    ): GAMAdDomain? {
        // destroyAds supplies the gate: true only when native GAM ads are enabled and the user is
        // not an entitled user with native ads hidden.
        return if (destroyAds()) {
            val pid = "%s_symbol_page".format(symbolName)

            val adUnitId = "/YOUR_GAM_NETWORK_CODE/exampleandroidapp/Symbol_InStream_Native"
            val adRequest = getSymbolGAMAdManagerAdRequest(symbolName, "feed2", pid, "symbol", symbolNativeGAMTargetingParams)

            GAMAdDomain(adUnitId, adRequest, symbolName = symbolName)
        } else {
            null
        }
    }

    override suspend fun loadGamAdForSlot(
        slot: AdSlot,
        symbolName: String,
        symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams,
    ): GAMAdDomain {
        // The slot's own pos target wins; slots without custom targets or without a pos key fall
        // back to "feed". The slot's other custom targets are not copied into this request.
        val pos = slot.customTargets?.get("pos") ?: "feed"
        Timber.tag("NEW_AD_CONFIG").d(
            "getConfiguredGAMAdForSlot: symbol=%s  position=%d  unitId=%s  pos=%s  customTargets=%s",
            symbolName, slot.position, slot.unitId, pos, slot.customTargets
        )
        return GAMAdDomain(
            adUnitId = slot.unitId,
            adManagerAdRequest = getSymbolGAMAdManagerAdRequest(symbolName, pos, "%s_symbol_page".format(symbolName), "symbol", symbolNativeGAMTargetingParams),
            symbolName = symbolName
        )
    }

    override fun getAppLovinAd(
        slot: AdSlot,
        symbolName: String,
        quoteType: String,
        adIndex: Int,
    ): AppLovinMaxAdDomain {
        val pid = "%s_symbol_page".format(symbolName)
        // The placement number is 1-based and wraps every slotCycle ads: adIndex 0 gives
        // inview_p1, 4 gives inview_p5, and 7 gives 7 % 5 + 1, which is inview_p3.
        val strategyPosition = (adIndex % slotCycle) + 1
        val params = mutableMapOf<String, String>().apply {
            put("pos", slot.customTargets?.get("pos") ?: "feed")
            put("ticker", symbolName)
            put("s1", "symbol")
            put("pid", pid)
            put("quotetype", quoteType)
            put("vers", STVersion.compactVersionName)
            // Slot targets are copied last, so they overwrite any default above with the same key,
            // including pos.
            slot.customTargets?.forEach { (k, v) -> put(k, v) }
        }
        Timber.tag("NEW_AD_CONFIG").d(
            "getConfiguredMaxAdForSlot: symbol=%s  position=%d  unitId=%s  adIndex=%d  placement=inview_p%d  targeting=%s",
            symbolName, slot.position, slot.unitId, adIndex, strategyPosition, params
        )
        // Positional arguments: slot unit, 250, 300, MREC format, placement, targeting, then the
        // cached shouldLoadAds flag.
        return AppLovinMaxAdDomain(
            slot.unitId, 250, 300, MaxAdFormat.MREC, "inview_p$strategyPosition", params.toMap(), shouldLoadAds
        )
    }

    override suspend fun loadBannerAd(
        symbolName: String,
        symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams
    ): GAMAdDomain? {
        // Built only when loadAds() is true, which never happens while the android-ad-changes flag
        // is on.
        return if (loadAds()) {
            val pid = "%s_symbol_page".format(symbolName)
            val adRequest = getSymbolGAMAdManagerAdRequest(symbolName, "feed", pid, "symbol", symbolNativeGAMTargetingParams)
            GAMAdDomain("/YOUR_GAM_NETWORK_CODE/exampleandroidapp/symbol", adRequest, symbolName = symbolName)
        } else {
            null
        }
    }

    /**
     * No entitlement or flag check is made here, unlike loadBannerAd; it uses pos top with the
     * per-symbol pid.
     */
    override suspend fun loadInlineAd(
        symbolName: String,
        symbolNativeGAMTargetingParams: SymbolNativeGAMTargetingParams,
    ): GAMAdDomain {
        val pid = "%s_symbol_page".format(symbolName)
        val adUnitId = "/YOUR_GAM_NETWORK_CODE/exampleandroidapp/MAX_Example_Android_Banner_320x50"
        val adRequest = getSymbolGAMAdManagerAdRequest(symbolName, "top", pid, "symbol", symbolNativeGAMTargetingParams)
        return GAMAdDomain(adUnitId, adRequest, shouldLoadAds, symbolName)
    }

    /**
     * Gated only on entitlement, not on shouldShowAd, unlike fetchAdsForSymbol; the map has home
     * keys and no ticker.
     */
    override suspend fun resumeAds(): BannerAdDomain? {
        Timber.tag("AdManager").i("getHomeBannerAppLovinMaxAd called: hasUserAnyEntitlement=$hasUserAnyEntitlement, shouldShowAd=$shouldShowAd")
        return if (!hasUserAnyEntitlement) {
            val params = mutableMapOf<String, String>().apply {
                put("pos", "top")
                put("s1", "home")
                put("pid", "home_page")
                put("vers", STVersion.compactVersionName)
                put("test", "off")
            }

            BannerAdDomain(
                maxAdId = "7c550031b8873f74",
                height = 50,
                customTargetingMap = params.toMap(),
                shouldShowDisclaimerMessage = shouldLoadAds
            )
        } else {
            null
        }
    }

    /**
     * Delegates directly to the repository's symbol-page GAM banner flag.
     */
    override suspend fun pauseAds(): Boolean {
        return adManagerRepository.isGamBannerAdOnSymbolPageEnabled()
    }

    //This is used for Trending Page Ads listener
    override fun setAdLoadedListener(customAdLoadedListener: CustomGAMAdLoadedListener?) {
        // Each call builds a new loader and loads one custom-format ad with an empty request that
        // has no targeting. On success the ad goes to the listener; on failure the same callback
        // gets null, so the listener must handle null to learn of a failure.
        val adLoader = AdLoader.Builder(
            appContext,
            "/YOUR_GAM_NETWORK_CODE/exampleandroidapp/Example_Android_Trending_Page_Unit"
        )
            .forCustomFormatAd(
                "12509636",
                { ad ->
                    notifyCustomAdLoaded(customAdLoadedListener, ad)
                },
                { ad, s ->
                    validateCustomAsset(ad, s)
                }
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    customAdLoadedListener?.onCustomFormatAdLoaded(null)
                }
            })
            .build()

        val adRequest = AdManagerAdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Reports adFrequency, which is 3 or 5, rather than any position.
     */
    override fun getAdIndex(): Int {
        return adFrequency
    }

    /**
     * Returns the cached entitlement itself, so true means the user is entitled.
     */
    override suspend fun checkAdEligibility(): Boolean {
        return hasUserAnyEntitlement
    }

    /**
     * Builds a MAX MREC ad (250, 300) for the [adNumber]-th feed ad. The placement, the "pos"
     * targeting and the ad unit cycle through [slotCycle] entries.
     */
    override suspend fun loadAdAtPosition(
        adNumber: Int,
        symbolName: String,
        quoteType: String
    ): AppLovinMaxAdDomain {
        // adNumber must be non-negative, since Kotlin's % keeps the sign and a negative position
        // cannot index adUnitIds. For example, adNumber 0 gives inview_p1, feed2 and adUnitIds[0];
        // adNumber 6 gives position 1, so inview_p2, feed3 and adUnitIds[1].
        val position = adNumber % slotCycle
        val placement = "inview_p${position + 1}"

        val targeting = mutableMapOf<String, String>().run {
            // pos is offset by 2 from the position, so it runs from feed2 to feed6.
            put("pos", "feed${position + 2}")
            put("ticker", symbolName)
            put("s1", "symbol")
            put("pid", "%s_symbol_page".format(symbolName))
            put("quotetype", quoteType)
            put("vers", STVersion.compactVersionName)
            this
        }

        val adUnitId = adUnitIds[position]
        val format = MaxAdFormat.MREC
        val domain = AppLovinMaxAdDomain(adUnitId, 250, 300, format, placement, targeting.toMap(), shouldLoadAds)

        return domain
    }

    /**
     * Returns false while native GAM ads are disabled; otherwise true unless
     * checkInStreamEligibility reports an entitled user with native ads hidden. loadGamAd gates on
     * this.
     */
    override suspend fun destroyAds(): Boolean {
        return if (adManagerRepository.isNativeGamAdsEnabled()) {
            val eligibility = checkInStreamEligibility()
            !eligibility
        } else {
            false
        }
    }
}
