/*
 * Gson request body for a profile update. Every field defaults to null, which Gson's default
 * settings leave out of the JSON, and two properties are mapped to differently named JSON keys.
 */
package org.pelnenex.android.activity.home.experience.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateProfileRequestV2 (
    val name: String? = null,
    @SerializedName("username")
    val userName: String? = null,
    val website: String? = null,
    val email: String? = null,
    val location: String? = null,
    val bio: String? = null,
    @SerializedName("search_regions")
    val searchRegions: List<String>? = null,
    val newsletter: Boolean? = null
)
