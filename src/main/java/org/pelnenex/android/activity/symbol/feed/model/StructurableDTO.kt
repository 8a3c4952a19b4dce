/*
 * Holds one stock price prediction record as read from JSON, with the stock's symbol and logo, the
 * start, target, current and final prices and any brokerage order details. Each @SerializedName
 * maps a snake_case JSON key to a camelCase property, and properties without the annotation, such
 * as id, status, symbol, exchange, type, side and price, match keys of the same name. Nullable
 * FormattedPriceV2 fields sit beside their raw Double prices, so both the number and its formatted
 * form can be read from the same record.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

@Keep
data class StructurableDTO(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("stock_id")
    val stockId: Int,
    @SerializedName("target_date")
    val targetDate: String,
    @SerializedName("target_datetime")
    val targetDatetime: String,
    @SerializedName("initial_price")
    val initialPrice: Double,
    @SerializedName("initial_price_formatted")
    val initialPriceFormatted: FormattedPriceV2?,
    @SerializedName("target_price")
    val targetPrice: Double,
    @SerializedName("target_price_formatted")
    val targetPriceFormatted: FormattedPriceV2?,
    @SerializedName("final_price")
    val finalPrice: Double = 0.0,
    @SerializedName("final_price_formatted")
    val finalPriceFormatted: FormattedPriceV2? = null,
    @SerializedName("final_price_change")
    val finalPriceChange: Double = 0.0,
    @SerializedName("final_price_change_formatted")
    val finalPriceChangeFormatted: FormattedPriceV2? = null,
    @SerializedName("final_price_change_percent")
    val finalPriceChangePercent: Double = 0.0,
    @SerializedName("adjustment_value")
    val adjustmentValue: Float = 0.0f,
    @SerializedName("adjustment_after_value")
    val adjustmentAfterValue: Float = 0.0f,
    @SerializedName("target_accuracy")
    val targetAccuracy: Double = 0.0,
    @SerializedName("is_hit")
    val isHit: Boolean = false,
    @SerializedName("prediction_sentiment")
    val predictionSentiment: String?,
    @SerializedName("prediction_type")
    val predictionType: String?,
    val status: Status? = Status.NONE,
    @SerializedName("created_at")
    val createdAt: String?,
    val symbol: String,
    @SerializedName("symbol_mic")
    val symbolMic: String?,
    @SerializedName("symbol_display")
    val displaySymbol: String,
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    val exchange: String?,
    val title: String?,
    @SerializedName("current_price")
    val currentPrice: Double = 0.0,
    @SerializedName("current_price_formatted")
    val currentPriceFormatted: FormattedPriceV2? = null,
    @SerializedName("percent_change_since_created")
    val percentChangeSinceCreated: Double = 0.0,
    val type: String?,
    @SerializedName("share_copy")
    val shareCopy: String? = null,
    @SerializedName("brokerage_order_type")
    val brokerageOrderType: String? = null,
    val trigger: String? = null,
    val side: String? = null,
    @SerializedName("order_type")
    val orderType: String? = null,
    @SerializedName("shares_quantity")
    val sharesQuantity: Double? = null,
    val state: String? = null,
    val price: Double? = null,
    @SerializedName("currency_code")
    val currencyCode: String?,
    @SerializedName("currency_symbol")
    val currencySymbol: String?,
)
