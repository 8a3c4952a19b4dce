/*
 * Holds one market symbol's descriptive attributes together with its price, trending, sentiment,
 * earnings and trading data, as Gson reads them from a JSON payload. Gson fills every field by
 * reflection. The var fields can be reassigned after parsing, while the val fields keep their
 * parsed values.
 */
package org.pelnenex.android.activity.model.symbol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsReport
import org.pelnenex.android.activity.earningscall.model.SymbolEventStream
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.Features
import org.pelnenex.android.activity.symbol.whytrending.dto.TrendingRankDTO
import org.pelnenex.android.activity.trade.utils.TradeStatus
import org.pelnenex.android.activity.tradepartnership.model.TradePartnership

@Keep
data class SymbolAttributesWithPrice(
    var id: Int = 0,
    var title: String? = null,
    var exchange: String? = null,
    val sector: String? = null,
    @SerializedName("instrument_class")
    val instrumentClass: String? = null,
    val industry: String? = null,
    var trending: Boolean = false,
    @SerializedName("company_representatives")
    val companyReps: List<UserV2>? = null,
    val region: SymbolRegion = SymbolRegion.US,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("symbol_mic")
    val symbolMic: String? = null,
    @SerializedName("symbol_display")
    val symbolDisplay: String? = null,
    val aliases: List<String>? = null,
    val deeplink: String? = null,
    @SerializedName("external_id")
    val externalId: String? = null,
    @SerializedName("poll")
    val pollResponse: PollResponse? = null,
    @SerializedName("features")
    val features: Features? = null,
    @SerializedName("price_data")
    var priceData: SymbolQuoteV2PriceDTO? = null,
    @SerializedName("trending_score")
    var trendingScore: Double = 0.0,
    @SerializedName("watchlist_count")
    var watchlistCount: Long = 0,
    @SerializedName("sentiment_change")
    var sentimentChange: Double = 0.0,
    @SerializedName("volume_change")
    var volumeChange: Double = 0.0,
    var followers: Int = 0,
    @SerializedName("sentiment_value")
    var sentimentValue: Double = 0.0,
    @SerializedName("logo_url")
    var logoUrl: String? = null,
    @SerializedName("has_pricing")
    var hasPricing: Boolean = false,
    @SerializedName("corporate_action")
    var corporateAction: CorporateAction? = null,
    @SerializedName("trade_status")
    var tradeStatus: TradeStatus.StockTradeStatus? = null,
    @SerializedName("last_updated")
    var lastUpdated: String? = null,
    @SerializedName("earnings_cta")
    var earningsCTA: EarningsCallCTA? = null,
    @SerializedName("earnings_id")
    var earningsId: String? = null,
    @SerializedName("earnings_report")
    var earningsReport: EarningsReport? = null,
    @SerializedName("event_stream")
    var symbolEventStream: SymbolEventStream? = null,
    @SerializedName("trade_button")
    var tradeButtonPartnership: TradePartnership? = null,
    var discussions: SymbolDiscussionsDTO? = null,
    val trends: TrendingRankDTO? = null,
    @SerializedName("trending_topics")
    val trendingTopics: TrendingTopicsDTO? = null,
)
