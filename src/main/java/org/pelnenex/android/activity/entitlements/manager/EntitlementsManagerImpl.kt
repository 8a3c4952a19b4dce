/*
 * Reads entitlement data from STApplication.h() anew on each call, with no caching.
 */
package org.pelnenex.android.activity.entitlements.manager

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication

internal class EntitlementsManagerImpl @Inject constructor() : EntitlementsManager {
    override suspend fun hasEntitlement(entitlementName: String): Boolean {
        val user = STApplication.h()
        // Exact string match; any null in the chain gives false.
        return user?.premiumData?.entitlements?.contains(entitlementName) ?: false
    }

    override suspend fun hasAnyEntitlement(): Boolean {
        val user = STApplication.h()
        // True only for a non-empty list; a null list counts as no entitlement.
        return user?.premiumData?.entitlements?.isEmpty()?.not() ?: false
    }

    override suspend fun getSubscriptionSource(): String? {
        val user = STApplication.h()
        // Only plus and premium map to a source; any other or null paidType gives null.
        return when (user?.paidType) {
            "plus" -> {
                user.plusData?.source
            }
            "premium" -> {
                user.premiumData?.planSource
            }
            else -> {
                null
            }
        }
    }
}
