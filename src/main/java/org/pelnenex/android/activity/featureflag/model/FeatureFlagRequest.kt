/*
 * Request body describing the user, platform and app for a flag lookup; Gson writes each annotated
 * field under its snake_case name, and platform keeps its own name.
 */
package org.pelnenex.android.activity.featureflag.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureFlagRequest(
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("has_brokerage")
    val hasBrokerage: Boolean,
    @SerializedName("has_subscription")
    val hasSubscription: Boolean,
    val platform: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("app_version")
    val appVersion: String
)
