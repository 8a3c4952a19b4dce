/*
 * Builds the trending carousel and index models from a trending symbols response and an optional
 * combined quote and sparkline response, then patches those models as single quotes arrive.
 * toCombinedDomain walks each trending symbol and picks a placeholder path or a fully priced path,
 * depending on whether its quote has price data. Indexes go through mapIndexDomains and
 * toIndexDomain, and both symbol lists are gathered for socket use. updateTrendingFromQuote and
 * updateIndexFromQuote copy existing models with fresh price fields, both resolving the price
 * through getEffectivePrice. All text formatting and colour ranking is delegated to SymbolUtilsV2
 * and PriceUtil.
 */
package org.pelnenex.android.activity.home.trending.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.SparklineMapper
import org.pelnenex.android.activity.home.customviews.watchlist.model.CombinedPriceSparklineResponse
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDomain
import org.pelnenex.android.activity.home.trending.domain.IndexDomainV2
import org.pelnenex.android.activity.home.trending.domain.TrendingDomain
import org.pelnenex.android.activity.home.trending.domain.TrendingIndexCombinedDomain
import org.pelnenex.android.activity.home.trending.domain.TrendsDomain
import org.pelnenex.android.activity.home.trending.dto.IndexV2DTO
import org.pelnenex.android.activity.home.trending.dto.TrendingSymbolsResponse
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.hasAnyPriceData
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Holds no state besides the three injected helpers; every method derives its result only from its
 * arguments and those helpers.
 */
