/*
 * Declares a lookup from a sentiment or activity key to a string resource id.
 */
package org.pelnenex.android.activity.symbol.sentimentV2

interface SentimentUtils {
    fun getSentimentResId(key: String): Int
}
