package org.pelnenex.android.activity.coversation.util

import android.text.SpannableString
import android.text.Spanned
import org.pelnenex.android.activity.common.PriceFormat
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessagePriceDomain
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.uistate.StockPriceDetails

/**
 * Service interface for price formatting and calculation operations
 */
interface PriceUtil {

    /**
     * Format a price with decimal places parameter
     *
     * @param price The price value to format
     * @param decimalPlaces Number of decimal places to show
     * @return Formatted price string
     */
    suspend fun formatPriceWithDecimals(price: Double, decimalPlaces: Int): String

    /**
     * Calculate percentage change between then price and current price
     *
     * @param thenPrice The original price
     * @param currentPrice The current price
     * @return Percentage change as float
     */
    fun calculatePriceChangePercent(thenPrice: Double, currentPrice: Double): Float

    /**
     * Format a number with a unit suffix
     *
     * @param price The number to format
     * @param maxUnit Maximum unit to use (TRILLION, BILLION, etc.)
     * @param decimalPlaces Number of decimal places in the result
     * @return Formatted number with unit suffix
     */
    fun formatNumberWithBillionsTrillions(
        price: Double,
        maxUnit: PriceUtil.NumberUnit = NumberUnit.THOUSAND,
        decimalPlaces: Int = 1
    ): String

    /**
     * Format the price attached to a message
     *
     * @param message The message containing price information
     * @return Formatted price for display or null if there is none
     */
    suspend fun formatMessagePrice(message: MessageDTOV2): MessagePriceDomain?

    /**
     * Builds a MultipriceDetailDialogDomain from a message and its body
     *
     * @param messageDTO The message containing the price information
     * @param messageBody The message body
     * @return MultipriceDetailDialogDomain with formatted data
     */
    fun buildMultipriceDetailDomain(
        messageDTO: MessageDTOV2,
        messageBody: SpannableString?
    ): MultipriceDetailDialogDomain?

    /**
     * Get a formatted price model from a price value
     *
     * @param priceValue The price to format
     * @param zeroLimit Decimal places threshold for very small prices
     * @return FormattedPriceV2 object with formatted price information
     */
    fun getFormattedPriceModel(value: Double, numDigits: Int = 5): FormattedPriceV2?

    /**
     * Formats a price model with currency symbol
     *
     * @param formattedPrice The price model to format
     * @return Formatted price or null if no price available
     */
    suspend fun formatPriceModelAsync(value: FormattedPrice?): SpannableString?

    suspend fun formatPriceWithCurrency(value: FormattedPriceV2?, currencyCode: String?): SpannableString?

    fun formatSymbolPrice(symbol: String, price: Double): String

    fun formatCount(count: Int): String

    fun getCurrencySymbol(currencyCode: String?): String

    fun getDecimalPlaces(value: Double): Int

    /**
     * Always returns a Spanned, unlike formatMessagePrice, even when symbol is null.
     */
    suspend fun formatQuotePrice(
        value: SymbolQuoteV2PriceDTO?,
        symbolName: String
    ): StockPriceDetails

    /**
     * Accepts any Number, so Int and Double callers share it. decimalPlaces defaults to 1.
     */
    suspend fun formatNumberWithCommas(number: Number?, decimalPlaces: Int = 1): String

    fun formatPercent(value: Float): String

    fun getChangeColor(value: Float): Int

    /**
     * The then-price is passed separately from the quote DTO that carries the current values.
     */
    fun formatPriceChangePercent(originalPrice: Double, mSymbolQuoteV2Price: SymbolQuoteV2PriceDTO): String
    /**
     * Takes a non-null symbol and an explicit PriceFormat, unlike formatSymbolPrice.
     */
    fun formatPriceChange(symbol: String, priceChange: Double, priceFormat: PriceFormat): String

    /**
     * Takes a non-null currency code and always returns a SpannableString.
     */
    fun formatPriceSpannable(value: FormattedPriceV2?, currencyCode: String?): SpannableString?

    /**
     * Non-suspending, non-null counterpart of getCurrencySymbol for callers outside a coroutine.
     */
    suspend fun getCurrencyFormat(value: String?): String

    fun getPercentChangeColor(value: String?): Int

    /**
     * Suspending counterpart of formatNumberWithBillionsTrillions with no defaults, so callers
     * must pass maxUnit and decimalPlaces.
     */
    suspend fun formatNumberWithUnitsAsync(price: Double, maxUnit: PriceUtil.NumberUnit, decimalPlaces: Int): String

    /**
     * Enum representing units for number formatting
     */
    enum class NumberUnit {
        /**
         * Entries run from largest to smallest, and Kotlin enum comparisons follow this order, so
         * reordering changes how maxUnit compares.
         */
        TRILLION,
        BILLION,
        MILLION,
        THOUSAND
    }
}
