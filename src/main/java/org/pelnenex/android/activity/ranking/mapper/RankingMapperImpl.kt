/*
 * Turns trending-market data and live quote updates into ranking rows for display. mapTrendingPage
 * picks one list from a TrendingDTOV2, and buildRanks numbers it by page and attaches pricing from
 * a quote map to produce RanksV2 items. translateRanksToUI then turns those items into RankUI rows
 * with price text, percent-change span, color, watchlist icon and gating. processSocketUpdate
 * builds the changed display values for a single row position from one streamed quote. hasPricing
 * decides throughout whether real values or "--" placeholders are shown.
 */
package org.pelnenex.android.activity.ranking.mapper

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.market.model.RankingPriceSocketUpdate
import org.pelnenex.android.activity.market.model.TrendingDTOV2
import org.pelnenex.android.activity.market.model.TrendingSymbolPricingDTO
import org.pelnenex.android.activity.ranking.model.RankPricingV2
import org.pelnenex.android.activity.ranking.model.RankStockV2
import org.pelnenex.android.activity.ranking.model.RankUI
import org.pelnenex.android.activity.ranking.model.RanksV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.orElseCompute

class RankingMapperImpl @Inject constructor(
    private val symbolUtilsV2: SymbolUtilsV2,
    private val priceUtil: PriceUtil,
    private val watchlistViewRepository: WatchlistRepository
) : RankingMapper {
    /**
     * Null rankings give null. Each row does one watchlist lookup. Ranks above rankGating are
     * gated: with rankGating 10, rank 11 takes the market flag and rank 10 is never gated.
     */
    override suspend fun translateRanksToUI(
        rankings: List<RanksV2>?,
        shouldGateMarketLists: Boolean,
        shouldGateMarketListsForNSE: Boolean,
        rankGating: Int
    ): List<RankUI>? = rankings?.map { dto ->
        val rankPricingDTO = dto.pricing
        // When no pricing field is present, price shows "--", formatted price is null, change
        // shows "--" and the color is stockHolo.
        val isFilled = hasPricing(rankPricingDTO)
        val price = rankPricingDTO?.price
        val symbol = dto.stock?.symbol
        // Pricing can count as filled while price is still "--". For example, pricing with only
        // percentageChange has no price to format.
        val last =
            if (isFilled && price != null && symbol != null) symbolUtilsV2.formatSymbolPrice(
                symbol,
                price
            ) else "--"
        // Only isFilled is checked here, so priceFormatted and currencyCode may reach
        // formatPriceWithCurrency as null.
        val lastFormatted = if (isFilled) priceUtil.formatPriceWithCurrency(
            rankPricingDTO?.priceFormatted,
            rankPricingDTO?.currencyCode
        ) else null
        val percentChangeDouble = rankPricingDTO?.percentageChange
        val change =
            if (isFilled && percentChangeDouble != null) SpannableString(
                symbolUtilsV2.formatPercentChange(
                    percentChangeDouble
                )
            ).apply {
                // A size factor of 1f leaves the text unchanged. The span covers index 0 to 1, so
                // the formatted change must have at least one character or setSpan throws.
                setSpan(RelativeSizeSpan(1f), 0, 1, 0)
            } else SpannableString("--")
        val changeColor =
            if (isFilled && percentChangeDouble != null) symbolUtilsV2.rankPricePercentChange(
                percentChangeDouble
            ) else R.color.stockHolo
        // A missing symbol is looked up as an empty string.
        val watchlistDrawable =
            if (watchlistViewRepository.doesWatchlistContainSymbol(symbol ?: "")) R.drawable.ic_add_to_watchlist_icon_success_24 else R.drawable.ic_add_to_watchlist_icon_24
        RankUI(
            rank = dto.rank,
            symbolDomain = SymbolDomain(
                symbol = symbol ?: "-",
                displaySymbol = dto.stock?.symbolDisplay ?: "-",
                symbolMic = dto.stock?.symbolMic,
                companyName = dto.stock?.name ?: "-",
                logoUrl = dto.stock?.logoUrl
            ),
            change = change,
            price = last,
            priceFormatted = lastFormatted,
            changeColor = changeColor,
            watchListDrawable = watchlistDrawable
        ).apply {
            // Ranks beyond the gating limit are gated by the flag of the current market experience
            isGated = if (dto.rank > rankGating) if (LocaleManager.getExperience() != Experience.India) shouldGateMarketLists else shouldGateMarketListsForNSE else false
        }
    }

    /**
     * Null pricing counts as unfilled. A currency code alone does not count as pricing.
     */
    private fun hasPricing(rankPricingDTO: RankPricingV2?): Boolean = rankPricingDTO?.let {
        it.price != null || it.percentageChange != null || it.priceFormatted != null
    } ?: false

    /**
     * Returns null when the quote or its combined block is missing. The currency code comes from
     * the outer quote, not from combined.
     */
    private fun toRankPricing(symbolQuoteV2Price: SymbolQuoteV2PriceDTO?): RankPricingV2? = symbolQuoteV2Price?.let {
        it.combined?.let { combined ->
            RankPricingV2(
                price = combined.price,
                priceFormatted = combined.priceFormatted,
                percentageChange = combined.percentChange,
                currencyCode = it.currencyCode
            )
        }
    }.orElseCompute { null }

    /**
     * Ranks continue across pages because pageNum is 1-based. With pageNum 2, limit 20 and index
     * 0, the rank is (2-1)*20+0+1 = 21. A symbol absent from the quote map, or a null map, gives
     * null pricing.
     */
    private fun buildRanks(
        data: List<TrendingSymbolPricingDTO>,
        pageNum: Int,
        limit: Int,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?
    ): List<RanksV2> {
        val list = mutableListOf<RanksV2>()
        data.forEachIndexed { index, item ->
            list.add(
                RanksV2(
                    rank = (pageNum - 1) * limit + index + 1,
                    stock = RankStockV2(
                        symbol = item.symbol,
                        name = item.title,
                        symbolDisplay = item.symbolDisplay,
                        symbolMic = item.symbolMic,
                        logoUrl = item.logoUrl,
                        stockId = item.id.toFloat()
                    ),
                    pricing = toRankPricing(symbolQuoteV2PriceMap?.get(item.symbol))
                )
            )
        }
        // Returns a read-only copy of the accumulated list.
        return list.toList()
    }

    /**
     * Position is passed through unchanged so the caller can update the matching row. The pricing
     * built here carries no currency code from the quote.
     */
    override suspend fun processSocketUpdate(
        position: Int,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): RankingPriceSocketUpdate {
        val updatedRankPricing = createPricing(
            last = symbolQuoteV2PriceDTO.combined?.price,
            lastFormattedPrice = symbolQuoteV2PriceDTO.combined?.priceFormatted,
            percentChange = symbolQuoteV2PriceDTO.combined?.percentChange
        )
        val stockChangePercent =
            if (hasPricing(updatedRankPricing) && updatedRankPricing.percentageChange != null) SpannableString(
                symbolUtilsV2.formatPercentChange(updatedRankPricing.percentageChange)
            ).apply {
                setSpan(RelativeSizeSpan(1f), 0, 1, 0)
            } else SpannableString("--")
        // The symbol comes from the incoming quote, so a quote without a symbol shows "--" even
        // when it has a price.
        val last = if (hasPricing(updatedRankPricing) && updatedRankPricing.price != null && symbolQuoteV2PriceDTO.symbol != null) symbolUtilsV2.formatSymbolPrice(
            symbolQuoteV2PriceDTO.symbol,
            updatedRankPricing.price
        ) else "--"
        // Unlike translateRanksToUI, a formatted price is produced here only when a raw price is
        // also present.
        val lastFormatted = if (hasPricing(updatedRankPricing) && updatedRankPricing.price != null) priceUtil.formatPriceWithCurrency(
            updatedRankPricing.priceFormatted,
            updatedRankPricing.currencyCode
        ) else null
        val changeColor =
            if (hasPricing(updatedRankPricing) && updatedRankPricing.percentageChange != null) symbolUtilsV2.rankPricePercentChange(
                updatedRankPricing.percentageChange
            ) else R.color.stockHolo
        return RankingPriceSocketUpdate(
            position = position,
            percentChange = stockChangePercent,
            percentChangeColor = changeColor,
            price = last,
            priceFormatted = lastFormatted
        )
    }

    /**
     * Later assignments override earlier ones. If both topGainers and symbols are non-null,
     * symbols is used, and mostBearish wins over every other list. When all lists are null, the
     * result is null.
     */
    override suspend fun mapTrendingPage(
        trendingDTOV2: TrendingDTOV2,
        pageNum: Int,
        limit: Int,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?
    ): List<RanksV2>? {
        // The last non-null list in this order is the one that gets mapped
        var data: List<TrendingSymbolPricingDTO>? = trendingDTOV2.mostActive
        data = trendingDTOV2.topGainers ?: data
        data = trendingDTOV2.topLosers ?: data
        data = trendingDTOV2.topWatched ?: data
        data = trendingDTOV2.symbols ?: data
        data = trendingDTOV2.mostBullish ?: data
        data = trendingDTOV2.mostBearish ?: data
        return (if (data != null) buildRanks(
            data,
            pageNum,
            limit,
            symbolQuoteV2PriceMap
        ) else null).orElseCompute { null }
    }

    /**
     * Only price, formatted price and percent change are set. The currency code is left at the
     * RankPricingV2 default.
     */
    private fun createPricing(
        last: Double?,
        lastFormattedPrice: FormattedPriceV2?,
        percentChange: Double?,
    ): RankPricingV2 = RankPricingV2(last, lastFormattedPrice, percentChange)


}
