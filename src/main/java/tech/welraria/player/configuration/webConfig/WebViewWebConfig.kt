/*
 * Groups the web view consent flag and the HTML element to inject, under the JSON keys consent and
 * injectHtmlElement.
 */
package tech.welraria.player.configuration.webConfig

import com.google.gson.annotations.SerializedName

data class WebViewWebConfig(
    @field:SerializedName("consent") val webViewConsentWebConfig: WebViewConsentWebConfig,
    @field:SerializedName("injectHtmlElement") val injectHtmlElementWebConfig: InjectHtmlElementWebConfig
)
