/*
 * Converts each RevenueCat package into one MappedProduct, keeping input order, from the product
 * id, the first pricing phase of its first subscription option, and its Google Play product id.
 */
package org.pelnenex.android.activity.subscriptions.utils

import javax.inject.Inject

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.googleProduct
import org.pelnenex.android.activity.subscriptions.model.MappedProduct

class RevenueCatProductMapperImpl @Inject constructor() : RevenueCatProductMapper {

    override fun map(packages: List<Package>): List<MappedProduct> {
        val products = mutableListOf<MappedProduct>()
        for (p in packages) {
            // Safe calls leave the pricing phase null when subscriptionOptions is null, and the
            // Google id null when the product is not a Google store product.
            products.add(
                MappedProduct(
                    p.product.id,
                    p.product.subscriptionOptions?.get(0)?.pricingPhases?.get(0),
                    p.product.googleProduct?.productId
                )
            )
        }

        return products
    }
}
