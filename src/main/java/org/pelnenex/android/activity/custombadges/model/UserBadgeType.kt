/*
 * Lists the badge types. SerializedName gives Gson each constant's JSON string, and value holds
 * that same string for use in code.
 */
package org.pelnenex.android.activity.custombadges.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class UserBadgeType(val value: String) {
    @SerializedName("official")
    OFFICIAL("official"),

    @SerializedName("company_representative")
    COMPANY_REPRESENTATIVE("company_representative"),

    @SerializedName("custom")
    CUSTOM("custom")
}
