/*
 * Groups four required strings: plan, order, subscription option and purchase token ids.
 */
package org.pelnenex.android.activity.subscriptions.model

data class PurchaseSuccess(
    val planId: String,
    val orderId: String,
    val subscriptionOptionId: String,
    val purchaseToken: String,
)
