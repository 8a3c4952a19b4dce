/*
 * Builds the data behind a symbol page for the UI. getSymbolDataWithPrice fetches a symbol's
 * attributes through SymbolRootRepository and swaps in a live quote from QuoteRepository when one
 * comes back. It then combines these with the tab choices, watchlist status, chart timezone, trade
 * partnership, Helix ad, trending rank, earnings-call CTA, trending topics and company
 * representatives into one SymbolRootUIState. Smaller entry points prefetch a symbol from a
 * deep-link URI, pick the opening tab from a URI, load contract specs as fundamental rows and
 * build the About state. Network-backed work goes through networkStateHandler.doGetData, and many
 * steps depend on settings read from the repositories at call time. The class holds only injected
 * collaborators, so it keeps no state between calls.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.UserProfileMapper
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.supportedEventTypes
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtility
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.model.symbol.TrendingTopicsDTO
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.about.AboutDomain
import org.pelnenex.android.activity.symbol.about.AboutUIState
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.symbol.fundamentals.ContractSpecsUIState
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalItem
import org.pelnenex.android.activity.symbol.quoteapi.model.ContractSpecsDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.mapper.GeminiAdMapper
import org.pelnenex.android.activity.symbol.root.mapper.HelixSymbolAdMapper
import org.pelnenex.android.activity.symbol.root.model.HelixSymbolAdDomain
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.root.repository.SymbolRootRepository
import org.pelnenex.android.activity.symbol.root.uistate.FeaturesDomain
import org.pelnenex.android.activity.symbol.root.uistate.PrefetchSymbolUIState
import org.pelnenex.android.activity.symbol.root.uistate.SymbolDetailsDomain
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootDomain
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.whytrending.domain.SymbolType
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.symbol.whytrending.dto.TrendingRankDTO
import org.pelnenex.android.activity.tradepartnership.model.TradePartnership
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.chart.repository.RetainedChartSettingsRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.user.domain.UserProfileDomain
import org.pelnenex.android.activity.symbol.root.model.PrefetchSymbolDTO
import timber.log.Timber

/**
 * Implementation of SymbolRootUseCase
 */
class SymbolRootUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val symbolRootRepository: SymbolRootRepository,
    private val watchlistRepository: WatchlistRepository,
    private val earningsCallRepository: EarningsCallRepository,
    private val quoteRepository: QuoteRepository,
    private val retainedChartSettingsRepository: RetainedChartSettingsRepository,
    private val earningsCallDomainMapper: EarningsCallDomainMapper,
    private val trendingFilterUtility: TrendingFilterUtility,
    private val localeManagerUtils: LocaleManagerUtils,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val priceUtil: PriceUtil,
    private val dateUtilsV2: DateUtilsV2,
    private val geminiAdMapper: GeminiAdMapper,
    private val helixAdMapper: HelixSymbolAdMapper,
    private val userProfileMapper: UserProfileMapper,
) : SymbolRootUseCase {

    /**
     * TAG labels this class's Timber log lines.
     */
    companion object {
        private const val TAG = "SymbolRootUseCase"
    }

    /**
     * Turns contract specs into labelled rows for the fundamentals view; a null DTO gives an empty
     * list.
     */
    private fun buildFundamentalItems(contractSpecs: ContractSpecsDTO?): List<FundamentalItem> {
        if (contractSpecs == null) return emptyList()

        // Volume becomes a row only if it is above zero, so zero or
        // negative volume is dropped instead of showing 0. It is formatted in thousand units with
        // two decimals.
        val volumeValue = contractSpecs.volume
            ?.takeIf { it > 0 }
            ?.let { priceUtil.formatNumberWithBillionsTrillions(it.toDouble(), PriceUtil.NumberUnit.THOUSAND, 2) }

        // listOfNotNull skips every absent field, so the rows keep this fixed order with the gaps
        // closed. For example, a DTO holding only exchange and tickValue yields just Exchange then
        // Tick, and a DTO with no fields set yields an empty list.
        return listOfNotNull(
            contractSpecs.highPriceLast52Weeks?.let { FundamentalItem(label = "52W High", value = it) },
            contractSpecs.lowPriceLast52Weeks?.let { FundamentalItem(label = "52W Low", value = it) },
            volumeValue?.let { FundamentalItem(label = "Vol", value = it) },
            contractSpecs.exchange?.let { FundamentalItem(label = "Exchange", value = it) },
            contractSpecs.contractSize?.let { FundamentalItem(label = "Contract Size", value = it) },
            contractSpecs.tickValue?.let { FundamentalItem(label = "Tick", value = it) },
            contractSpecs.initialMargin?.let { FundamentalItem(label = "Initial Margin", value = it) },
            contractSpecs.maintenanceMargin?.let { FundamentalItem(label = "Maintenance Margin", value = it) },
            contractSpecs.monthsTraded?.let { FundamentalItem(label = "Months Traded", value = it) },
            contractSpecs.tradingHours?.let { FundamentalItem(label = "Trading Hours", value = it) }
        )
    }

    /**
     * Maps the symbol's company representatives to profiles only when the setting for the symbol's
     * kind allows it. It returns null, not an empty list, when the list is null or empty or the
     * setting is off. Crypto is tested first, then symbolUtilsV2.fetchQuote; a symbol passing
     * neither gets no representatives. Profiles are built with custom badges turned off.
     */
    private suspend fun evaluateCompanyRepresentatives(
        symbolName: String?,
        userList: List<UserV2>?
    ): List<UserProfileDomain>? {
        // A null or empty list returns here, before any repository setting is read.
        if (userList.isNullOrEmpty()) return null

        // A null name is checked as an empty string rather than skipped.
        val isRepEnabled = if (symbolUtilsV2.isCryptoSymbol(symbolName.orEmpty())) {
            symbolRootRepository.isCryptoRepresentativeInInfoTabEnabled()
        } else if (symbolUtilsV2.fetchQuote(symbolName.orEmpty())) {
            symbolRootRepository.isEquityRepresentativeInInfoTabEnabled()
        } else {
            false
        }

        return if (isRepEnabled) {
            userList.map { user ->
                userProfileMapper.toUserProfileDomain(user, customBadgesEnabled = false)
            }
        } else {
            null
        }
    }

    /**
     * Chooses the crypto or non-crypto Helix setting from the repository by symbol kind and hands
     * it, with the symbol, to helixAdMapper, which builds the ad. A null symbol gives null without
     * reading either setting.
     */
    private suspend fun evaluateHelixAd(symbol: String?): HelixSymbolAdDomain? {
        return symbol?.let { sym ->
            val helixJson = if (symbolUtilsV2.isCryptoSymbol(sym)) {
                symbolRootRepository.isHelixCryptoAdOnSymbolPageEnabled()
            } else {
                symbolRootRepository.isHelixAdOnSymbolPageEnabled()
            }
            helixAdMapper.evaluateHelixAd(sym, helixJson)
        }.orElseCompute {
            null
        }
    }

    /**
     * Picks the trade button. A Gemini ad built from the repository's Gemini setting comes first.
     * Only when that mapper returns null does the response's own tradeButtonPartnership apply, and
     * then only if the repository enables that partnership. A response with no symbol gives null
     * without reading any setting.
     */
    private suspend fun evaluateTradePartnership(
        response: SymbolAttributesWithPriceResponse
    ): TradePartnership? {
        return response.symbolData?.symbol?.let { symbol ->
            val geminiJson = symbolRootRepository.isGeminiButtonOnSymbolPageEnabled()
            geminiAdMapper.evaluateGeminiAd(symbol, geminiJson)
                ?: response.symbolData?.tradeButtonPartnership
                    ?.takeIf { symbolRootRepository.isTradePartnershipEnabled(it.partnership) }
                    .orElseCompute {
                        null
                    }
        }.orElseCompute {
            null
        }
    }

    /**
     * Joins the first two path segments with a slash, so a URI whose path is /ABC/XYZ/feed gives
     * ABC/XYZ, and a URI with one segment gives null. runCatching also turns a parse failure into
     * null.
     */
    private fun extractSymbolFromUri(uri: String): String? {
        return runCatching {
            val parsedUri = Uri.parse(uri)
            val pathSegments = parsedUri.pathSegments
            if (pathSegments.size >= 2) {
                "${pathSegments[0]}/${pathSegments[1]}"
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * Fetches a live quote on the IO dispatcher. When the futures check passes, it calls the
     * single-symbol quote endpoint. Otherwise it calls the multi-symbol endpoint and reads this
     * symbol's entry from the returned map. A non-success state or an unexpected data type ends in
     * null, so the caller keeps the price embedded in the symbol response.
     */
    private suspend fun getSymbolQuoteV2Price(symbol: String?): SymbolQuoteV2PriceDTO? {
        if (symbol == null) return null

        return withContext(Dispatchers.IO) {

            // The quote type is passed as null here, so the branch depends only on how
            // symbolUtilsV2 reads the symbol itself, plus the futures setting.
            if (symbolUtilsV2.isQuoteTypeMatch(null, symbol) && symbolRootRepository.isFuturesUpdatesEnabled()) {
                // Each async block is awaited right away, so exactly one request runs and nothing
                // runs beside it.
                val quoteDeferred = async {
                    networkStateHandler.doGetData {
                        UIState.Success(quoteRepository.getSymbolQuotePrice(symbol))
                    }
                }

                when (val quoteState = quoteDeferred.await()) {
                    is UIState.Success<*> -> {
                        val quoteData = quoteState.data
                        if (quoteData is SymbolQuoteV2PriceDTO) {
                            return@withContext quoteData
                        }
                    }

                    else -> Unit
                }
            } else {
                val quotemap = async {
                    networkStateHandler.doGetData {
                        UIState.Success(quoteRepository.getSymbolsQuotePrice(symbol))
                    }
                }

                when (val quoteState = quotemap.await()) {
                    is UIState.Success<*> -> {
                        val quoteValue = quoteState.data

                        // The map is keyed by symbol, so a batch reply without this symbol's key
                        // gives null.
                        if (quoteValue is Map<*, *>) {
                            return@withContext quoteValue[symbol] as SymbolQuoteV2PriceDTO?
                        }
                    }

                    else -> Unit
                }
            }
            return@withContext null
        }
    }

    /**
     * Builds the ordered tab list with CHART first. SENTIMENT and EARNINGS are added only when
     * both the symbolUtilsV2 check and the matching response feature allow them. Crypto symbols
     * end with INFO; other symbols end with CONTRACT_SPECS or FUNDAMENTALS, followed by ABOUT.
     */
    private suspend fun getSymbolTabList(
        symbol: String?,
        quoteType: String?,
        hasSocialData: Boolean,
        isEarningsEnabled: Boolean
    ): List<SymbolTabTypeV2> {

        val symbol = symbol.orEmpty()
        val tabList = mutableListOf<SymbolTabTypeV2>()
        tabList.add(SymbolTabTypeV2.CHART)
        tabList.add(SymbolTabTypeV2.NEWS)

        if (symbolUtilsV2.fetchSymbol(symbol)) {
            if (hasSocialData) {
                tabList.add(SymbolTabTypeV2.SENTIMENT)
            }
        }

        if (symbolUtilsV2.fetchQuote(symbol)) {
            if (isEarningsEnabled) {
                tabList.add(SymbolTabTypeV2.EARNINGS)
            }
        }

        if (symbolUtilsV2.isCryptoSymbol(symbol)) {
            tabList.add(SymbolTabTypeV2.INFO)
            if (symbolRootRepository.isCryptoDataSectionInInfoTabEnabled()) {
                // STATS is inserted at index 1, right after CHART and ahead of NEWS. For a crypto
                // symbol that also got SENTIMENT, the list becomes CHART, STATS, NEWS, SENTIMENT,
                // INFO.
                tabList.add(1, SymbolTabTypeV2.STATS)
            }

        } else {
            // A matching quote type shows CONTRACT_SPECS only while the futures setting is on;
            // every other non-crypto case, matched or not, shows FUNDAMENTALS.
            if (symbolUtilsV2.isQuoteTypeMatch(quoteType, symbol)) {
                if (symbolRootRepository.isFuturesUpdatesEnabled()) {
                    tabList.add(SymbolTabTypeV2.CONTRACT_SPECS)
                } else {
                    tabList.add(SymbolTabTypeV2.FUNDAMENTALS)
                }
            } else {
                tabList.add(SymbolTabTypeV2.FUNDAMENTALS)
            }

            tabList.add(SymbolTabTypeV2.ABOUT)
        }
        // Returns a copy typed as a read-only List rather than the mutable builder.
        return tabList.toList()
    }

    /**
     * Builds the earnings-call CTA through a chain of gates, and failing any gate returns null.
     * The earnings-call setting must be on and the event type must be in supportedEventTypes.
     * Video streams also need the YouTube setting, and company calls need the company-calls
     * setting. Both of those settings are read before either is checked.
     */
    private suspend fun processEarningsCallInitializationData(
        dto: SymbolAttributesWithPriceResponse
    ): EarningsCallInitializationDomain? {
        if (!earningsCallRepository.isEarningsCallEnabled()) return null

        val symbolData = dto.symbolData

        val eventType = symbolData?.symbolEventStream?.eventType
        if (eventType !in supportedEventTypes) return null

        val isYoutubeEventsAvailable = earningsCallRepository.isYoutubeEventsOnSymbolCtasEnabled()
        val isCompanyCallsAvailable = earningsCallRepository.isCompanyCallsEnabled()

        if (eventType == EarningsCallEventType.VIDEO_STREAM && !isYoutubeEventsAvailable) return null

        if (eventType == EarningsCallEventType.COMPANY_CALL && !isCompanyCallsAvailable) return null

        // Inside this block, dto shadows the parameter and refers to symbolData.
        return symbolData?.let { dto ->
            earningsCallDomainMapper.buildCta(
                earningsCta = dto.earningsCTA,
                symbolEventStreamDTO = dto.symbolEventStream,
                priceData = dto.priceData,
                symbolName = dto.symbol
            )
        }
            .orElseCompute {
                null
            }
    }

    /**
     * Derives the trending-rank card from the symbol's trend ranks, the saved trending filter and
     * the user's experience. Null trend data, or no rank that applies, gives null.
     */
    private suspend fun processTrendingRankData(
        trendingRankDTO: TrendingRankDTO?,
        symbolDomain: SymbolDomain,
        region: SymbolRegion
    ): TrendingRankDomain? {
        return trendingRankDTO?.let { trendingRankDTO ->

            val trendingFilterOption = trendingFilterUtility.getSavedFilterOption()

            // These debug logs record the ranks, filter, experience and region that the choice
            // below uses.
            Timber.tag(TAG).d(
                "Region : ${trendingRankDTO.region} And all : ${trendingRankDTO.all} And " +
                        "filterOption : ${trendingFilterOption.filterName}"
            )
            Timber.tag(TAG).d(
                "User region : ${
                    localeManagerUtils
                        .getExperience().value
                } And Symbol Region : ${region.name}"
            )

            // Picks which rank applies. The EQUITIES filter is checked first and uses classEquity.
            // Otherwise, under the India experience only the IN and X regions get the region rank.
            // Elsewhere, the ALL filter uses the region rank, CRYPTO uses it only for region X,
            // and any other filter uses the all rank. For example, filter CRYPTO with region US
            // gives null, so no card.
            val trendingRankResponse: Number? = when {
                trendingFilterOption == FilterOption.EQUITIES -> trendingRankDTO.classEquity
                localeManagerUtils.getExperience() == Experience.India -> {
                    if (region == SymbolRegion.IN || region == SymbolRegion.X) {
                        trendingRankDTO.region
                    } else {
                        null
                    }
                }

                else -> {
                    if (trendingFilterOption != FilterOption.CRYPTO) {
                        if (trendingFilterOption == FilterOption.ALL) {
                            trendingRankDTO.region
                        } else {
                            trendingRankDTO.all
                        }
                    } else {
                        if (region == SymbolRegion.X) {
                            trendingRankDTO.region
                        } else {
                            null
                        }
                    }
                }
            }

            // toInt drops any fraction, so a rank of 4.0 or 4.7 shows as 4.
            trendingRankResponse?.let { rank ->
                var showViewAll = false
                // With the share-your-thoughts setting on, the button uses that text and view-all
                // stays hidden; otherwise it uses the see-info text and shows view-all.
                val layoutType: Int = if (symbolRootRepository.isShareYourThoughtsButtonEnabled()) {
                    R.string.share_your_trhtd
                } else {
                    showViewAll = true
                    R.string.see_your_trhtd_info
                }

                // The overall rank is set only under the ALL filter. A null summary or time
                // becomes an empty string. Region X marks the symbol as crypto, and every other
                // region counts as equity.
                TrendingRankDomain(
                    symbolRank = rank.toInt(),
                    summary = trendingRankDTO.summary ?: "",
                    buttontextRes = layoutType,
                    showViewallTrending = showViewAll,
                    time = symbolUtilsV2.formatCreatedAt(
                        createdAt = trendingRankDTO.summaryGeneratedAt
                    ) ?: "",
                    symbolDomain = symbolDomain,
                    hideTrendingRank = symbolRootRepository.shouldHideTextRankInWhyItsTrending(),
                    overallTrendingRank = if (trendingFilterOption == FilterOption.ALL) trendingRankDTO.all else null,
                    symbolType = if (region == SymbolRegion.X) SymbolType.CRYPTO else SymbolType.EQUITY
                )
            }.orElseCompute {
                null
            }

        }.orElseCompute {
            null
        }
    }

    /**
     * Copies trending topics into domain form, formatting createdAt when present and turning a
     * null topic list into an empty one.
     */
    private fun toSymbolTopicsDomain(trendingTopicsDTO: TrendingTopicsDTO): SymbolTopicsDomain {
        return SymbolTopicsDomain(
            batchId = trendingTopicsDTO.batchId,
            createdAt = trendingTopicsDTO.createdAt?.let { symbolUtilsV2.formatCreatedAt(it) },
            topics = trendingTopicsDTO.topics?.map { topic ->
                SymbolTopicDomain(
                    topicId = topic.topicId,
                    label = topic.label,
                    description = topic.description,
                    messageCount = topic.messageCount,
                )
            } ?: emptyList()
        )
    }

    /**
     * Loads contract specs as rows. A response that is not a ContractSpecsDTO is treated as null
     * and still succeeds, with an empty list; only a non-success state from doGetData maps to
     * Error.
     */
    override suspend fun getContractSpecs(symbol: String?): ContractSpecsUIState {
        return when (val uiState = networkStateHandler.doGetData {
            val contractSpecsDto = quoteRepository.getContractSpecs(symbol.orEmpty()) as? ContractSpecsDTO
            UIState.Success(buildFundamentalItems(contractSpecsDto))
        }) {
            is UIState.Success<*> -> {
                // The cast is unchecked because the state's data is untyped; the block above only
                // ever puts a FundamentalItem list there.
                @Suppress("UNCHECKED_CAST")
                ContractSpecsUIState.Success(uiState.data as List<FundamentalItem>)
            }

            else -> ContractSpecsUIState.Error
        }
    }

    /**
     * Chooses the opening tab: a URI containing /earnings anywhere opens EARNINGS, while a null or
     * any other URI opens CHART.
     */
    override suspend fun getSymbolDataByUri(symbolUri: String?): SymbolTabTypeV2 {
        return if (symbolUri?.contains("/earnings") == true) {
            SymbolTabTypeV2.EARNINGS
        } else {
            SymbolTabTypeV2.CHART
        }
    }

    /**
     * Resolves a deep-link URI to a small symbol header. Each of these gives PrefetchSymbolError:
     * a null URI, fewer than two path segments, a response of another type, a null inner response,
     * or a status other than 200.
     */
    override suspend fun getPrefetchSymbolData(prefetchUri: String?): UIState {
        return networkStateHandler.doGetData {
            // The display label falls back to the raw symbol when buildSymbolLabel returns null,
            // and the MIC and company name are left null at this stage.
            prefetchUri?.let { uri ->
                extractSymbolFromUri(uri)?.let { symbol ->
                    Timber.tag(TAG).i("prefetch uri : $symbol")
                    (symbolRootRepository.prefetchSymbolData(symbol) as? PrefetchSymbolDTO)
                        .takeIf { it != null && it.response != null && it.response?.status == 200 }
                        ?.let { response ->
                            PrefetchSymbolUIState.PrefetchSymbolSuccess(
                                SymbolDomain(
                                    symbol = response.symbol,
                                    displaySymbol = symbolUtilsV2.buildSymbolLabel(
                                        response.symbol,
                                        response.displaySymbol
                                    ) ?: response.symbol,
                                    symbolMic = null,
                                    companyName = null,
                                    logoUrl = response.logoUrl
                                )
                            )
                        } ?: PrefetchSymbolUIState.PrefetchSymbolError
                }.orElseCompute {
                    PrefetchSymbolUIState.PrefetchSymbolError
                }
            }.orElseCompute {
                PrefetchSymbolUIState.PrefetchSymbolError
            }
        }
    }

    /**
     * Returns data when either the description or the representative list has content; only when
     * both are null or empty does it return EmptyAboutData.
     */
    override suspend fun generateCompanyDescription(businessDescription: String?, companyReps: List<UserProfileDomain>?): AboutUIState {
        return if (!businessDescription.isNullOrEmpty() || !companyReps.isNullOrEmpty()) {
            AboutUIState.AboutDataSuccess(
                AboutDomain(
                    businessDescription = businessDescription,
                    companyReps = companyReps
                )
            )
        } else {
            AboutUIState.EmptyAboutData
        }
    }

    /**
     * Lets callers that already hold a ContractSpecsDTO get the same rows that getContractSpecs
     * builds.
     */
    override fun mapContractSpecs(contractSpecs: ContractSpecsDTO): List<FundamentalItem> {
        return buildFundamentalItems(contractSpecs)
    }

    /**
     * Loads the full symbol page state. Every step after the fetch runs one after another inside a
     * single doGetData call, so each quote fetch or setting read adds to the time before the
     * result is ready.
     */
    override suspend fun getSymbolDataWithPrice(
        symbolName: String?, extended: Boolean
    ): UIState {
            return networkStateHandler.doGetData {
                // 1. Fetch initial data from repository
                val responseDTO = symbolRootRepository.getSymbolDataWithPrice(symbolName.orEmpty(), extended, enablePriceV2 = true)
                    as? SymbolAttributesWithPriceResponse
                // The symbol named in the response wins over the requested name, so later lookups
                // use the server's form of it.
                val symbol = responseDTO?.symbolData?.symbol ?: symbolName
                Timber.tag(TAG).i("Symbol Exchange ${responseDTO?.symbolData?.exchange}")
                // A response that is not a SymbolAttributesWithPriceResponse skips all mapping and
                // ends in ServerError.
                responseDTO?.let { response ->
                    val symbolData = response.symbolData

                    // 2. Map to SymbolDomain
                    val symbolDomain = SymbolDomain(
                        symbol = symbolData?.symbol ?: symbol.orEmpty(),
                        displaySymbol = symbolUtilsV2.buildSymbolLabel(
                            symbol = symbolData?.symbol ?: symbol.orEmpty(),
                            displaySymbol = symbolData?.symbolDisplay
                        ) ?: symbol.orEmpty(),
                        symbolMic = symbolData?.symbolMic,
                        companyName = symbolData?.title,
                        logoUrl = symbolData?.logoUrl,
                        deeplink = symbolData?.deeplink
                    )

                    // 3. Overwrite price if quote data is available
                    val symbolQuoteData = getSymbolQuoteV2Price(symbol)
                    // A fetched quote replaces the response's embedded price; if the quote call
                    // yields null, the embedded price stays.
                    val priceData = symbolQuoteData ?: symbolData?.priceData

                    // 4. Retrieve user chart settings
                    val retainedChartSettings = retainedChartSettingsRepository.retrieveRetainedChartSettings()
                    // With no retained settings, the chart timezone defaults to MARKET.
                    val defaultChartTimezone = retainedChartSettings?.chartTimezone ?: ChartTimezone.MARKET

                    // Writing the chosen price back into symbolData means the response passed on
                    // in step 13 carries the same price as quote.
                    symbolData?.priceData = priceData

                    val quoteType = priceData?.quoteType
                    // Unlike getSymbolQuoteV2Price, this check uses the quote type from the chosen
                    // price data rather than null.
                    val isFuturesQuotePage =
                        symbolUtilsV2.isQuoteTypeMatch(quoteType, symbol.orEmpty()) && symbolRootRepository.isFuturesUpdatesEnabled()

                    // 5. Format prices for UI
                    val formattedPrices = priceUtil.formatQuotePrice(
                        priceData ?: symbolData?.priceData,
                        symbol.orEmpty()
                    )

                    // 6. Get tab list based on symbol type and features
                    val hasSocialData = symbolData?.features?.hasSocialData ?: false
                    // Missing features count as false, which leaves the SENTIMENT and EARNINGS
                    // tabs out.
                    val isEarningsEnabled = symbolData?.features?.isEarningsEnabled ?: false
                    val symbolTabTypeList = getSymbolTabList(
                        symbol = symbol,
                        quoteType = quoteType,
                        hasSocialData = hasSocialData,
                        isEarningsEnabled = isEarningsEnabled
                    )

                    // 7. Map root-level metadata
                    val symbolRootDomain = SymbolRootDomain(
                        tabs = symbolTabTypeList,
                        watchersCount = priceUtil.formatNumberWithCommas(
                            number = symbolData?.watchlistCount ?: 0L
                        ),
                        isInWatchlist = watchlistRepository.doesWatchlistContainSymbol(symbol.orEmpty()),
                        corporateActionMessage = symbolData?.corporateAction?.message
                    )

                    // 8. Local timestamp handling
                    val timeStamp = priceData?.combined?.timestamp
                    val timeLocation = priceData?.timeLocation

                    // Only EQUITY quotes follow the retained chart timezone; every other quote
                    // type, including a null one, uses LOCAL time.
                    val symboldateTimezone = when {
                        quoteType == "EQUITY" -> defaultChartTimezone
                        else -> ChartTimezone.LOCAL
                    }

                    // The timestamp is shown as 12-hour clock time with seconds, for example
                    // 03:07:45 PM.
                    val localTimeStamp = dateUtilsV2.convertIsoToLocal(
                        inputISO8601Time = timeStamp,
                        timeLocation = timeLocation,
                        outputFormat = "hh:mm:ss a",
                        chartTimezone = symboldateTimezone
                    )

                    // 9. Feature & metadata processing
                    val symbolDetailsFeaturesDomain = FeaturesDomain(
                        isPriceAlertSupported = symbolData?.features?.isPriceAlertSupported ?: false,
                        hasSocialData = symbolData?.features?.hasSocialData ?: false,
                        hasTrendingMessages = symbolData?.features?.hasTrendingMessages ?: false,
                        isEarningsEnabled = symbolData?.features?.isEarningsEnabled ?: false,
                    )
                    // These four lookups run in sequence, and each may return null, which leaves
                    // that part out of the details.
                    val tradePartnership = evaluateTradePartnership(response)
                    // Helix uses only the response's own symbol, so if the response has none the
                    // ad is skipped even though a requested name exists.
                    val helixSymbolAdDomain = evaluateHelixAd(symbolData?.symbol)
                    // A missing region is treated as US when choosing the rank.
                    val trendingRankDomain = processTrendingRankData(symbolData?.trends, symbolDomain, symbolData?.region ?: SymbolRegion.US)
                    val earningsCallDomain = processEarningsCallInitializationData(response)

                    // 10. Map the trending topics domain model.
                    val symbolTopicsDomain = symbolData?.trendingTopics?.let { trendingTopicsDto ->
                        toSymbolTopicsDomain(trendingTopicsDto)
                    }

                    // 11. Assemble the SymbolDetailsDomain model
                    val symbolDetailsDomain = SymbolDetailsDomain(
                        symbolDomain = symbolDomain,
                        stockPriceDetails = formattedPrices,
                        lastUpdatedTime = localTimeStamp,
                        features = symbolDetailsFeaturesDomain,
                        tradePartnership = tradePartnership,
                        helixAd = helixSymbolAdDomain,
                        trendingRankDomain = trendingRankDomain,
                        earningsCallDomain = earningsCallDomain,
                        symbolTopicsDomain = symbolTopicsDomain,
                        isFuturesSymbol = isFuturesQuotePage
                    )

                    // 12. Evaluate Company Representatives
                    val combinedCompanyRepUsers = evaluateCompanyRepresentatives(
                        symbolName = symbol,
                        userList = symbolData?.companyReps
                    )

                    // 13. Build the final response
                    SymbolRootUIState.SymbolDataWithPriceSuccessV2(
                        attributesWithPriceResponse = response,
                        quote = priceData,
                        rootDomain = symbolRootDomain,
                        detailsDomain = symbolDetailsDomain,
                        companyReps = combinedCompanyRepUsers,
                        chartTimezone = defaultChartTimezone
                    )
                }.orElseCompute {
                    // Reached when the response could not be cast, giving ServerError rather than
                    // a success with empty fields.
                    UIState.ServerError()
                }
            }
    }
}
