/*
 * Declares the subscription screen operations: turning a possibly null package list into a UI
 * state, reacting to a purchase success, and switching plan tabs.
 */
package org.pelnenex.android.activity.subscriptions.usecase

import com.revenuecat.purchases.Package
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseSuccessSource
import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData

interface SubscriptionsUseCase {

    /**
     * A null list is accepted, so each implementation decides which state that produces.
     */
    suspend fun loadPackages(packages: List<Package>?): UIState

    suspend fun handlePurchaseSuccess(
        socketPremiumData: SocketPremiumData?,
        successSource: SubscriptionsPurchaseSuccessSource?
    ): UIState

    suspend fun selectTab(selectedTab: Int): UIState
}
