/*
 * Queries about the current user's entitlements and subscription source; all of them suspend.
 */
package org.pelnenex.android.activity.entitlements.manager

interface EntitlementsManager {
    suspend fun hasEntitlement(entitlementName: String): Boolean

    suspend fun hasAnyEntitlement(): Boolean

    suspend fun getSubscriptionSource(): String?
}
