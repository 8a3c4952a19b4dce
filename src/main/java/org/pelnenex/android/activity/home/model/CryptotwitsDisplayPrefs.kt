/*
 * Groups four Boolean display flags into one immutable value with generated equality.
 */
package org.pelnenex.android.activity.home.model

data class CryptotwitsDisplayPrefs(
    val isCryptotwitsEnabled: Boolean,
    val cryptotwitsToolTipShown: Boolean,
    val cryptoTwitsWelcomeShown: Boolean,
    val showCryptoWelcomeOnLaunch: Boolean
)
