/*
 * Reads the user_plus JSON key into SubscriptionData with Gson; @Keep keeps the class through code
 * shrinking.
 */
package org.pelnenex.android.activity.subscriptions.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import org.pelnenex.android.activity.home.model.SubscriptionData

@Keep
data class SubscriptionResponse(
    @SerializedName("user_plus")
    val subscriptionData: SubscriptionData
)
