/*
 * Request body carrying one integer id, written under the JSON key user_subscriber_id.
 */
package org.pelnenex.android.activity.user.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserSubscribeRequest(
    @SerializedName("user_subscriber_id")
    val userId: Int
)
