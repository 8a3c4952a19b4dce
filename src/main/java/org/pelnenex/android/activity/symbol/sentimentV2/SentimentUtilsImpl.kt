/*
 * Maps fixed sentiment and activity-level key names to their string resource ids and returns a
 * fallback id for any other key.
 */
package org.pelnenex.android.activity.symbol.sentimentV2

import javax.inject.Inject
import org.pelnenex.android.activity.R

class SentimentUtilsImpl @Inject constructor() : SentimentUtils {
    // String resource ids keyed by sentiment or activity level name
    private val sentimentResIds =
        mapOf(
            "EXTREMELY_BEARISH" to R.string.extremely_bearish,
            "BEARISH" to R.string.bearish,
            "SLIGHTLY_BEARISH" to R.string.slightly_bearish,
            "SLIGHTLY_BULLISH" to R.string.slightly_bullish,
            "BULLISH" to R.string.bullish,
            "EXTREMELY_BULLISH" to R.string.extremely_bullish,
            "LOW" to R.string.low,
            "SLIGHTLY_LOW" to R.string.slightly_low,
            "NEUTRAL" to R.string.neutral,
            "NORMAL" to R.string.normal,
            "SLIGHTLY_HIGH" to R.string.slightly_high,
            "HIGH" to R.string.high,
            "EXTREMELY_HIGH" to R.string.extremely_high,
            "NO_ACTIVITY" to R.string.no_activity,
            "LOW_ACTIVITY" to R.string.low_activity,
            "NORMAL_ACTIVITY" to R.string.normal_activity,
            "HIGH_ACTIVITY" to R.string.high_activity,
            "EXTREMELY_LOW" to R.string.extremely_low,
        )

    // Unknown keys fall back to a default string resource
    override fun getSentimentResId(key: String): Int = sentimentResIds.getOrDefault(key, -1).takeIf { it != -1 } ?: R.string.sentiment_not_available
}
