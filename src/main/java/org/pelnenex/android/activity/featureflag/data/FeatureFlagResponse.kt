/*
 * Builds the feature flag map from saved preferences and makes sure the four known ad-hiding flags
 * are present. Constructing the object therefore reads the stored flags and immediately writes
 * them back.
 */
package org.pelnenex.android.activity.featureflag.data

import com.google.gson.annotations.SerializedName

import org.pelnenex.android.activity.managers.SharedPreferencesManager

class FeatureFlagResponse {
    @SerializedName("feature_flags")
    private var featureFlags: HashMap<String, Boolean> = hashMapOf()

    /**
     * Loads the saved map first, so defaults are added only for missing keys and never overwrite
     * stored values.
     */
    init {
        this.featureFlags = SharedPreferencesManager.getFeatureFlags()
        applyDefaultFlags()
    }

    fun getFeatureFlags(): HashMap<String, Boolean> {
        return this.featureFlags
    }

    // Ensures every known ad flag has a value (false by default) and persists the result
    fun applyDefaultFlags() {
        // Example: a saved map holding only hideHomeInStreamFreestar300x250Ads=true keeps that
        // true, gains the other three as false, and all four are saved back.
        if (featureFlags[symbolBannerFreestarAdFlag] == null) {
            featureFlags [symbolBannerFreestarAdFlag] = false
        }
        if (featureFlags[symbolStreamPrimisAdFlag] == null) {
            featureFlags [symbolStreamPrimisAdFlag] = false
        }
        if (featureFlags[symbolStreamFreestarAdFlag] == null) {
            featureFlags [symbolStreamFreestarAdFlag] = false
        }
        if (featureFlags[homeStreamFreestarAdFlag] == null) {
            featureFlags [homeStreamFreestarAdFlag] = false
        }

        SharedPreferencesManager.setFeatureFlags(this.featureFlags)
    }

    companion object {
        private const val symbolBannerFreestarAdFlag = "hideSymbolBannerFreestar320x50Ad"
        private const val symbolStreamPrimisAdFlag = "hideSymbolInStreamPrimis300x250Ad"
        private const val symbolStreamFreestarAdFlag = "hideSymbolInStreamFreestar300x250Ads"
        private const val homeStreamFreestarAdFlag = "hideHomeInStreamFreestar300x250Ads"
    }
}
