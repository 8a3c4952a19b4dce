package org.pelnenex.android.activity.earningssummary.repository

/**
 * Repository interface for AI summary related data operations.
 * Defines contract for checking if AI summaries are enabled.
 */
interface AISummaryRepository {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun isAiSummaryEnabled(): Boolean
}
