/*
 * Holds a user's subscription to a competition as read from JSON.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

/**
 * All parameters have defaults, which gives a no-argument constructor, so absent fields become
 * empty, rejected and 0.
 */
@Keep
data class CompetitionSubscribe(
        val created_at: String = "",
        @SerializedName("subscription_status") val subscriptionStatus: LeaderboardDisplayUtils.CompetitionSubscription = LeaderboardDisplayUtils.CompetitionSubscription.rejected,
        @SerializedName("user_id") val userId: Int = 0
)
