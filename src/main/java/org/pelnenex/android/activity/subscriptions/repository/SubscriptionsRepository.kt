/*
 * Declares suspending yes/no checks for showing Edge plans, advanced search hard gating and
 * increased character count.
 */
package org.pelnenex.android.activity.subscriptions.repository

interface SubscriptionsRepository {

    suspend fun isEdgeMonthlyPlanEnabled(): Boolean

    suspend fun isEdgeYearlyPlanEnabled(): Boolean

    suspend fun isAdvancedSearchHardGatingEnabled(): Boolean

    suspend fun isIncreasedCharacterCountEnabled(): Boolean
}
