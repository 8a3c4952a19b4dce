/*
 * Pairs a product id with an optional RevenueCat pricing phase and store product id.
 */
package org.pelnenex.android.activity.subscriptions.model

import com.revenuecat.purchases.models.PricingPhase

class MappedProduct(
    val id: String,
    val pricingPhase: PricingPhase?,
    val googleStoreProductId: String?,
)
