/*
 * Gson model of the referral payload, holding a list of referred users plus a referral code and a
 * referral URL.
 */
package org.pelnenex.android.activity.referrals.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralData(
    @SerializedName("referred_users")
    val referredUsers: List<ReferredUser>,
    @SerializedName("referral_code")
    val referralCode: String,
    @SerializedName("referral_url")
    val referralUrl: String,
)
