/*
 * A user's subscription details as read by Gson, with the three date fields taken from snake_case
 * keys and kept as strings; all fields are nullable, and @Parcelize makes the object Parcelable.
 */
package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SubscriptionData(
    val tier: String?,
    val amount: Float?,
    val currency: String?,
    val source: String?,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("next_payment_at") val nextPaymentAt: String?,
    @SerializedName("cancel_at") val cancelAt: String?,
    val cancelling: Boolean?
) : Parcelable
