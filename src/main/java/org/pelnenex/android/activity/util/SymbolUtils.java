/*
 * Turns prices, price changes and ticker symbols into display strings. Every price helper first
 * picks a precision bucket with getPriceFormat and then formats with formatByPrecision. Symbols
 * ending in ".nse", matched in any case, are a special case: they lose the "$" sign and their
 * suffix in labels. hasKnownSuffix also reads a feature flag, so its answer can change at runtime.
 */
package org.pelnenex.android.activity.util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;

public class SymbolUtils {
    /** Whether c is a punctuation mark (dashes, brackets, quotes, ".,;:!?"), but not the "_" names use. */
    public static boolean isPunctuation(char c) {
        switch (Character.getType(c)) {
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }

    /**
     * The number of decimal places: 2, 4, or up to 10, with trailing zeros dropped.
     */
    public enum PriceFormat {
        DIGITS_2, DIGITS_4, DIGITS_10
    }

    /**
     * Formats with the default locale's grouping, e.g. 1234.5 gives "1,234.50" or "$1,234.50";
     * 0.05 falls in DIGITS_10 and gives "0.05".
     */
    public static String formatPrice(double price, boolean addDollar) {
        PriceFormat priceFormat = getPriceFormat(price);
        if (addDollar) return String.format("$%s", formatByPrecision(price, priceFormat));
        else return formatByPrecision(price, priceFormat);

    }

    public static String formatPriceChange(String quoteSymbol, double dayEndPrice, double change, double changePercent) {
        // Precision follows the day-end price, not the size of the change itself.
        PriceFormat priceFormat = getPriceFormat(dayEndPrice);
        String changeText = String.format("%s $%s (%s%%)",
                getChangeArrow(changePercent),
                formatByPrecision(change, priceFormat),
                String.format("%.2f", changePercent));

        String textWithoutDollar = stripDollarSign(quoteSymbol, changeText);
        // Removes every "-", so a change of -0.5 at -1.234% becomes "<down arrow> $0.50 (1.23%)".
        // A zero percent puts char 0 where the arrow would be.
        return textWithoutDollar.replace("-", "");
    }

    public static String formatPercentChange(String quoteSymbol, double change, double changePercent) {
        // The signs are dropped with Math.abs, so only the arrow shows the direction, e.g. 2.5 and
        // 1.25 give "<up arrow> $2.50 (1.25%)".
        String changeText = String.format("%s (%s%%)",
                getUpDownArrow(changePercent) + " $" + String.format(Locale.getDefault(), "%.2f", Math.abs(change)),
                String.format(Locale.getDefault(), "%.2f", Math.abs(changePercent)));
        return stripDollarSign(quoteSymbol, changeText);
    }

    public static String formatDecimal(double number) {
        try {
            // The "#" keeps no leading zero, so 0.5 gives ".50" and 3.14159 gives "3.14".
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            GeneralUtils.logMessage(e.getMessage());
            return String.valueOf(number);
        }
    }

    private static String formatByPrecision(double number, PriceFormat format) {
        switch (format) {
            case DIGITS_2:
                return String.format("%,.2f", number);
            case DIGITS_4:
                return String.format("%,.4f", number);
            case DIGITS_10:
                // Keeps at least two and at most ten decimals, e.g. 0.00012 gives "0.00012".
                return new DecimalFormat("#0.00########").format(number);
            default:
                throw new IllegalStateException("Unexpected value: " + format);
        }
    }

    /**
     * Positive numbers get one char, negative numbers another, and zero or NaN gets char 0.
     */
    public static char getUpDownArrow(double number) {
        if (number > 0) {
            return (char) 0x2191;
        } else if (number < 0) {
            return (char) 0x2193;
        } else {
            return 0;
        }
    }

    public static char getChangeArrow(double change) {
        if (change > 0) {
            return (char) 0x2191;
        } else if (change < 0) {
            return (char) 0x2193;
        } else {
            return 0;
        }
    }

    public static PriceFormat getPriceFormat(double priceValue) {

        // Zero and any price of 1 or more get 2 digits; [0.1, 1) gets 4, e.g. 0.25 gives DIGITS_4.
        // Anything below 0.1, including negatives and NaN, gets DIGITS_10.
        if (priceValue == 0) {
            return PriceFormat.DIGITS_2;
        }

        if (priceValue >= 1.0) {
            return PriceFormat.DIGITS_2;
        }
        if (priceValue >= 0.1) {
            return PriceFormat.DIGITS_4;
        }
        return PriceFormat.DIGITS_10;
    }

    /**
     * quoteSymbol must not be null, because isNseSymbol calls toLowerCase on it.
     */
    public static String stripDollarSign(String quoteSymbol, String dirtyValue) {
        String cleanValue = dirtyValue;
        if (isNseSymbol(quoteSymbol)) {
            cleanValue = dirtyValue.replace("$", "");
        }

        return cleanValue;
    }

    /**
     * The ticker as labels show it: an NSE symbol drops its ".nse" suffix (any case), e.g.
     * "TCS.NSE" gives "TCS"; other symbols are unchanged, and null stays null.
     */
    public static String formatSymbol(String symbol) {
        if (symbol == null) {
            return null;
        }
        return isNseSymbol(symbol) ? symbol.substring(0, symbol.length() - ".nse".length()) : symbol;
    }

    public static Boolean isNseSymbol(String quoteSymbol) {
        // Locale.ROOT keeps the case folding the same on every device locale.
        return quoteSymbol.toLowerCase(Locale.ROOT).endsWith(".nse");
    }


    public static boolean hasKnownSuffix(String symbol) {
        String normalized = symbol.toLowerCase(Locale.ROOT);

        ArrayList<String> knownSuffixes = new ArrayList<>();

        // ".nse" counts as a known suffix only while the sentiment flag is off.
        if (!FeatureFlagManager.INSTANCE.getNseSentimentEnabled()) {
            knownSuffixes.add(".nse");
        }

        knownSuffixes.add(".ca");
        knownSuffixes.add(".nft");
        knownSuffixes.add(".c");
        knownSuffixes.add(".p");

        // Matching ignores case, e.g. "ABC.CA" matches ".ca"; a null symbol throws.
        for (String suffix : knownSuffixes) {
            if (normalized.endsWith(suffix)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isFxOrLowPrice(String symbol, double price) {
        if (symbol == null) {
            return false;
        }
        // "FX" in any case, or any price below 1, gives true; a null symbol gives false whatever
        // the price.
        return symbol.toLowerCase().equals("fx") || price < 1;
    }
}
