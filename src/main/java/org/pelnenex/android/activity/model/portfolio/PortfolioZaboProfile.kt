/*
 * Carries a platform with its public token and profile id, which are read from snake_case JSON
 * keys.
 */
package org.pelnenex.android.activity.model.portfolio

import com.google.gson.annotations.SerializedName

data class PortfolioZaboProfile(
    var platform: String,
    @SerializedName("public_token")
    var publicToken: String,
    @SerializedName("broker_profile_id")
    var profileId: String
)
