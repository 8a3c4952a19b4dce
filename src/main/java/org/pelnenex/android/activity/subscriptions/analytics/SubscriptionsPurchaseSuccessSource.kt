/*
 * Names the source of a purchase success, sent as SUCCESS_SOURCE.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionsPurchaseSuccessSource(val value: String) {
    RE_SYNC_API("resync_api"),
    SOCKET("socket"),
    VERIFY_USER_API("verify_user_api"),
}
