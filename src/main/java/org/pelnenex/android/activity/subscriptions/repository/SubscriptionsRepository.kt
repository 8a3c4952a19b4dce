package org.pelnenex.android.activity.subscriptions.repository

/**
 * Each flag check returns a Result, so a failed lookup stays distinguishable from a false flag.
 */
interface SubscriptionsRepository {

    suspend fun isEdgeMonthlyPlanEnabled(): Result<Boolean>

    suspend fun isEdgeYearlyPlanEnabled(): Result<Boolean>

    suspend fun isAdvancedSearchHardGatingEnabled(): Result<Boolean>

    suspend fun isIncreasedCharacterCountEnabled(): Result<Boolean>
}
