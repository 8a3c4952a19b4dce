/*
 * Carries only the web view consent flag, read from the consent key.
 */
package tech.welraria.player.configuration.webConfig

data class WebViewConsentWebConfig(
    val isEnabled: Boolean
)
