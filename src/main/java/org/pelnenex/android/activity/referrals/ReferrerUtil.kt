package org.pelnenex.android.activity.referrals

/**
 * Returns null for a null referrer or one containing "utm_source" in any letter case; otherwise
 * returns it unchanged.
 */
internal fun filterUtmSource(referrer: String?): String? {
    if (referrer == null) return null
    return if (referrer.contains("utm_source", ignoreCase = true)) null else referrer
}

/**
 *
 * Strips the scheme from a URI whose scheme is 'https://', 'http://' or 'ftp://'.
 *
 * Returns URI without scheme, if it had one of those schemes; null if the String is null, empty
 * or has no such scheme
 *
 * [url] String to be stripped, with full URI including scheme
 */
internal fun stripScheme(url: String?): String? {
    if (url.isNullOrEmpty()) return null
    return if (url.matches("^(https?|ftp)://.*$".toRegex())) {
        when {
            url.startsWith("https://") -> url.substring(8)
            url.startsWith("http://") -> url.substring(7)
            url.startsWith("ftp://") -> url.substring(6) // remove length of ftp://
            else -> url
        }
    } else {
        null
    }
}
