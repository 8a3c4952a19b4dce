/*
 * Carries the fields of a social sign-up as JSON; @SerializedName maps three camel-case properties
 * to snake_case keys, and every field may stay null.
 */
package org.pelnenex.android.activity.model.signup

import com.google.gson.annotations.SerializedName

class SocialSignupRequest {
    var username: String? = null
    var newsletter: Boolean? = null
    @SerializedName("home_country")
    var homeCountry: String? = null
    @SerializedName("merge_user")
    var mergeUser: Int? = null
    @SerializedName("referral_code")
    var referralCode: String? = null
}
