/*
 * Carries a user's subscription state, read from JSON by Gson and passed between Android
 * components as a Parcelable built by Parcelize; SerializedName maps the snake_case keys to
 * properties.
 */
package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Gson can build through the no-argument constructor and keys
 * missing from the JSON leave active and canceling false and the rest null.
 */
@Keep
@Parcelize
data class PremiumData(
    var active: Boolean = false,
    var status: SubscriptionStatus? = null,
    @SerializedName("plan_tier") var planTier: String? = null,
    @SerializedName("plan_source") var planSource: String? = null,
    @SerializedName("customer_id") var customerId: String? = null,
    @SerializedName("subscription_id") var subscriptionId: String? = null,
    @SerializedName("billing_period") var billingPeriod: String? = null,
    @SerializedName("billing_period_unit") var billingPeriodUnit: String? = null,
    @SerializedName("billing_currency") var billingCurrency: String? = null,
    @SerializedName("billing_amount") var billingAmount: Float? = null,
    @SerializedName("started_at") var startedAt: String? = null,
    @SerializedName("next_payment_at") var nextPaymentAt: String? = null,
    var canceling: Boolean? = false,
    @SerializedName("cancel_at") var cancelAt: String? = null,
    var entitlements: MutableList<String>? = null
) : Parcelable
