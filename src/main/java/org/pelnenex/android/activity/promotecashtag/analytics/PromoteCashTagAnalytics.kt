/*
 * Declares suspend tracking for the cashtag dialog's view and for the chosen action.
 */
package org.pelnenex.android.activity.promotecashtag.analytics

interface PromoteCashTagAnalytics {
    suspend fun trackViewed()

    suspend fun trackAction(action: PromoteCashTagAction)
}
