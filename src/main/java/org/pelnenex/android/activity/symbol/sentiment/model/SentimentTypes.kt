/*
 * Maps sentiment level strings to localized Android string resources, with keys for a
 * bearish-to-bullish scale, a low-to-high scale and activity levels.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import org.pelnenex.android.R

/**
 * The map is private to this file, and lookups match keys exactly and case-sensitively, so get
 * returns null for any string outside these entries.
 */
private val sentimentStringResIds = mapOf(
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
)
