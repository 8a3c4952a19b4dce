/*
 * Holds a platform name, public token and institution id. Gson's SerializedName maps the last two
 * to snake_case JSON keys.
 */
package org.pelnenex.android.activity.model.portfolio

import com.google.gson.annotations.SerializedName

data class PortfolioPlaidProfile(var platform: String,
                                 @SerializedName("public_token") var publicToken: String,
                                 @SerializedName("platform_institution_id") var institutionId: String)
