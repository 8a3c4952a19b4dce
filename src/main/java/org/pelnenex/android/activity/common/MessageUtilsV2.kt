/*
 * Declares the text, color, URL and timestamp helpers for feed messages; MessageUtilsV2Impl parses
 * every timestamp as UTC ISO-8601 and, when a helper fails, returns a fixed fallback such as "0s",
 * an empty string, false or null.
 */
package org.pelnenex.android.activity.common

import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MultiPriceDialogImageDomain

interface MessageUtilsV2 {
    fun extractCashtag(message: String): String?

    fun getLengthBeforeMention(text: String): Int

    fun joinHashtags(messageBody: String, seperator: String): String

    fun getPriceChangeColor(finalPriceChangePercent: Double): Int

    fun getCurrentTimestamp(): String

    fun getLineLimitedLength(str: String): Int

    fun buildMessageUrl(userName: String?, messageId: Long): String?

    fun formatProfileTime(time: String): String

    fun getImageDomain(message: MessageDTOV2): MultiPriceDialogImageDomain?

    fun getRelativeTimeAgo(time: String): String

    fun canDeleteMessage(time: String): Boolean

    fun formatTimestamp(timestamp: String?): String
}
