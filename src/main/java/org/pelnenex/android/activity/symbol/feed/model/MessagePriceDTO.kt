/*
 * Mirrors one price entry of a message response as Gson parses it, pairing the price at message
 * time with the current price, their formatted forms and the change since the message.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice

/**
 * Keep stops shrinking from renaming these fields, which Gson matches to JSON keys by name. The
 * field-targeted SerializedName maps the snake_case keys, because Gson reads backing fields.
 */
@Keep
data class MessagePriceDTO(
        val id: Int,
        val symbol: String,
        @field:SerializedName("symbol_mic")
        val symbolMic: String?,
        val price: Double = 0.0,
        @field:SerializedName("price_formatted")
        val priceFormatted: FormattedPrice?,
        @field:SerializedName("current_price")
        val currentPrice: String?,
        @field:SerializedName("current_price_formatted")
        val currentPriceFormatted: FormattedPrice?,
        @field:SerializedName("change_since_message")
        val changeSinceMessage: String?,
        @field:SerializedName("percent_change_since_message")
        val percentChangeSinceMessage: String?,
        val exchange: String?
)
