/*
 * Holds string-keyed boolean feature flags, read by Gson from feature_flags. Construction loads
 * the stored flags, gives false to any of the four ad-hiding keys that are missing, and saves the
 * completed map. getFlagState then reads from that map.
 */
package org.pelnenex.android.activity.model

import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.managers.SharedPreferencesManager

class FeatureFlagResponse {
    lateinit var response: Response

    /**
     * Gson runs the constructor and then sets this field from the JSON, so a feature_flags entry
     * replaces the resolved map and is not re-resolved. If the entry is absent, the stored map
     * stays.
     */
    @SerializedName("feature_flags")
    var featureFlags = hashMapOf<String, Boolean>()

    init {
        // Start from the flags stored in shared preferences
        featureFlags = SharedPreferencesManager.getFeatureFlags()
        // This must follow the load, so that defaults fill only the keys that storage lacks.
        resolveFeatureFlags()
    }

    companion object {
        @JvmStatic
        val hideSymbolBannerFreestar320x50Ad = "hideSymbolBannerFreestar320x50Ad"
        @JvmStatic
        val hideSymbolInStreamPrimis300x250Ad = "hideSymbolInStreamPrimis300x250Ad"
        @JvmStatic
        val hideSymbolInStreamFreestar300x250Ads = "hideSymbolInStreamFreestar300x250Ads"
        @JvmStatic
        val hideHomeInStreamFreestar300x250Ads = "hideHomeInStreamFreestar300x250Ads"
    }

    fun getFlagState(flag: String): Boolean {
        // A key that was never set gives false. For example, getFlagState("other") returns false.
        return featureFlags[flag] ?: false
    }

    /**
     * Adds false only for missing keys, so stored values, true or false, are kept. The map is
     * complete before it reaches SharedPreferencesManager.setFeatureFlags.
     */
    fun resolveFeatureFlags() {

        //SetDefault values

        if (featureFlags[hideSymbolBannerFreestar320x50Ad] == null)
            featureFlags[hideSymbolBannerFreestar320x50Ad] = false

        if (featureFlags[hideSymbolInStreamPrimis300x250Ad] == null)
            featureFlags[hideSymbolInStreamPrimis300x250Ad] = false

        if (featureFlags[hideSymbolInStreamFreestar300x250Ads] == null)
            featureFlags[hideSymbolInStreamFreestar300x250Ads] = false

        if (featureFlags[hideHomeInStreamFreestar300x250Ads] == null)
            featureFlags[hideHomeInStreamFreestar300x250Ads] = false

        // This saves the map on every call, even when no default was added.
        SharedPreferencesManager.setFeatureFlags(featureFlags)
    }

}
