package org.pelnenex.android.activity.subscriptions.utils

import com.revenuecat.purchases.Package
import org.pelnenex.android.activity.subscriptions.model.MappedProduct

/**
 * Maps RevenueCat `Package`s into
 * a list of `MappedProduct`s that represent
 * the products available to the user
 */
interface RevenueCatProductMapper {

    /**
     * Map RevenueCat [Package]s to [MappedProduct]s
     */
    fun map(packages: List<Package>): List<MappedProduct>
}
