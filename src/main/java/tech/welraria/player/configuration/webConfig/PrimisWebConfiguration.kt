/*
 * Models the player's web configuration. Each section is mapped to its JSON key by SerializedName,
 * is nullable and defaults to a populated value. Emptiness comes from combining each section's
 * isEmpty check: debugLog, imaAds, overlappingDetection and analysisMode always count. The webView
 * injected HTML element counts only when isInWebView is true, so that flag has to be set before
 * isEmpty is called. The webView consent flag and testObj never affect emptiness.
 */
package tech.welraria.player.configuration.webConfig

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PrimisWebConfiguration(
    @field:SerializedName("debugLog") val debugLogWebConfig: DebugLogWebConfig? = DebugLogWebConfig(
        false
    ),
    @field:SerializedName("imaAds") val imaAdsWebConfig: ImaAdsWebConfig? = ImaAdsWebConfig(
        "",
        JsonObject(),
        false
    ),
    @field:SerializedName("overlappingDetection") val overlappingDetectionWebConfig: OverlappingDetectionWebConfig? = OverlappingDetectionWebConfig(
        5, true
    ),
    @field:SerializedName("webView") val webViewWebConfig: WebViewWebConfig? = WebViewWebConfig(
        WebViewConsentWebConfig(false),
        InjectHtmlElementWebConfig("", "", "")
    ),
    @field:SerializedName("analysisMode") val analysisModeWebConfig: AnalysisModeWebConfig? = AnalysisModeWebConfig(
        false, JsonObject()
    ),
    @field:SerializedName("testObj") val testObjectWebConfig: TestObjectWebConfig? = null
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy, and a
     * copy starts with false.
     */
    var isInWebView = false
    private fun isAllNullOrEmpty(): Boolean {
        return isDebugLogEmpty && isImaAdsEmpty && isOverlappingDetectionEmpty && isAnalysisModeEmpty
    }

    /**
     * Checks if the [AnalysisModeWebConfig] object is empty.
     * Returns true if `analysisModeWebConfig` is null or if `analysisModeWebConfig` is not null and `isEmpty()` returns true.
     * Returns false otherwise.
     */
    private val isAnalysisModeEmpty: Boolean
        get() = analysisModeWebConfig == null || analysisModeWebConfig != null && analysisModeWebConfig.isEmpty()

    private val isDebugLogEmpty: Boolean
        get() = debugLogWebConfig == null || debugLogWebConfig != null && debugLogWebConfig.isEmpty()

    /**
     * Null-safe on webViewWebConfig: a missing webView section and a missing element both count as
     * empty.
     */
    private val isHtmlElementEmpty: Boolean
        get() = (webViewWebConfig?.injectHtmlElementWebConfig == null ||
                webViewWebConfig.injectHtmlElementWebConfig != null && webViewWebConfig.injectHtmlElementWebConfig.isEmpty())

    private val isImaAdsEmpty: Boolean
        get() = imaAdsWebConfig == null || imaAdsWebConfig != null && imaAdsWebConfig.isEmpty()

    private val isOverlappingDetectionEmpty: Boolean
        get() = overlappingDetectionWebConfig == null || overlappingDetectionWebConfig != null && overlappingDetectionWebConfig.isEmpty()

    /**
     * Check if the PrimisWebConfiguration object is empty.
     *
     * @return true if all elements are null or empty or false otherwise.
     */
    fun isEmpty(): Boolean {
        // For example, with all four core sections null, the result is true outside a web view,
        // but inside one it also needs the injected element to be empty.
        return if (isInWebView) {
            isAllNullOrEmpty() && isHtmlElementEmpty
        } else {
            isAllNullOrEmpty()
        }
    }

    companion object {
        /**
         * A getter, so each access builds a new instance with isInWebView false and testObj null.
         */
        val defaultObject: PrimisWebConfiguration
            /**
             * Default configuration object
             */
            get() = PrimisWebConfiguration(
                DebugLogWebConfig(false),
                ImaAdsWebConfig("", JsonObject(), false),
                OverlappingDetectionWebConfig(5, true),
                WebViewWebConfig(
                    WebViewConsentWebConfig(false),
                    InjectHtmlElementWebConfig("", "", "")
                ),
                AnalysisModeWebConfig(false, JsonObject())
            )
    }
}
