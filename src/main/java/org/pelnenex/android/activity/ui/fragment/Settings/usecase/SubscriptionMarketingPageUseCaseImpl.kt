/*
 * Chooses between the subscription management screen and the upgrade screen from the source string
 * EntitlementsManager reports. For any one source value the two methods always return opposite
 * answers.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager

class SubscriptionMarketingPageUseCaseImpl @Inject constructor(private val entitlementsManager: EntitlementsManager) :
    SubscriptionMarketingPageUseCase {

    // returns true if user has one of these subscription sources
    // apple_pay, google_pay, stripe, web
    override suspend fun shouldShowSubscriptionManagementScreen(): Boolean =
        when (entitlementsManager.getSubscriptionSource()) {
            "apple_pay", "google_pay", "stripe", "web" -> true
            else -> false
        }

    /**
     * Reverses the check above. For example, a source of "free" returns true here and false there.
     * Each method queries the source separately, so calling both reads it twice.
     */
    override suspend fun shouldShowUpgradeScreen(): Boolean =
        when (entitlementsManager.getSubscriptionSource()) {
            "apple_pay", "google_pay", "stripe", "web" -> false
            else -> true
        }
}
