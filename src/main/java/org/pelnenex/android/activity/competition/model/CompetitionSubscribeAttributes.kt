/*
 * Pairs a competition id with a subscription status, and exposes both only through explicit
 * getters.
 */
package org.pelnenex.android.activity.competition.model

import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

/**
 * Equality compares both id and status, because data class members include private constructor
 * properties.
 */
data class CompetitionSubscribeAttributes(
        private val competitionId: String,
        private val subscriptionStatus: LeaderboardDisplayUtils.CompetitionSubscription) {

    fun getCompetitionId(): String {
        return this.competitionId
    }

    fun getSubscriptionStatus(): LeaderboardDisplayUtils.CompetitionSubscription {
        return this.subscriptionStatus
    }
}
