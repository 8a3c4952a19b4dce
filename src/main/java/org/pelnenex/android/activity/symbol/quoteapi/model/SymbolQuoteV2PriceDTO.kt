/*
 * Holds one price quote as Gson parses it from JSON. Snake_case keys map to properties through
 * SerializedName, and the other keys match by property name. Every field is nullable, so any key
 * may be absent. Most raw prices have a formatted companion beside them. Only last, change,
 * percentChange and extendedHours are var, so they can be overwritten after parsing.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

/**
 * Keep stops shrinking from renaming the properties Gson matches by reflection; Gson skips this
 * constructor, so the null defaults apply only to Kotlin callers.
 */
@Keep
data class SymbolQuoteV2PriceDTO(
    val symbol: String?,
    val timestamp: String?,
    @SerializedName("quote_type")
    val quoteType: String?,
    val open: Double?,
    @SerializedName("open_formatted")
    val openFormatted: FormattedPriceV2? = null,

    val high: Double?,
    @SerializedName("high_formatted")
    val highFormatted: FormattedPriceV2? = null,

    val low: Double?,
    @SerializedName("low_formatted")
    val lowFormatted: FormattedPriceV2? = null,

    var last: Double?,
    @SerializedName("last_formatted")
    val lastFormatted: FormattedPriceV2? = null,

    @SerializedName("previous_close")
    val previousClose: Double?,
    @SerializedName("previous_close_formatted")
    val previousCloseFormatted: FormattedPriceV2?,
    @SerializedName("previous_close_date")
    val previousCloseDate: String?,

    var change: Double?,
    @SerializedName("change_formatted")
    val changeFormatted: FormattedPriceV2?,

    @SerializedName("percent_change")
    var percentChange: Double?,

    val volume: Long?,

    @SerializedName("last_size")
    val lastSize: Long?,

    @SerializedName("extended_hours")
    var extendedHours: ExtendedHours?,
    val combined: Combined?,

    @SerializedName("time_location")
    val timeLocation: String? = null,

    @SerializedName("currency_code")
    val currencyCode: String?,

    @SerializedName("currency_symbol")
    val currencySymbol: String?,

    @SerializedName("contract_specs")
    val contractSpecs: ContractSpecsDTO? = null
) {
    /**
     * Plain string constants; this class never compares quoteType or symbol against them itself.
     */
    companion object {
        const val QUOTE_TYPE_EQUITY = "EQUITY"
        const val QUOTE_TYPE_CRYPTO = "CRYPTO"
        const val QUOTE_TYPE_FUTURE = "FUTURE"

        // Futures symbols end with this suffix
        const val FUTURES_SYMBOL_SUFFIX = "_F"
    }
}
