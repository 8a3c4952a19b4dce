/*
 * One referred user as parsed by Gson. The JSON keys name, username and join_date map onto the
 * referral-prefixed properties, and the date stays a String.
 */
package org.pelnenex.android.activity.referrals.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferredUser(
    val id: Long,
    @SerializedName("name")
    val referralName: String,
    @SerializedName("username")
    val referralUserName: String,
    @SerializedName("join_date")
    val referralDate: String,
)
