package org.pelnenex.android.activity.coversation.util

import javax.inject.Inject
import android.text.Spannable
import android.text.SpannableString
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.PriceFormat
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.MessagePriceDTO
import org.pelnenex.android.activity.symbol.feed.model.MessagePriceDomain
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.symbol.root.uistate.AfterHoursPriceDetails
import org.pelnenex.android.activity.symbol.root.uistate.StockPriceDetails
import org.pelnenex.android.activity.symbol.root.uistate.SymbolToolbarPriceDetails
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.SafeSubscriptSpan
import org.pelnenex.android.activity.util.extensions.stripLeadingZeros
import org.pelnenex.android.activity.util.extensions.hasAnyPriceData
import timber.log.Timber

class PriceUtilImpl @Inject constructor(
    private val messageUtilsV2: MessageUtilsV2,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val dateUtilsV2: DateUtilsV2,
    private val themeManager: ThemeManager,
) : PriceUtil {

    /**
     * Returns a subscript-ready model for small prices, or null when the value should be formatted
     * normally.
     */
    override fun getFormattedPriceModel(value: Double, numDigits: Int): FormattedPriceV2? {
        Timber.tag("PriceUtil").i("Formatting price value: $value")
        if (abs(value) < 1.0) {
            val parts = buildPriceDecimalParts(value)
            val zerosAfterDecimal = parts.first
            val afterZerosValue = parts.second
            val originalValue = parts.third
            Timber.tag("PriceUtil").i("Zeros: $zerosAfterDecimal, Significant: $afterZerosValue")
            // The subscript model is only produced when the zero run is at least numDigits long.
            // Otherwise null is returned, as it is for any value whose magnitude is 1 or more.
            if (zerosAfterDecimal >= numDigits) {
                return FormattedPriceV2(
                    rawValue = originalValue,
                    zerosAfterDecimal = zerosAfterDecimal,
                    afterZerosValue = afterZerosValue,
                    isNegative = value < 0,
                )
            }
        }
        return null
    }

    override fun formatPriceSpannable(value: FormattedPriceV2?, currencyCode: String?): SpannableString? {
        return if (value != null && value.afterZerosValue != null && value.zerosAfterDecimal != null) {
            buildSubscriptPrice(
                zerosAfterDecimal = value.zerosAfterDecimal,
                afterZerosValue = value.afterZerosValue,
                currencyCode = currencyCode,
            )
        } else {
            null
        }
    }

    override fun getPercentChangeColor(value: String?): Int {
        return getChangeColor(parseFloatSafe(value))
    }

    override fun formatCount(count: Int): String {
        // count must be non-negative, because '-' makes digitToInt throw. 12 gives "₁₂".
        val subscriptDigits = listOf('₀', '₁', '₂', '₃', '₄', '₅', '₆', '₇', '₈', '₉')
        return count.toString().map { subscriptDigits[it.digitToInt()] }.joinToString("")
    }

    override suspend fun formatPriceWithCurrency(value: FormattedPriceV2?, currencyCode: String?): SpannableString? {
        return formatPriceSpannable(value, currencyCode)
    }

    override suspend fun formatMessagePrice(message: MessageDTOV2): MessagePriceDomain? {
        return message.body?.let { body ->
            messageUtilsV2.extractCashtag(body)?.let { cashtag ->
                findMessagePriceDto(cashtag, message.prices)?.let { priceDto ->
                    val changeSinceMessage = parseFloatOrZero(priceDto.changeSinceMessage)
                    val percentChangeSinceMessage = parseFloatSafe(priceDto.percentChangeSinceMessage)
                    // A zero change gets no sign symbol. A non-zero change is prefixed by the sign
                    // from getSignSymbol.
                    val changeSinceMessageText = if (changeSinceMessage == 0f) {
                        "$changeSinceMessage ($percentChangeSinceMessage%)"
                    } else {
                        "${symbolUtilsV2.getSignSymbol(changeSinceMessage.toDouble())} $changeSinceMessage ($percentChangeSinceMessage%)"
                    }
                    MessagePriceDomain(
                        thenPrice = priceDto.currentPrice?.takeIf { it != "-" } ?: "0.00",
                        thenPriceFormatted = priceDto.currentPriceFormatted,
                        nowPrice = String.format(Locale.getDefault(), "%.2f", priceDto.price).replace(",", "."),
                        nowPriceFormatted = priceDto.priceFormatted,
                        formattedCurrent = changeSinceMessageText,
                        symbol = cashtag,
                        changeColor = messageUtilsV2.getPriceChangeColor(changeSinceMessage.toDouble()),
                    )
                }
            }
        }
    }

    override suspend fun formatPriceModelAsync(value: FormattedPrice?): SpannableString? {
        return buildSubscriptPriceFromModel(value)
    }

    override fun formatSymbolPrice(symbol: String, price: Double): String {
        return symbolUtilsV2.formatSymbolPrice(symbol, price).orEmpty()
    }

    override fun formatPriceChange(symbol: String, priceChange: Double, priceFormat: PriceFormat): String {
        val formattedValue = when (priceFormat) {
            // The "," flag adds locale grouping, so 1234.5 gives "1,234.50" in a US locale.
            PriceFormat.DIGITS_2 -> String.format(Locale.getDefault(), "%,.2f", priceChange)
            PriceFormat.DIGITS_4 -> String.format(Locale.getDefault(), "%,.4f", priceChange)
            // The pattern keeps 2 to 10 fraction digits. 0.000012345 gives "0.000012345".
            PriceFormat.DIGITS_10 -> DecimalFormat("#0.00########").format(priceChange)
        }
        // The "$" prefix is added only when isFavoriteSymbol is false.
        val withCurrency = if (!symbolUtilsV2.isFavoriteSymbol(symbol)) "$$formattedValue" else formattedValue
        // Every "-" is removed, so the sign has to be shown separately. -1.5 with DIGITS_2 gives
        // "$1.50".
        return withCurrency.replace("-", "")
    }

    override fun getChangeColor(value: Float): Int {
        return symbolUtilsV2.rankPricePercentChange(value.toDouble())
    }

    override fun formatPercent(value: Float): String {
        // Only positive values get "+". Negatives already carry "-" from the format. 10f gives
        // "+10.00%". The separator follows the default locale.
        return "${signPrefix(value.toDouble())}${String.format("%.2f", value)}%"
    }

    override fun calculatePriceChangePercent(thenPrice: Double, currentPrice: Double): Float {
        // A base of zero or below yields 0 rather than dividing by it. Then 50 and now 55 give
        // 10.0.
        return (if (thenPrice > 0.0) (currentPrice - thenPrice) / thenPrice * 100.0 else 0.0).toFloat()
    }

    override fun formatNumberWithBillionsTrillions(price: Double, maxUnit: PriceUtil.NumberUnit, decimalPlaces: Int): String {
        val absCount = if (price < 0) -price else price
        return when {
            // The trillion and billion units always apply. Million and thousand apply only when
            // the NumberUnit ordinal order allows them through maxUnit.
            absCount >= 1_000_000_000_000.0 -> {
                // Dividing the signed price keeps the sign. 1_234_567_890 with 2 decimals gives
                // "1.23B".
                val trillions = price / 1_000_000_000_000.0
                "${createNumberFormat(trillions, true, decimalPlaces).format(trillions)}T"
            }

            absCount >= 1_000_000_000.0 -> {
                val billions = price / 1_000_000_000.0
                "${createNumberFormat(billions, true, decimalPlaces).format(billions)}B"
            }

            maxUnit.ordinal >= PriceUtil.NumberUnit.MILLION.ordinal && absCount >= 1_000_000.0 -> {
                val millions = price / 1_000_000.0
                "${createNumberFormat(millions, true, decimalPlaces).format(millions)}M"
            }

            maxUnit.ordinal >= PriceUtil.NumberUnit.THOUSAND.ordinal && absCount >= 1_000.0 -> {
                val thousands = price / 1_000.0
                "${createNumberFormat(thousands, true, decimalPlaces).format(thousands)}K"
            }

            else -> createNumberFormat(price, false, decimalPlaces).format(price)
        }
    }

    /**
     * A positive value picks between two ids by system dark mode. Negative and zero each have
     * their own id. The zero id is also the one used for items with no price.
     */
    override fun getDecimalPlaces(value: Double): Int {
        return when {
            value > 0 -> {
                when (themeManager.isSystemDarkMode()) {
                    true -> R.drawable.price_change_up_dark
                    false -> R.drawable.price_change_up
                }
            }
            value < 0 -> R.drawable.price_change_down
            else -> R.drawable.price_change_neutral
        }
    }

    override suspend fun formatPriceWithDecimals(price: Double, decimalPlaces: Int): String {
        // Locale.US fixes "," grouping and "." decimals on every device. Trailing fraction zeros
        // are dropped, so 1234.5 with 2 gives "1,234.5".
        val format = NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = decimalPlaces
        }
        return format.format(price)
    }

    override fun getCurrencySymbol(currencyCode: String?): String {
        return try {
            // A null code gives "". Currency.getInstance throws IllegalArgumentException for codes
            // it doesn't know, which is caught and also gives "". The symbol text depends on the
            // default locale.
            currencyCode?.let { Currency.getInstance(it).symbol }.orEmpty()
        } catch (ex: IllegalArgumentException) {
            Timber.tag("PriceUtil").e(ex)
            ""
        }
    }

    override suspend fun getCurrencyFormat(value: String?): String {
        return getCurrencySymbol(value)
    }

    suspend fun getSymbolPageToolbarPriceDetailsV2(
        symbol: String,
        price: Double,
        combinedPriceFormatted: FormattedPriceV2?,
        currencyCodeV2: String?,
        percentChange: Double,
    ): SymbolToolbarPriceDetails {
        return SymbolToolbarPriceDetails(
            displayPrice = symbolUtilsV2.formatSymbolPrice(symbol, price).orEmpty(),
            formattedDisplayPrice = formatPriceWithCurrency(combinedPriceFormatted, currencyCodeV2),
            displayPercentageChange = symbolUtilsV2.formatPercentChange(percentChange).orEmpty(),
            percentageChangeColor = symbolUtilsV2.rankPricePercentChange(percentChange),
        )
    }

    override suspend fun formatQuotePrice(value: SymbolQuoteV2PriceDTO?, symbolName: String): StockPriceDetails {
        // With no price data every text field is "--" and the color is the rank for 0.0.
        return if (!value.hasAnyPriceData()) {
            val defaultColor = symbolUtilsV2.rankPricePercentChange(0.0)
            StockPriceDetails(
                formattedStockPrice = "--",
                subscriptFormattedStockPrice = null,
                formattedPricePercentageChangeData = FormattedPricePercentageChangeData(
                    pricePercentageChange = "--",
                    priceChangeColor = defaultColor,
                ),
                formattedPricePercentageChangeDomainV2 = FormattedPricePercentageChangeDomainV2(
                    priceChange = "--",
                    priceChangeFormatted = null,
                    percentageChange = "--",
                    percentageChangeArrow = ' ',
                    priceChangeColor = defaultColor,
                ),
                afterHoursPriceDetails = null,
                toolbarPriceDetails = SymbolToolbarPriceDetails(
                    displayPrice = "--",
                    formattedDisplayPrice = null,
                    displayPercentageChange = "--",
                    percentageChangeColor = defaultColor,
                ),
                previousClosePrice = null,
                formattedPreviousClosePrice = null,
                shouldShowPricePercentageChange = true,
                marketTimeStringRes = R.string.market_price_description,
                marketTimeImageRes = null,
            )
        } else {
            val symbol = value?.symbol ?: symbolName
            val extendedHoursData = value?.extendedHours
            val sessionType = extendedHoursData?.sessionType
            val currentPriceCombined = value?.combined
            // In post-market and both overnight sessions the summary uses the regular-session
            // last, change and percent. Other sessions use the combined values.
            val (price, change, priceFormatted, percentChange) = if (
                sessionType == SessionType.POST_MARKET || sessionType == SessionType.OVERNIGHT_PRE_MARKET || sessionType == SessionType.OVERNIGHT_POST_MARKET
            ) {
                CurrentPriceData(
                    price = value?.last ?: 0.0,
                    change = value?.change ?: 0.0,
                    priceFormatted = value?.changeFormatted,
                    percentChange = value?.percentChange ?: 0.0,
                )
            } else {
                CurrentPriceData(
                    price = currentPriceCombined?.price ?: 0.0,
                    change = currentPriceCombined?.change ?: 0.0,
                    priceFormatted = currentPriceCombined?.changeFormatted,
                    percentChange = currentPriceCombined?.percentChange ?: 0.0,
                )
            }
            // The headline price is always the combined price, whatever the session.
            val currentPrice = currentPriceCombined?.price ?: 0.0
            val isDashSymbol = !symbolUtilsV2.isFavoriteSymbol(symbol)
            StockPriceDetails(
                formattedStockPrice = symbolUtilsV2.formatPrice(currentPrice, isDashSymbol).orEmpty(),
                subscriptFormattedStockPrice = formatPriceWithCurrency(
                    value = currentPriceCombined?.priceFormatted,
                    currencyCode = value?.currencyCode,
                ),
                formattedPricePercentageChangeData = FormattedPricePercentageChangeData(
                    pricePercentageChange = symbolUtilsV2.buildSymbolSummary(
                        symbolName = symbol,
                        price = price,
                        priceChange = change,
                        percentChange = percentChange,
                    ).orEmpty(),
                    priceChangeColor = symbolUtilsV2.rankPricePercentChange(change),
                ),
                formattedPricePercentageChangeDomainV2 = FormattedPricePercentageChangeDomainV2(
                    priceChange = formatPriceChange(symbol, change, symbolUtilsV2.getPriceFormat(price)),
                    priceChangeFormatted = formatPriceWithCurrency(priceFormatted, currencyCode = value?.currencyCode),
                    percentageChange = String.format(Locale.getDefault(), "%.2f", percentChange).replace("-", ""),
                    percentageChangeArrow = symbolUtilsV2.getSignSymbol(change),
                    priceChangeColor = symbolUtilsV2.rankPricePercentChange(change),
                ),
                afterHoursPriceDetails = getAfterHoursPriceDetails(symbol, value),
                toolbarPriceDetails = getSymbolPageToolbarPriceDetailsV2(
                    symbol = symbolName,
                    price = currentPriceCombined?.price ?: 0.0,
                    combinedPriceFormatted = currentPriceCombined?.priceFormatted,
                    currencyCodeV2 = value?.currencyCode,
                    percentChange = currentPriceCombined?.percentChange ?: 0.0,
                ),
                previousClosePrice = formatExtendedLastPrice(value, symbol),
                formattedPreviousClosePrice = getSessionLastFormatted(value),
                shouldShowPricePercentageChange = sessionType != SessionType.OVERNIGHT_PRE_MARKET,
                marketTimeStringRes = if (sessionType == SessionType.PRE_MARKET) {
                    R.string.pre_market_price_description
                } else {
                    R.string.today_price_description
                },
                marketTimeImageRes = if (sessionType == SessionType.PRE_MARKET) R.drawable.pre_market_label else null,
            )
        }
    }

    override suspend fun formatNumberWithCommas(number: Number?, decimalPlaces: Int): String {
        val format = NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = decimalPlaces
        }
        return number?.let { format.format(it) }.orEmpty()
    }

    fun signPrefix(value: Double): String {
        return if (value > 0.0) "+" else ""
    }

    fun buildSubscriptPriceFromModel(value: FormattedPrice?): SpannableString? {
        // The model must opt in through useSubscript and carry both the count and the digits.
        return if (value != null && value.useSubscript && value.afterZerosValue != null && value.zerosAfterDecimal != null) {
            buildSubscriptPrice(
                zerosAfterDecimal = value.zerosAfterDecimal,
                afterZerosValue = value.afterZerosValue,
                currencyCode = value.currencyCode,
            )
        } else {
            null
        }
    }

    private fun buildSubscriptPrice(zerosAfterDecimal: Int, afterZerosValue: Long, currencyCode: String?): SpannableString {
        // The text is currency symbol, "0", locale separator, one "0", the zero count, then the
        // significant digits. Three zeros and 123 with "$" give "$0.03123", and the "3" after
        // "0.0" is meant to be subscripted.
        val textToDisplay = "${getCurrencySymbol(currencyCode)}0${getDecimalSeparator()}0${zerosAfterDecimal}${afterZerosValue.stripLeadingZeros()}"
        val spannableString = SpannableString(textToDisplay)
        val subscriptText = zerosAfterDecimal.toString()
        // indexOf returns the first match of the count text counted from the start of the whole
        // string, currency symbol included.
        val start = textToDisplay.indexOf(subscriptText)
        val end = start + subscriptText.length
        // end is always at least start, so this only checks that the count text was found.
        if (start in 0..end) {
            val superscriptSpan = SafeSubscriptSpan()
            spannableString.setSpan(superscriptSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    fun formatChangePercentText(thenPrice: Double, currentPrice: Double): String {
        return formatPercent(calculatePriceChangePercent(thenPrice, currentPrice))
    }

    private fun addMultipriceItem(items: MutableList<MessageMultiPriceItem>, symbolDTO: SymbolDTOV2): Boolean {
        return items.add(
            MessageMultiPriceItem(
                logoUrlWithPlaceholder = symbolDTO.logoUrl,
                symbolDomain = SymbolDomain(
                    symbol = symbolDTO.symbol,
                    displaySymbol = symbolUtilsV2.buildSymbolLabel(symbolDTO.symbol, symbolDTO.displaySymbol),
                    symbolMic = null,
                    companyName = symbolDTO.title,
                    logoUrl = placeholderFilteredLogo(symbolDTO.logoUrl),
                ),
                thenPrice = 0.0,
                thenPriceModalDisplayFormatted = null,
                nowPriceModalDisplayFormatted = null,
                thenPriceModalDisplay = "",
                nowPriceModalDisplay = "",
                nowPriceModalBackgroundDrawable = R.drawable.price_change_neutral,
                percentChange = notAvailable,
                percentChangeColor = R.color.price_neutral,
            ),
        )
    }

    private fun formatExtendedLastPrice(value: SymbolQuoteV2PriceDTO?, symbolName: String): String? {
        val sessionType = value?.extendedHours?.sessionType
        // The extended last price is shown only in the two pre-market sessions.
        return if (sessionType == SessionType.PRE_MARKET || sessionType == SessionType.OVERNIGHT_PRE_MARKET) {
            value?.last?.let { lastPrice -> symbolUtilsV2.formatSymbolPrice(symbolName, lastPrice) }
        } else {
            null
        }
    }

    private suspend fun getSessionLastFormatted(value: SymbolQuoteV2PriceDTO?): SpannableString? {
        val sessionType = value?.extendedHours?.sessionType
        return if (sessionType == SessionType.PRE_MARKET || sessionType == SessionType.OVERNIGHT_PRE_MARKET) {
            formatPriceWithCurrency(value?.lastFormatted, value?.currencyCode)
        } else {
            null
        }
    }

    private fun findMessagePriceDto(symbolName: String, prices: List<MessagePriceDTO>?): MessagePriceDTO? {
        // A price entry matches when its symbol, cut at the first listed delimiter, equals the
        // cashtag. "BTC.X" matches "BTC".
        return prices?.firstOrNull { priceDto ->
            priceDto.symbol.substringBeforeFirstDelimiter("-", ".") == symbolName
        }
    }

    private fun String.substringBeforeFirstDelimiter(vararg delimiters: String): String {
        // Delimiters are tried in argument order, not by position in the string. For "A.B-C" with
        // ("-", "."), "-" is found first, giving "A.B".
        val index = delimiters
            .map { delimiter -> indexOf(delimiter) }
            .firstOrNull { delimiterIndex -> delimiterIndex >= 0 }
            ?: -1
        return if (index >= 0) substring(0, index) else this
    }

    /**
     * "-" and null count as missing and give 0. Any other non-numeric text makes toFloat throw
     * NumberFormatException.
     */
    private fun parseFloatOrZero(value: String?): Float = value?.takeIf { it != "-" }?.toFloat() ?: 0f

    private fun parseFloatSafe(value: String?): Float {
        // "Inf" is mapped to 0 so a non-numeric percent never reaches toFloat.
        return when (value) {
            null -> 0f
            "Inf" -> 0f
            else -> parseFloatOrZero(value)
        }
    }

    override suspend fun formatNumberWithUnitsAsync(price: Double, maxUnit: PriceUtil.NumberUnit, decimalPlaces: Int): String {
        return formatNumberWithBillionsTrillions(price, maxUnit, decimalPlaces)
    }

    override fun buildMultipriceDetailDomain(messageDTO: MessageDTOV2, messageBody: SpannableString?): MultipriceDetailDialogDomain? {
        // Without both the raw body and the styled body no dialog is built.
        if (messageDTO.body == null || messageBody == null) return null

        val multiPriceItems = mutableListOf<MessageMultiPriceItem>()

        messageDTO.symbols?.forEach { symbol ->
            val price = messageDTO.prices?.firstOrNull { price -> price.symbol == symbol.symbol }

            price?.let {
                val originalPrice = parseDoubleOrZero(price.currentPrice)
                val percentChange = parseFloatSafe(price.percentChangeSinceMessage)

                val multiPriceItem = MessageMultiPriceItem(
                    logoUrlWithPlaceholder = symbol.logoUrl,
                    symbolDomain = SymbolDomain(
                        symbol = symbol.symbol,
                        displaySymbol = symbolUtilsV2.buildSymbolLabel(symbol.symbol, symbol.displaySymbol),
                        symbolMic = null,
                        companyName = symbol.title,
                        logoUrl = placeholderFilteredLogo(symbol.logoUrl),
                    ),
                    thenPrice = price.price,
                    thenPriceModalDisplayFormatted = buildSubscriptPriceFromModel(price.priceFormatted),
                    nowPriceModalDisplayFormatted = buildSubscriptPriceFromModel(price.currentPriceFormatted),
                    thenPriceModalDisplay = formatSymbolPrice(symbol.symbol, originalPrice),
                    nowPriceModalDisplay = formatSymbolPrice(symbol.symbol, price.price),
                    nowPriceModalBackgroundDrawable = getDecimalPlaces(percentChange.toDouble()),
                    percentChange = formatPercent(percentChange),
                    percentChangeColor = getChangeColor(percentChange),
                )

                // Items keep the order of the message's symbols.
                multiPriceItems.add(multiPriceItem)
            }
                ?: addMultipriceItem(
                    multiPriceItems,
                    symbol,
                )
        }

        return MultipriceDetailDialogDomain(
            userName = messageDTO.user?.username ?: "",
            userAvatar = messageDTO.user?.avatarUrlSsl,
            multiPriceImageDomain = messageUtilsV2.getImageDomain(messageDTO),
            modalMessageDate = messageDTO.createdAt?.let { dateUtilsV2.formatDisplayDateLocal(it, false, true, false) }.orEmpty(),
            modalMessageBody = messageBody,
            prices = multiPriceItems,
            shareLink = messageUtilsV2.buildMessageUrl(messageDTO.user?.name, messageDTO.id),
        )
    }

    override fun formatPriceChangePercent(thenPrice: Double, symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO): String {
        // A missing combined price counts as 0.0. With a then price of 10, that gives -100%.
        return formatChangePercentText(thenPrice, symbolQuoteV2PriceDTO.combined?.price ?: 0.0)
    }

    private data class CurrentPriceData(
        val price: Double,
        val change: Double,
        val priceFormatted: FormattedPriceV2?,
        val percentChange: Double,
    )

    private suspend fun getAfterHoursPriceDetails(symbolName: String, symbolQuoteV2Price: SymbolQuoteV2PriceDTO?): AfterHoursPriceDetails? {
        /**
         * After-hours details cover every extended session except PRE_MARKET, OVERNIGHT_PRE_MARKET
         * included.
         */
        return symbolQuoteV2Price?.takeIf { value ->
            value.extendedHours.let { it != null && it.sessionType != SessionType.PRE_MARKET }
        }?.run {
            // This re-read gives a non-null local for the already checked extendedHours.
            val extendedHours = this.extendedHours ?: return null
            val formattedPricePercentageChangeData = FormattedPricePercentageChangeData(
                pricePercentageChange = symbolUtilsV2.buildSymbolSummary(
                    symbolName = symbolName,
                    price = extendedHours.price ?: 0.0,
                    priceChange = extendedHours.change ?: 0.0,
                    percentChange = extendedHours.percentChange ?: 0.0,
                ).orEmpty(),
                priceChangeColor = symbolUtilsV2.rankPricePercentChange(extendedHours.change ?: 0.0),
            )
            val formattedPricePercentageChangeDomainV2 = FormattedPricePercentageChangeDomainV2(
                priceChange = formatPriceChange(
                    symbolName,
                    extendedHours.change ?: 0.0,
                    symbolUtilsV2.getPriceFormat(extendedHours.price ?: 0.0),
                ),
                priceChangeFormatted = formatPriceWithCurrency(extendedHours.changeFormatted, currencyCode),
                percentageChange = String.format(
                    Locale.getDefault(),
                    "%.2f",
                    extendedHours.percentChange ?: 0.0,
                ).replace("-", ""),
                percentageChangeArrow = symbolUtilsV2.getSignSymbol(extendedHours.change ?: 0.0),
                priceChangeColor = symbolUtilsV2.rankPricePercentChange(extendedHours.change ?: 0.0),
            )
            AfterHoursPriceDetails(
                formattedPricePercentageChangeData = formattedPricePercentageChangeData,
                formattedPricePercentageChangeDomainV2 = formattedPricePercentageChangeDomainV2,
                afterHoursClosedPrice = symbolUtilsV2.formatPrice(
                    price = last ?: 0.0,
                    addDollarSign = !symbolUtilsV2.isFavoriteSymbol(symbolName),
                ),
                subscriptFormattedAfterHoursClosedPrice = formatPriceWithCurrency(
                    value = lastFormatted,
                    currencyCode = currencyCode,
                ),
                marketTimeStringRes = if (extendedHours.sessionType == SessionType.POST_MARKET) R.string.session_label_after_hours else R.string.session_label_pre_market,
                marketTimeImageRes = if (extendedHours.sessionType == SessionType.POST_MARKET) R.drawable.post_market_background else R.drawable.pre_market_background,
            )
        }
    }

    companion object {
        private val placeholderLogoUrls = listOf(
            "https://logos.pelnenex-cdn.com/placeholder.png",
            "https://logos-dev.pelnenex-cdn.com/placeholder.png",
        )
    }

    private fun createNumberFormat(number: Double, isShortValue: Boolean, maxDecimals: Int): NumberFormat {
        val format = when {
            // Whole numbers drop all fraction digits, so 2.0 gives "2".
            number % 1.0 == 0.0 -> {
                NumberFormat.getNumberInstance(Locale.US).apply {
                    minimumFractionDigits = 0
                    maximumFractionDigits = 0
                    // HALF_UP rounds ties away from zero, so 1.005 would keep its 1.00-or-1.01
                    // outcome tied to the stored binary value, not banker's rounding.
                    roundingMode = RoundingMode.HALF_UP
                }
            }

            else -> {
                NumberFormat.getNumberInstance(Locale.US).apply {
                    // Short values drop trailing zeros (1.5 gives "1.5"). Other values pad to
                    // maxDecimals (1.5 with 2 gives "1.50").
                    minimumFractionDigits = if (isShortValue) 0 else maxDecimals
                    maximumFractionDigits = maxDecimals
                    roundingMode = RoundingMode.HALF_UP
                }
            }
        }

        return format
    }

    private fun placeholderFilteredLogo(logoUrl: String?): String? {
        // Known placeholder logo URLs become null. Any other URL, or null, passes through
        // unchanged.
        return logoUrl.takeUnless { it in placeholderLogoUrls }
    }

    // Counts the zeros right after the decimal point and keeps up to four significant digits that follow them.
    private fun buildPriceDecimalParts(value: Double): Triple<Int, Long, String> {
        // BigDecimal is built from the Double's toString so small values expand to their shortest
        // decimal text instead of the binary expansion or scientific notation.
        val originalValue = BigDecimal(value.toString()).toPlainString()
        // With no "." in the text the fraction is empty, so both the count and the value come out
        // as 0.
        val numberString = originalValue.substringAfter(".", "")
        // The leading-zero count is the index of the first non-zero fraction digit, or the whole
        // fraction length when every digit is zero. For 0.000123, Double.toString gives "1.23E-4",
        // toPlainString expands it to "0.000123", so the fraction is "000123" and the count is 3.
        val zerosAfterDecimal = numberString.indexOfFirst { it != '0' }.takeUnless { it < 0 } ?: numberString.length
        Timber.tag("PriceUtil").i("Decimal part: $numberString, Leading zeros: $zerosAfterDecimal")
        // Digits after the zeros are truncated to four, not rounded. 0.00123456 gives fraction
        // "00123456", zeros 2 and digits "1234".
        val significantDigits = numberString.drop(zerosAfterDecimal).take(4)
        // An all-zero or missing fraction leaves no digits and yields 0. 0.0 gives fraction "0",
        // count 1 and value 0.
        val afterZerosValue = significantDigits.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
        return Triple(zerosAfterDecimal, afterZerosValue, originalValue)
    }

    private fun parseDoubleOrZero(value: String?): Double = value?.takeIf { it != "-" }?.toDouble() ?: 0.0

    private fun getDecimalSeparator(locale: Locale = Locale.getDefault()): Char {
        return DecimalFormatSymbols.getInstance(locale).decimalSeparator
    }

    private val notAvailable = "N/A"
}
