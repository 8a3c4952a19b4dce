/*
 * Formats and classifies market symbol strings and prices for display. Suffix checks decide
 * whether a symbol counts as NSE-listed (called favorite here), crypto, futures or fetchable, and
 * those checks steer how labels, prices and changes are rendered. Price text goes through
 * getPriceFormat, which picks a precision from the magnitude, then the private formatPrice
 * extension, then formatSymbolValue, which strips dollar signs for names ending in .nse or .xnse.
 * Change strings take a direction arrow from getSignSymbol and then lose every minus sign, while
 * the color methods read dark mode from themeManager and the index check reads the current user.
 */
package org.pelnenex.android.activity.common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.extensions.anyMatch
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * generalUtilsV2 supplies NSE detection and exception logging; themeManager is read only by the
 * two color-picking methods.
 */
class SymbolUtilsV2Impl(
    private val generalUtilsV2: GeneralUtilsV2,
    private val themeManager: ThemeManager,
) : SymbolUtilsV2 {

    /**
     * Examples:
     * Price: 299.1234.formatPrice(PriceFormat.DIGITS_2)   => "299.12"
     * Price: 299.1234.formatPrice(PriceFormat.DIGITS_4)   => "299.1234"
     * Price: 299.1234.formatPrice(PriceFormat.DIGITS_10)  => "299.1234"
     */
    private fun Double.formatPrice(priceFormat: PriceFormat): String =
        when (priceFormat) {
            // The comma flag and decimal point follow the default locale, so 1234.5 gives
            // "1,234.50" in a US locale.
            PriceFormat.DIGITS_2 -> String.format(Locale.getDefault(), "%,.2f", this)
            PriceFormat.DIGITS_4 -> String.format(Locale.getDefault(), "%,.4f", this)
            // Keeps two to ten fraction digits with no grouping, so 0.000123 prints as "0.000123"
            // and 0.05 as "0.05".
            PriceFormat.DIGITS_10 -> DecimalFormat("#0.00########").format(this)
        }

    /**
     * Names ending in .nse or .xnse get no dollar prefix; others do, so 0.5 on a plain symbol
     * gives "$0.5000".
     */
    override fun formatSymbolPrice(symbol: String, price: Double): String {
        return if (isFavoriteSymbol(symbol)) {
            price.formatPrice(getPriceFormat(price))
        } else {
            "$${price.formatPrice(getPriceFormat(price))}"
        }
    }

    /**
     * True for any admin, or when the signed-in user's company representative symbol matches
     * ignoring case; false when no user is signed in.
     */
    override fun isIndexSymbol(symbol: String): Boolean =
        STApplication.getCurrentUser()
            ?.let { user ->
                user.isAdmin ||
                        user.companyRepresentative
                            ?.symbol
                            ?.equals(symbol, true) == true
            }
            ?: false

    /**
     * A null or empty exchange is rejected, an fx exchange in any case accepts every price, and
     * any other exchange accepts only prices below 1.
     */
    override fun isValidPriceForExchange(exchange: String?, price: Double) = when {
        exchange.isNullOrEmpty() -> false
        exchange.lowercase(Locale.getDefault()).equals("fx", true) -> true
        else -> price < 1
    }

    override fun toSymbol(symbolDTOV2: SymbolDTOV2?): Symbol? =
        symbolDTOV2
            ?.let {
                Symbol().apply {
                    id = it.id.toInt()
                    this.symbol = it.symbol
                    title = it.title
                    exchange = it.exchange
                    sector = it.sector
                    industry = it.industry
                    trending = it.trending
                    // Missing numeric fields default to zero; the watchlist count is a Double
                    // truncated toward zero, so 12.9 becomes 12.
                    trendingScore = it.trendingScore ?: 0.0
                    watchlistCount = (it.watchlistCount ?: 0.0).toLong()
                    sentimentChange = it.sentimentChange ?: 0.0
                    volumeChange = it.volumeChange ?: 0.0
                    liveEvent = it.liveEvent
                }
            }
            .orElseCompute { null }


    /**
     * Crypto is detected only by a case-insensitive .x or -x suffix, such as BTC.X or btc-x.
     */
    override fun isCryptoSymbol(symbolName: String) =
        symbolName.lowercase(Locale.getDefault()).endsWith(".x") ||
                symbolName.lowercase(Locale.getDefault()).endsWith("-x")

    /**
     * NSE-suffixed names have dashes turned into dots and may then lose the NSE suffix; other
     * names use displaySymbol when present, else the raw symbol.
     */
    override fun buildSymbolLabel(symbol: String, displaySymbol: String?) =
        if (isFavoriteSymbol(symbol))
            getSymbolSlug(toUpperSymbol(symbol))
        else
            displaySymbol ?: symbol

    /**
     * True unless the symbol ends with one of the listed suffixes ignoring case, so AAPL.NSE gives
     * false.
     */
    override suspend fun fetchSymbol(symbol: String): Boolean =
        listOf(".nse", ".ca", ".nft", ".c", ".p").run {
            anyMatch {
                symbol.endsWith(it, true)
            }.not()
        }

    /**
     * The suffix is stripped only when generalUtilsV2 reports an NSE symbol and the experience is
     * the India instance, compared by identity.
     */
    override fun getSymbolSlug(symbol: String): String =
        if (generalUtilsV2.isNseSymbol(symbol) &&
            LocaleManager.getExperience() === Experience.India
        )
            /**
             * Only the four exact spellings below are removed, so RELIANCE.NSE becomes RELIANCE
             * while a mixed-case .Nse stays unchanged.
             */
            when {
                symbol.endsWith(".NSE") -> symbol.removeSuffix(".NSE")
                symbol.endsWith(".nse") -> symbol.removeSuffix(".nse")
                symbol.endsWith(".XNSE") -> symbol.removeSuffix(".XNSE")
                symbol.endsWith(".xnse") -> symbol.removeSuffix(".xnse")
                else -> symbol
            }
        else symbol

    /**
     * && binds tighter than ||, so this is true for FUTURE, or for a null quoteType when the name
     * ends with _F in any case.
     */
    override fun isQuoteTypeMatch(quoteType: String?, symbolName: String): Boolean =
        quoteType == "FUTURE" || quoteType == null && isFuturesSymbol(symbolName)

    override fun formatPrice(price: Double, addDollarSign: Boolean): String =
        if (addDollarSign)
            "$${price.formatPrice(getPriceFormat(price))}"
        else
            price.formatPrice(getPriceFormat(price))

    /**
     * The arrow carries the direction and every minus sign is then removed, so -1.234 becomes a
     * down arrow followed by " 1.23%".
     */
    override fun formatPercentChange(percentChange: Double): String =
        "${getSignSymbol(percentChange)} ${String.format(Locale.getDefault(), "%.2f", percentChange)}%"
            .replace("-", "")

    /**
     * Removes every dollar sign, not only a leading one, and only for NSE-suffixed names.
     */
    override fun formatSymbolValue(symbolName: String, value: String): String =
        if (isFavoriteSymbol(symbolName))
            value.replace("$", "")
        else
            value

    /**
     * Any exception from formatting is logged, reported to Crashlytics and turned into a null
     * label.
     */
    override fun buildSymbolPriceLabel(symbolName: String, price: Double): String? =
        try {
            formatSymbolValue(symbolName, formatSymbolPrice(symbolName, price))
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").i("Exception in getAutoFormattedPriceForPlayerView ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

    /**
     * A null quoteType compares as not equal to EQUITY, so it gives false.
     */
    override fun isSupportedRegion(symbolRegion: SymbolRegion, quoteType: String?) =
        symbolRegion == SymbolRegion.US && quoteType.equals("EQUITY", true)

    /**
     * Same test as fetchSymbol with another list: .x and .fx symbols are excluded here, while .nse
     * symbols pass.
     */
    override suspend fun fetchQuote(symbol: String): Boolean =
        listOf(".c", ".nft", ".p", ".x", ".fx").run {
            anyMatch {
                symbol.endsWith(it, true)
            }.not()
        }

    /**
     * Opposite sense to the other fetch checks: true only for .c, .nft or .p suffixes after
     * lowercasing.
     */
    override suspend fun fetchSymbolProfile(symbol: String): Boolean =
        symbol.lowercase(Locale.getDefault()).run {
            endsWith(".c") || endsWith(".nft") || endsWith(".p")
        }

    /**
     * Only an upper-case .X suffix is removed; btc.x is returned unchanged.
     */
    override suspend fun fetchSymbolSummary(symbol: String): String =
        symbol.removeSuffix(".X")

    /**
     * A null URL, or one ending in /placeholder.png ignoring case, yields null.
     */
    override suspend fun loadLogoBitmap(logoUrl: String?) =
        logoUrl
            ?.takeIf { !it.endsWith("/placeholder.png", true) }
            .orElseCompute { null }

    /**
     * Zero and values of 1 or more get two digits, 0.10 up to 1 get four, and the rest, including
     * negatives, get up to ten; 0.05 gives DIGITS_10.
     */
    override fun getPriceFormat(price: Double): PriceFormat =
        when {
            price == 0.toDouble() -> PriceFormat.DIGITS_2
            price >= 1 -> PriceFormat.DIGITS_2
            price >= 0.10 -> PriceFormat.DIGITS_4
            else -> PriceFormat.DIGITS_10
        }

    /**
     * Every element is kept and mapped, with its label built by buildSymbolLabel; a null list
     * yields null.
     */
    override fun filterSymbols(symbols: List<SymbolDTOV2>?) = symbols
        ?.map { symbolDTOV2 ->
            SymbolDomain(
                symbol = symbolDTOV2.symbol,
                displaySymbol = buildSymbolLabel(symbolDTOV2.symbol, symbolDTOV2.displaySymbol),
                symbolMic = symbolDTOV2.symbolMic,
                companyName = symbolDTOV2.title,
                logoUrl = symbolDTOV2.logoUrl,
                deeplink = symbolDTOV2.deeplink
            )
        }

    /**
     * Same arrow-then-strip layout as formatPercentChange, plus dollar removal for NSE names; any
     * exception gives null.
     */
    override fun formatSymbolChange(symbolName: String, percentChange: Double): String? =
        try {
            formatSymbolValue(
                symbolName,
                "${getSignSymbol(percentChange)} ${String.format("%.2f", percentChange)}%"
            ).replace("-", "")
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").i("getAutoFormattedPercentChange ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

    /**
     * Comma-joins the raw symbols, so [AAPL, TSLA] gives "AAPL,TSLA", and a null list gives an
     * empty string.
     */
    override fun joinSymbols(symbols: List<SymbolDTOV2>?) =
        symbols
            ?.joinToString(",") { symbolDTOV2 ->
                symbolDTOV2.symbol
            }.orElseCompute { "" }

    private fun isFuturesSymbol(symbolName: String): Boolean =
        symbolName.endsWith("_F", true)

    override fun isFavoriteSymbol(symbolName: String) =
        symbolName.lowercase(Locale.getDefault()).endsWith(".nse") ||
                symbolName.lowercase(Locale.getDefault()).endsWith(".xnse")

    /**
     * Drops only one leading dollar sign, so "$$AAPL" becomes "$AAPL".
     */
    override fun normalizeSymbol(symbol: String): String =
        if (symbol.startsWith("$"))
            symbol.substring(1)
        else
            symbol

    /**
     * Turns an ISO zoned timestamp into an age string that shows only the largest non-zero unit.
     */
    override fun formatCreatedAt(createdAt: String?): String {
        return try {
            val post =
                ZonedDateTime.parse(createdAt, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            val now = ZonedDateTime.now()
            val seconds = ChronoUnit.SECONDS.between(post, now)
            // A timestamp equal to now or in the future gives "0s".
            if (seconds <= 0) return "0s"
            // For 93784 seconds days is 1, giving "1d"; for 3725 seconds days is 0 and hours is 1,
            // giving "1h".
            val days = seconds / (24 * 3600)
            val hours = (seconds % (24 * 3600)) / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60
            when {
                days > 0 -> "${days}d"
                hours > 0 -> "${hours}h"
                minutes > 0 -> "${minutes}m"
                else -> "${remainingSeconds}s"
            }
        } catch (e: Exception) {
            // A null or unparsable createdAt throws in parse; the error is logged and "0s" is
            // returned.
            generalUtilsV2.logException(e)
            "0s"
        }
    }

    /**
     * Precision comes from price, not priceChange: price 150 with change -1.5 and -2.35% gives a
     * down arrow, then " $1.50 (2.35%)" once the minus signs are removed.
     */
    override fun buildSymbolSummary(
        symbolName: String,
        price: Double,
        priceChange: Double,
        percentChange: Double,
    ) = formatSymbolValue(
        symbolName,
        "${getSignSymbol(percentChange)} $${
            priceChange.formatPrice(
                getPriceFormat(price)
            )
        } (${String.format("%.2f", percentChange)}%)"
    ).replace("-", "")

    /**
     * Zero and NaN fail both comparisons and get a space.
     */
    override fun getSignSymbol(value: Double): Char = with(value) {
        when {
            this > 0.0 -> '\u2191'
            this < 0.0 -> '\u2193'
            else -> ' '
        }
    }

    /**
     * A null input maps to null, for which orElseCompute is handed the neutral color; positive
     * values pick a dark-mode-specific green.
     */
    override fun comparePercentChange(pricePercentChange: Double?): Int = with(pricePercentChange) {
        when {
            this == null -> null
            this > 0 -> if (themeManager.isSystemDarkMode()) R.color.col_008000_dark else R.color.col_04B061
            this < 0 -> R.color.red
            else -> R.color.quote_neutral_text_color
        }.orElseCompute { R.color.quote_neutral_text_color }
    }

    /**
     * Only dashes become dots, so BRK-B becomes BRK.B; letter case is not changed.
     */
    override fun toUpperSymbol(symbol: String) = symbol.replace("-", ".")

    /**
     * Same shape as comparePercentChange but with different light-mode positive and negative color
     * resources.
     */
    override fun rankPricePercentChange(pricePercentChange: Double?): Int = with(pricePercentChange) {
        when {
            this == null -> null
            this > 0 -> if (themeManager.isSystemDarkMode()) R.color.col_008000_dark else R.color.col_018076
            this < 0 -> R.color.col_D13A5B
            else -> R.color.quote_neutral_text_color
        }.orElseCompute { R.color.quote_neutral_text_color }
    }
}
