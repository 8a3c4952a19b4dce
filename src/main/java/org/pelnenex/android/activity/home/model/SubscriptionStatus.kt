/*
 * Subscription status from JSON; Gson maps the string "active" to ACTIVE.
 */
package org.pelnenex.android.activity.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SubscriptionStatus {
    @SerializedName("active")
    ACTIVE
}
