/*
 * Gson model of a competition member; @SerializedName maps snake_case JSON keys onto camelCase
 * fields.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Member(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("current_user")
    val currentUser: Boolean,
    val properties: Properties,
    val rank: Int?,
    @SerializedName("subscription_status")
    val subscriptionStatus: String,
    @SerializedName("user_id")
    val userId: Int,
    val uuid: String
)
