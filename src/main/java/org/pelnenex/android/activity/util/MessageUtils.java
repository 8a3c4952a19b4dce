/*
 * Static message helpers: they turn ISO UTC timestamps into display strings, extract cashtags,
 * hashtags and mentions from message bodies, and HTML-escape text. Parsing and formatting go
 * through shared static SimpleDateFormat instances. Each time method calls setUtcTimeZone before
 * parsing so the ISO formats read input as UTC, while the display formats keep the device's
 * default zone. Static fields also cache sentiment views and drawables, which releaseViews clears.
 */
package org.pelnenex.android.activity.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.twitter.Extractor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageUtils {
    /**
     * The trailing Z is a quoted literal, so the zone comes from setTimeZone, not from the parsed
     * text.
     */
    public static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yy, hh:mm aa", Locale.US);
    private static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    private static final Extractor twitterExtractor = new Extractor();

    public static final Pattern mentionPattern = Pattern.compile("@([A-Za-z0-9_]+){3,24}");
    /**
     * Three alternatives, in order: a cashtag, a mention, and a hashtag that begins the text or
     * follows a non-word character. Because '&' is excluded before '#', an entity such as "&#39;"
     * from preprocessMessage is not taken as a hashtag, and a hashtag must contain at least one
     * letter, so "#123" does not match.
     */
    public static final Pattern tagPattern = Pattern.compile("\\$\\d*[a-zA-Z][a-zA-Z\\d\\_\\.]*|@([A-Za-z0-9_]+){3,24}|(^|[^&\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7])(#)([\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7]*[\\p{L}\\p{M}][\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7]*)", Pattern.CASE_INSENSITIVE);
    public static final Pattern urlPattern = Pattern.compile("\\(?\\b((?i)https?://|www[.]|ftp://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]|\\(?\\b((?i)http?://|www[.]|ftp://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]");
    private static String wordCharRanges = "\\u00c0-\\u00d6\\u00d8-\\u00f6\\u00f8-\\u00ff\\u0100-\\u024f\\u0253\\u0254\\u0256\\u0257\\u0259\\u025b\\u0263\\u0268\\u026f\\u0272\\u0289\\u028b\\u02bb\\u0300-\\u036f\\u1e00-\\u1eff";
    /**
     * Tested against the text right after a mention match. A following @, fullwidth @, accented
     * letter or "://" means the match is not treated as a mention.
     */
    private static final Pattern mentionStartPattern = Pattern.compile("^(?:[@\uFF20" + wordCharRanges + "]|://)");

    /**
     * Cached sentiment UI objects; releaseViews sets all ten of these fields to null.
     */
    public static GradientDrawable bullishLightBackground;
    public static GradientDrawable bullishDarkBackground;
    public static GradientDrawable bearishLightBackground;
    public static GradientDrawable bearishDarkBackground;
    public static TextView sentimentTextView;
    public static Drawable sentimentIcon;
    public static Drawable bullishIcon;
    public static Drawable bearishIcon;
    public static Drawable neutralIcon;
    public static ConstraintLayout sentimentLayout;

    /**
     * When true, setUtcTimeZone returns without touching the formats.
     */
    private static boolean timeZoneConfigured = false;

    // Clears the cached views and drawables so they are no longer referenced
    public static void releaseViews() {
        sentimentLayout = null;
        bullishLightBackground = null;
        bullishDarkBackground = null;
        sentimentTextView = null;
        sentimentIcon = null;
        bearishLightBackground = null;
        bearishDarkBackground = null;
        bullishIcon = null;
        bearishIcon = null;
        neutralIcon = null;
    }

    public static void setUtcTimeZone() {
        if (timeZoneConfigured) {
            return;
        }

        // Only the two ISO formats are switched to UTC; the display formats stay in the default
        // zone, so parsed instants are shown in local time.
        isoDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /** Escapes the text's HTML characters as entities, which Html.fromHtml turns back into text. */
    public static String preprocessMessage(String message) {
        return TextUtils.htmlEncode(message);
    }

    /**
     * Returns "Today " plus the clock time, such as "Today 03:05 PM", when the timestamp falls on
     * the device's current local day, and "MM/dd/yy, hh:mm aa" otherwise. On a parse failure it
     * prints the stack trace and returns "".
     */
    public static String formatDateTime(String message) {
        String dateTime = "";
        try {
            setUtcTimeZone();

            Date messageTime = MessageUtils.isoDateTimeFormat.parse(message);
            // Converts to the device zone first, so "today" is decided by the local calendar day,
            // not the UTC day.
            LocalDateTime messageDate = LocalDateTime.ofInstant(messageTime.toInstant(), TimeZone.getDefault().toZoneId());
            LocalDate todayDate = LocalDate.now(ZoneId.systemDefault());
            boolean isToday = messageDate.toLocalDate().isEqual(todayDate);

            if (isToday) {
                dateTime = "Today " + timeFormat.format(messageTime);
            } else {
                dateTime = dateTimeFormat.format(messageTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateTime;
    }

    /**
     * Collects cashtags, each a $ followed by optional digits, a letter, then letters, digits,
     * underscores or dots, so "$100" is skipped. The HashSet drops repeats but also loses the
     * original order: "$ABC $XY1 $ABC" becomes "$ABC" and "$XY1", joined by a space in any order,
     * with the $ kept.
     */
    public static String extractUniqueCashtags(String messageBody) {
        ArrayList<String> tagList = new ArrayList<>();
        HashSet<String> uniqueStrings = new HashSet<>();
        Pattern tagPattern = Pattern.compile("\\$\\d*[a-zA-Z][a-zA-Z\\d\\_\\.]*");
        Matcher matcher = tagPattern.matcher(messageBody);
        while (matcher.find()) {
            uniqueStrings.add(matcher.group());
        }
        tagList.addAll(uniqueStrings);
        return TextUtils.join(" ", tagList);
    }

    /**
     * Unlike extractUniqueCashtags, this keeps duplicates and order, strips the $, and joins with
     * commas: "$ABC then $XY" gives "ABC,XY".
     */
    public static String extractCashtagList(String messageBody) {
        ArrayList<String> tagList = new ArrayList<>();
        Pattern tagPattern = Pattern.compile("\\$\\d*[a-zA-Z][a-zA-Z\\d\\_\\.]*");
        Matcher matcher = tagPattern.matcher(messageBody);
        while (matcher.find()) {
            tagList.add(matcher.group().replace("$", ""));
        }

        return TextUtils.join(",", tagList);
    }

    /**
     * Accepts an ASCII or fullwidth hash sign that begins the text or follows a character that is
     * neither a word character nor '&'. The tag must contain a letter or mark. Matches are joined
     * with commas.
     */
    public static String extractHashtags(String messageBody) {
        ArrayList<String> tagList = new ArrayList<>();

        Pattern tagPattern = Pattern.compile("(^|[^&\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7])(#|\\uff03)([\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7]*[\\p{L}\\p{M}][\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = tagPattern.matcher(messageBody);
        while (matcher.find()) {
            tagList.add(matcher.group().replace("#", ""));
        }
        return TextUtils.join(",", tagList);
    }

    /**
     * Subtracts the length of the first screen name that the twitter-text Extractor reports,
     * wherever it appears in the text. With no mention found, the full length is returned.
     */
    public static int getLeadingTextLength(String text) {
        int textLength = text.length();
        List<String> mentions = twitterExtractor.extractMentionedScreennames(text);

        if (mentions.size() > 0) {
            textLength = textLength - mentions.get(0).length();
        }

        return textLength;
    }

    /**
     * Messages from the current local day show "45s" or "12m" when under an hour old and the clock
     * time after that. Older messages show "MM/dd/yy, hh:mm aa". Because the day test uses local
     * calendar days, a two-minute-old message sent just before midnight already shows the date
     * form.
     */
    public static String formatTimeAgo(String message) {
        try {
            setUtcTimeZone();

            Date messageDate = MessageUtils.isoDateTimeFormat.parse(message);

            if (messageDate == null) {
                return "0s";
            }

            LocalDateTime messageLocalDate = LocalDateTime.ofInstant(messageDate.toInstant(), TimeZone.getDefault().toZoneId());
            LocalDateTime todayLocalDate = LocalDateTime.now(ZoneId.systemDefault());

            Date today = new Date();
            long duration = today.getTime() - messageDate.getTime();

            // A timestamp in the future is clamped to zero elapsed time and so reads "0s".
            if (duration < 0) {
                duration = 0;
            }

            // EnumSet iterates TimeUnit in declaration order, nanoseconds to days; reversing puts
            // DAYS first so each unit takes its whole share before the remainder moves down.
            List<TimeUnit> units = new ArrayList<>(EnumSet.allOf(TimeUnit.class));
            Collections.reverse(units);

            Map<TimeUnit, Long> result = new LinkedHashMap<>();

            // Breaks the duration into whole units with the remainder carried down: 5,430,000 ms
            // gives DAYS 0, HOURS 1, MINUTES 30, SECONDS 30.
            for (TimeUnit unit : units) {
                long value = unit.convert(duration, TimeUnit.MILLISECONDS);
                duration -= unit.toMillis(value);
                result.put(unit, value);
            }

            boolean isToday = messageLocalDate.toLocalDate().equals(todayLocalDate.toLocalDate());

            if (isToday) {
                if (result.get(TimeUnit.HOURS) < 1) {
                    return (result.get(TimeUnit.MINUTES) < 1) ? String.format("%ss", result.get(TimeUnit.SECONDS)) : String.format("%sm", result.get(TimeUnit.MINUTES));
                } else {
                    return timeFormat.format(messageDate);
                }
            } else {
                return dateTimeFormat.format(messageDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0s";
        }
    }

    /**
     * Compact relative age: under an hour gives seconds or minutes, under a day gives "3h", up to
     * six days gives "5d", and seven or more days give whole weeks, so 7 days gives "1w" and 20
     * days gives "2w".
     */
    public static String formatTimeAgoCompact(String timestamp) {
        try {
            setUtcTimeZone();

            Date messageTime = MessageUtils.isoDateTimeFormat.parse(timestamp);

            Date today = new Date();
            long duration = today.getTime() - messageTime.getTime();

            if (duration < 0) {
                duration = 0;
            }

            List<TimeUnit> units = new ArrayList<>(EnumSet.allOf(TimeUnit.class));
            Collections.reverse(units);

            Map<TimeUnit, Long> result = new LinkedHashMap<>();
            for (TimeUnit unit : units) {
                long value = unit.convert(duration, TimeUnit.MILLISECONDS);
                duration -= unit.toMillis(value);
                result.put(unit, value);
            }

            // DAYS holds whole days only, since the breakdown above leaves the remainder in the
            // smaller units.
            if (result.get(TimeUnit.DAYS) < 1) {
                if (result.get(TimeUnit.HOURS) < 1) {
                    return (result.get(TimeUnit.MINUTES) < 1) ? String.format("%ss", result.get(TimeUnit.SECONDS)) : String.format("%sm", result.get(TimeUnit.MINUTES));
                } else {
                    return String.format("%sh", result.get(TimeUnit.HOURS));
                }
            } else {
                if (result.get(TimeUnit.DAYS) > 6) {
                    long weeks =  result.get(TimeUnit.DAYS) / 7;
                    return String.format("%sw", weeks);
                }
                return String.format("%sd", result.get(TimeUnit.DAYS));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "0s";
        }
    }

    public static HashSet extractMentions(String text) {
        HashSet<String> mentions = new HashSet<String>();

        char[] chars = text.toCharArray();
        int len = chars.length;
        int i = 0;

        while (i < len) {
            char c = chars[i];
            if ((c != '@') && (c != '\uFF20')) {
                i++;
                continue;
            }

            Matcher matcher = mentionPattern.matcher(text);

            while (matcher.find()) {
                int start = matcher.start();
                int truncate = matcher.end();

                // The text after the match end is what decides whether the match is kept as a
                // mention.
                String matchedText = text.substring(matcher.end());

                Matcher mentionStartMatcher = mentionStartPattern.matcher(matchedText);

                if (!mentionStartMatcher.find()) {
                    String mention = text.subSequence(start, truncate).toString();
                    mentions.add(mention);
                }
            }
            break;
        }

        return mentions;
    }

    public enum SentimentImage {
        BULLISH_LIGHT, BULLISH_DARK, BEARISH_LIGHT, BEARISH_DARK
    }
}
