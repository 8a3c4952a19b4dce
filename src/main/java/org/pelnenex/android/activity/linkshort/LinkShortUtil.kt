/*
 * Pulls a short-link id, a bare host name and a yes/no short-link test out of URL strings, given
 * either directly or through a message's first link. The short-link test compares everything
 * before the first dot against a prefix that the build environment selects. Missing values fall
 * back to placeholder strings or false instead of null.
 */
package org.pelnenex.android.activity.linkshort

import org.pelnenex.android.activity.BuildConfig
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.util.extensions.orElseCompute

fun extractShortLinkId(shortenedUrl: String?): String {
    return shortenedUrl?.substringAfterLast('/').orElseCompute { "nullID" }
}

fun getFirstLinkShortId(message: Message): String {
    val firstLink = message.links[0]
    // Reads only the first link and uses the same last-slash rule and "nullID" fallback as
    // extractShortLinkId.
    return firstLink?.shortenedUrl?.substringAfterLast('/').orElseCompute { "nullID" }
}

fun extractDomain(url: String): String {
    val protocolEndIndex = url.indexOf("://")
    val startIndex = if (protocolEndIndex < 0) 0 else protocolEndIndex + 3
    val pathStartIndex = url.indexOf('/', startIndex)
    val endIndex = if (pathStartIndex < 0) url.length else pathStartIndex

    var domain = url.substring(startIndex, endIndex)
    val portIndex = domain.indexOf(':')
    if (portIndex >= 0) {
        domain = domain.substring(0, portIndex)
    }

    if (domain.startsWith("www.")) {
        domain = domain.substringAfter('.')
    }
    return domain
}
// Compares the part of the URL before the first dot with the short-link prefix of the current environment
fun isShortLink(shortenedUrl: String?): Boolean {
    return if (shortenedUrl != null) {
        if (BuildConfig.environment == NetworkManager.ENVIRONMENT.DEV) {
            shortenedUrl.substringBefore('.').equals("https://dev", ignoreCase = true)
        } else {
            shortenedUrl.substringBefore('.').equals("https://short", ignoreCase = true)
        }
    } else {
        false
    }
}
fun hasShortLinkInFirstLink(message: Message): Boolean {
    // Applies the same prefix test as isShortLink to the first link. The result is false when the
    // list is null or empty, or when the first link or its short URL is null.
    return !message.links.isNullOrEmpty() && message.links[0]?.shortenedUrl?.let {
        if (BuildConfig.environment == NetworkManager.ENVIRONMENT.DEV) {
            it.substringBefore('.').equals("https://dev", ignoreCase = true)
        } else {
            it.substringBefore('.').equals("https://short", ignoreCase = true)
        }
    } .orElseCompute { false }
}
