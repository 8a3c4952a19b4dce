package org.pelnenex.android.activity.promotecashtag.repository

/**
 * Gate for the cashtag nudge; the use case checks it before anything else.
 */
interface PromoteCashTagRepository {
    /**
     * Check if cashtag nudge feature flag is enabled
     * @return Boolean indicating if cashtag nudge is enabled
     */
    suspend fun isCashTagNudgeEnabled(): Boolean
}
