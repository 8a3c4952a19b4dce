/*
 * Contract for choosing which subscription page to show; both checks suspend.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.usecase

interface SubscriptionMarketingPageUseCase {
    suspend fun shouldShowSubscriptionManagementScreen(): Boolean
    suspend fun shouldShowUpgradeScreen(): Boolean
}
