/*
 * Holds onboarding choices; SerializedName maps the snake_case JSON keys onto these camelCase
 * properties.
 */
package org.pelnenex.android.activity.model.onboarding

import com.google.gson.annotations.SerializedName

class OnboardingPreferences {
    @SerializedName("investment_style")
    var investmentStyle: String? = null
    @SerializedName("search_regions")
    var searchRegions: ArrayList<String>? = null
}
