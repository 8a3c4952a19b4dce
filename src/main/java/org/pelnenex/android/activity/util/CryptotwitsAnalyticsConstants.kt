package org.pelnenex.android.activity.util

/**
 * The experience-mode property key and the two mode values sent with the cryptotwits events.
 */
enum class CryptotwitsAnalyticsConstants(val value: String) {
    EXPERIENCE("experience"),
    PELNENEX("pelnenex"),
    CRYPTOTWITS("cryptotwits")
}
