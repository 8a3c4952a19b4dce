package org.pelnenex.android.activity.symbol.sentimentV2

import javax.inject.Inject

/**
 * Maps level names to string resource ids. Every lookup returns a usable id.
 */
class SentimentUtilsImpl @Inject constructor() : SentimentUtils {
    // String resource ids keyed by sentiment or activity level name
    private val sentimentResIds =
        mapOf(
            "EXTREMELY_BEARISH" to 2131952250,
            "BEARISH" to 2131951729,
            "SLIGHTLY_BEARISH" to 2131952979,
            "SLIGHTLY_BULLISH" to 2131952980,
            "BULLISH" to 2131951750,
            "EXTREMELY_BULLISH" to 2131952251,
            "LOW" to 2131952450,
            "SLIGHTLY_LOW" to 2131952982,
            "NEUTRAL" to 2131952658,
            "NORMAL" to 2131952674,
            "SLIGHTLY_HIGH" to 2131952981,
            "HIGH" to 2131952377,
            "EXTREMELY_HIGH" to 2131952252,
            "NO_ACTIVITY" to 2131952663,
            "LOW_ACTIVITY" to 2131952453,
            "NORMAL_ACTIVITY" to 2131952675,
            "HIGH_ACTIVITY" to 2131952380,
            "EXTREMELY_LOW" to 2131952253,
        )

    // Unknown keys fall back to a default string resource
    override fun getSentimentResId(key: String): Int = sentimentResIds.getOrDefault(key, -1).takeIf { it != -1 } ?: 2131953127
}