class TrendingIndexMapperImpl @Inject constructor(
    private val symbolUtilsV2: SymbolUtilsV2,
    private val priceUtil: PriceUtil,
    private val sparklineMapper: SparklineMapper
) : TrendingIndexMapper {

    companion object {
        /**
         * Fallback for a missing price or percent change, so every formatter receives a number.
         */
        private const val ZERO_DOUBLE = 0.0
        /**
         * Used as the fixed lower bound of every sparkline's y range.
         */
        private const val ZERO_FLOAT = 0F
    }

    /**
     * Mapping the incoming Trending response DTO and creates a TrendingIndexCombinedDomain
     * @param trResponse of type TrendingSymbolsResponse
     * @param isLiveIndicatorEnabled of type Boolean
     * @param combinedPriceSparklineResponse of type CombinedPriceSparklineResponse?
     * @return TrendingIndexCombinedDomain
     */
    override suspend fun toCombinedDomain(
        trResponse: TrendingSymbolsResponse,
        isLiveIndicatorEnabled: Boolean,
        combinedPriceSparklineResponse: CombinedPriceSparklineResponse?,
        isTrendingFilterEnabled: Boolean,
        isLogosForTrendingCarouselOnHomePageEnabled: Boolean 
    ): TrendingIndexCombinedDomain {

        // mutableSetOf keeps insertion order, so toList() later keeps response order. Equal
        // TrendingDomain values collapse into one, while trendingSocketList keeps every symbol,
        // including repeats.
        val trendingDomains = mutableSetOf<TrendingDomain>()
        // Entries are nullable because dto.symbol may be null; the nulls are dropped with
        // filterNotNull when the result is built.
        val trendingSocketList = mutableListOf<String?>()
        
        trResponse.symbols.orEmpty().forEach { dto ->
            val symbolQuote = combinedPriceSparklineResponse?.symbolQuotePricesMap?.get(dto.symbol)
            // A symbol without usable price data still gets a placeholder domain and is still
            // added to the socket list, so it stays in the carousel.
            if (!symbolQuote.hasAnyPriceData()) {
                trendingDomains.add(
                    toTrendingDomain(dto, isLiveIndicatorEnabled, isLogosForTrendingCarouselOnHomePageEnabled)
                )
                trendingSocketList.add(dto.symbol)
            } else {
                // Only combined.price is read here, with no extended-hours or last fallback as in
                // getEffectivePrice; if combined is missing, the price becomes 0.0.
                val symbolPrice: Double = symbolQuote?.combined?.price
                    ?: ZERO_DOUBLE
                val symbolPriceFormatted: FormattedPriceV2? = symbolQuote?.combined?.priceFormatted
                // Maps the whole sparkline response again for each symbol, with the same result
                // every time; only this symbol's entry is read from it below.
                val sparklineMap = sparklineMapper.mapSymbolSparklines(combinedPriceSparklineResponse?.symbolSparklineMap)
                val percentageChange =
                    symbolQuote?.combined?.percentChange ?: ZERO_DOUBLE
                val symbolPriceFormat = symbolUtilsV2.formatSymbolPrice(dto.symbol, symbolPrice)
                val priceFormatted = priceUtil.formatPriceWithCurrency(symbolPriceFormatted, symbolQuote?.currencyCode)
                val percentageChangeFormat = symbolUtilsV2.formatPercentChange(percentageChange)
                // Both colours come from the same rank of the same percent change, so the line
                // colour and the change colour always agree.
                val percentageChange2LineColor =
                    symbolUtilsV2.rankPricePercentChange(percentageChange)
                val percentageChange3ChangeColor =
                    symbolUtilsV2.rankPricePercentChange(percentageChange)
                val emptySymbolDomain = SymbolDomain(
                    dto.symbol,
                    symbolUtilsV2.buildSymbolLabel(dto.symbol, dto.displaySymbol),
                    symbolMic = dto.symbolMic,
                    companyName = dto.title,
                    logoUrl = dto.logoUrl
                )
                val triggerAnimation = symbolUtilsV2.comparePercentChange(percentageChange)
                val isLiveEnabled = isLiveIndicatorEnabled && dto.liveEvent
                // Each map entry is a pair: first is the top of the y range, second is the raw
                // points. The bottom is pinned at 0, and the result is null when this symbol has
                // no sparkline.
                val sparklineDomain = sparklineMap?.get(dto.symbol)?.let {
                    SparklineDomain(
                        chartEntryList = sparklineMapper.mapDataPoints(it.second),
                        lineMinRange = ZERO_FLOAT,
                        lineMaxRange = it.first
                    )
                }

                // Trends are copied field by field, with summaryGeneratedAt renamed to summaryAt;
                // the result is null when the DTO has no trends.
                val trendsDomain = dto.trends?.let { trends ->
                    TrendsDomain(
                        all = trends.all,
                        region = trends.region,
                        classEquity = trends.classEquity,
                        summary = trends.summary,
                        summaryAt = trends.summaryGeneratedAt
                    )
                }
                
                // Arguments are positional, so their order must match the TrendingDomain
                // constructor. The same summaryGeneratedAt also feeds the timestamp slot.
                val trendingDomain = TrendingDomain(
                    emptySymbolDomain,
                    symbolPriceFormat,
                    priceFormatted,
                    percentageChangeFormat,
                    percentageChange2LineColor,
                    percentageChange3ChangeColor,
                    triggerAnimation,
                    isLiveEnabled,
                    sparklineDomain,
                    trendsDomain,
                    dto.logoUrl,
                    dto.title,
                    dto.trends?.summaryGeneratedAt,
                    isLogosForTrendingCarouselOnHomePageEnabled
                )
                trendingDomains.add(trendingDomain)
                trendingSocketList.add(dto.symbol)
            }
        }

        
        // Indexes use the same quote map but skip the hasAnyPriceData check; an index without a
        // quote is still built with a price and change of 0.0.
        val indexDomains = mapIndexDomains(
            trResponse.indexes,
            combinedPriceSparklineResponse?.symbolQuotePricesMap
        )

        
        // These symbols come from symbolDomain.symbol, which toIndexDomain sets with orEmpty, so
        // an index without a symbol adds an empty string here.
        val indexSocketList = indexDomains.map { it.symbolDomain.symbol }
        
        // showFilterInIndex is just the flag passed in; nothing in the response affects it.
        return TrendingIndexCombinedDomain(
            trendingDomain = trendingDomains.toList(),
            indexDomain = indexDomains,
            trendingSocketList = trendingSocketList.filterNotNull(),
            indexSocketList = indexSocketList.toList(),
            showFilterInIndex = isTrendingFilterEnabled
        )
    }

    /**
     * Maps SymbolDTOV2 to TrendingDomain when price data is not available.
     * Used for symbols that don't have any price data.
     *
     * @param trendingSymbol of type SymbolDTOV2
     * @param isLiveIndicatorEnabled of type Boolean
     * @return TrendingDomain
     */
    private fun toTrendingDomain(
        trendingSymbol: SymbolDTOV2,
        isLiveIndicatorEnabled: Boolean,
        isLogosForTrendingCarouselOnHomePageEnabled: Boolean
    ): TrendingDomain {
        // Placeholder values: dashes for both texts, no formatted price, and a change of 0.0, so
        // colour and animation show the neutral case.
        val symbolPriceFormat = "--"
        val priceFormatted = null
        val percentageChangeFormat = "--"
        val percentageChange = 0.0

        // Ranked at 0.0, and the same colour fills both colour slots below.
        val line2Color = symbolUtilsV2.rankPricePercentChange(0.0)
        // The same SymbolDomain type as the import, written with its full name.
        val emptySymbolDomain = org.pelnenex.android.activity.symbol.feed.model.SymbolDomain(
            symbol = trendingSymbol.symbol,
            displaySymbol = symbolUtilsV2.buildSymbolLabel(
                trendingSymbol.symbol,
                trendingSymbol.displaySymbol
            ),
            symbolMic = trendingSymbol.symbolMic,
            companyName = trendingSymbol.title,
            logoUrl = trendingSymbol.logoUrl
        )
        // Compares the fixed 0.0 change, so the animation decision matches that of a flat priced
        // symbol.
        val triggerAnimation = symbolUtilsV2.comparePercentChange(percentageChange)
        val isLiveEnabled = isLiveIndicatorEnabled && trendingSymbol.liveEvent
        
        val trendsDomain = trendingSymbol.trends?.let { trends ->
            TrendsDomain(
                all = trends.all,
                region = trends.region,
                classEquity = trends.classEquity,
                summary = trends.summary,
                summaryAt = trends.summaryGeneratedAt
            )
        }
        
        // The sparkline slot is null, so placeholder entries never show a chart.
        return TrendingDomain(
            emptySymbolDomain,
            symbolPriceFormat,
            priceFormatted,
            percentageChangeFormat,
            line2Color,
            line2Color,
            triggerAnimation,
            isLiveEnabled,
            null,
            trends = trendsDomain,
            logoUrl = trendingSymbol.logoUrl,
            companyName = trendingSymbol.title,
            timestamp = trendingSymbol.trends?.summaryGeneratedAt,
            isLogosForTrendingCarouselOnHomePageEnabled = isLogosForTrendingCarouselOnHomePageEnabled
        )
    }

    /**
     * Updates a TrendingDomain with price data from a SymbolQuoteV2PriceDTO.
     * Only updates price, change, and style fields, preserving other fields.
     */
    override suspend fun updateTrendingFromQuote(
        existingDomain: TrendingDomain,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): TrendingDomain {
        val symbol = symbolQuoteV2PriceDTO.symbol
        // A quote with a null or blank symbol blanks the price and change texts with single
        // spaces. The colours are assigned to themselves and so stay unchanged.
        if (symbol.isNullOrBlank()) {
            return existingDomain.copy(
                symbolPrice = " ",
                symbolPriceFormatted = null,
                percentageChange = " ",
                // Preserve existing line colors when symbol is missing
                lineColor = existingDomain.lineColor,
                percentageChangeColor = existingDomain.percentageChangeColor
            )
        }

        // Example: combined is null and extendedHours.price is 12.5, so price is 12.5; if every
        // source is null, price is 0.0.
        val price = getEffectivePrice(symbolQuoteV2PriceDTO)
        // The formatted price falls back to lastFormatted, unlike toCombinedDomain, which only
        // reads combined.priceFormatted.
        val priceFormatted = symbolQuoteV2PriceDTO.combined?.priceFormatted
            ?: symbolQuoteV2PriceDTO.lastFormatted
        // There is no fallback to the top-level percentChange here, unlike getPriceChangeTriple;
        // without combined, the change is 0.0.
        val changePercent = symbolQuoteV2PriceDTO.combined?.percentChange ?: ZERO_DOUBLE

        val formattedPrice = symbolUtilsV2.formatSymbolPrice(symbolQuoteV2PriceDTO.symbol, price)
        val spannablePrice = priceUtil.formatPriceWithCurrency(
            priceFormatted,
            symbolQuoteV2PriceDTO.currencyCode
        )

        // Only the price, change and colour fields change; logo, trends, sparkline and the other
        // fields are kept from existingDomain.
        return existingDomain.copy(
            symbolPrice = formattedPrice,
            symbolPriceFormatted = spannablePrice,
            percentageChange = symbolUtilsV2.formatPercentChange(changePercent),
            lineColor = symbolUtilsV2.rankPricePercentChange(changePercent),
            percentageChangeColor = symbolUtilsV2.rankPricePercentChange(changePercent)
        )
    }

    /**
     * Returns trending symbols then index symbols, with duplicates removed and joined by commas,
     * or null when both are empty. Example: symbols [A, B] and indexes [B, C] give "A,B,C".
     */
    override suspend fun toTrendingDomains(trResponse: TrendingSymbolsResponse): String? {
        val trendingSymbols = trResponse.symbols?.map { it.symbol }.orEmpty()
        val indexSymbols = trResponse.indexes?.map { it.symbol }
        return (trendingSymbols + indexSymbols.orEmpty())
            .distinct()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(",")
    }

    /**
     * Updates an IndexDomain with price data from a SymbolQuoteV2PriceDTO.
     * Only updates price, change, and style fields, preserving other fields.
     */
    override suspend fun updateIndexFromQuote(
        existingDomain: IndexDomainV2,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): IndexDomainV2 {
        // Unlike updateTrendingFromQuote, there is no blank-symbol check; the quote is applied as
        // it is.
        val price = getEffectivePrice(symbolQuoteV2PriceDTO)
        val changePercent = symbolQuoteV2PriceDTO.combined?.percentChange ?: ZERO_DOUBLE

        // changePercent keeps the raw number, and change holds its formatted text.
        return existingDomain.copy(
            change = symbolUtilsV2.formatPercentChange(changePercent),
            price = price,
            changePercent = changePercent,
            changeColor = symbolUtilsV2.rankPricePercentChange(changePercent)
        )
    }

    /**
     * Priority is the combined price, then the extended-hours price, then last, then 0.0; the
     * first non-null value wins.
     */
    private fun getEffectivePrice(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO): Double {
        return symbolQuoteV2PriceDTO.combined?.price
            ?: symbolQuoteV2PriceDTO.extendedHours?.price
            ?: symbolQuoteV2PriceDTO.last
            ?: ZERO_DOUBLE
    }
    /**
     * Common function to get price, change, and percentChange from SymbolQuoteV2PriceDTO
     * @param symbolQuotePrices the SymbolQuoteV2PriceDTO to extract values from
     * @return Triple containing (price, change, percentChange)
     */
    private fun getPriceChangeTriple(symbolQuotePrices: SymbolQuoteV2PriceDTO): Triple<Double?, Double?, Double?> {
        // When combined is present, its three fields are taken as they are, even if some are null.
        // The last-price triple is the fallback passed to orElseCompute.
        return symbolQuotePrices.combined?.let { combined ->
            Triple(combined.price, combined.change, combined.percentChange)
        }.orElseCompute { getLastPriceChangeTriple(symbolQuotePrices) }
    }

    /**
     * Fallback function to get price, change, and percentChange from last price
     * @param symbolQuotePrices the SymbolQuoteV2PriceDTO to extract values from
     * @return Triple containing (last price, change, percentChange)
     */
    private fun getLastPriceChangeTriple(symbolQuotePrices: SymbolQuoteV2PriceDTO): Triple<Double?, Double?, Double?> {
        // Reads the top-level last, change and percentChange fields in that order, matching the
        // (price, change, percentChange) shape.
        return Triple(symbolQuotePrices.last, symbolQuotePrices.change, symbolQuotePrices.percentChange)
    }

    /**
     * Maps IndexV2DTO list to IndexDomainV2 list using the symbol quote prices
     */
    private suspend fun mapIndexDomains(
        indexDTO: List<IndexV2DTO>?,
        symbolQuotePricesMap: Map<String, SymbolQuoteV2PriceDTO?>?
    ): List<IndexDomainV2> {
        // Each index is looked up with its symbol, or an empty string when the symbol is null; a
        // missing entry passes null to toIndexDomain.
        return indexDTO?.map { index ->
            val symbolQuotePrices = symbolQuotePricesMap?.get(index.symbol.orEmpty())

            toIndexDomain(index, symbolQuotePrices)
        }.orElseCompute { emptyIndexList() }
    }

    /**
     * Returns an empty index list
     */
    private fun emptyIndexList(): List<IndexDomainV2> = emptyList()

    private suspend fun toIndexDomain(
        index: IndexV2DTO,
        symbolQuotePrices: SymbolQuoteV2PriceDTO?
    ): IndexDomainV2 {
        // These defaults remain when no quote exists, giving a price of 0 and a neutral change.
        // Despite its name, change holds the percent change.
        var currentPrice = 0.0
        var change = 0.0 

        // The absolute change in the triple is discarded; only the price and percent change are
        // used, each defaulting to 0.0 when null.
        if (symbolQuotePrices != null) {
            // Get price and percentChange using the common function
            val (price, _, percentChange) = getPriceChangeTriple(symbolQuotePrices)
            
            currentPrice = price ?: ZERO_DOUBLE
            change = percentChange ?: ZERO_DOUBLE
        }
        val changeText = symbolUtilsV2.formatPercentChange(change)
        val changeColor = symbolUtilsV2.rankPricePercentChange(change)

        // showIndex is always true here. The logo field receives whatever loadLogoBitmap returns
        // for the DTO's logo URL.
        val indexDomain = IndexDomainV2(
            showIndex = true,
            symbolDomain = SymbolDomain(
                symbol = index.symbol.orEmpty(),
                displaySymbol = symbolUtilsV2.buildSymbolLabel(index.symbol.orEmpty(), index.symbolDisplay),
                symbolMic = index.symbolMic,
                companyName = index.title,
                logoUrl = symbolUtilsV2.loadLogoBitmap(index.logoUrl)
            ),
            change = changeText,
            price = currentPrice,
            changePercent = change,
            changeColor = changeColor
        )
        
        return indexDomain
    }
}
