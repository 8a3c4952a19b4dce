/*
 * Models the outcomes of loading RevenueCat packages and of buying one as a sealed UIState family.
 * A when over it must therefore handle every case.
 */
package org.pelnenex.android.activity.subscriptions.uistate

import com.revenuecat.purchases.Package
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccess
import org.pelnenex.android.activity.subscriptions.model.RevenueCatPurchaseFailed

sealed class RevenueCatProductsUIState : UIState {

    object RevenueCatProductsFailure : RevenueCatProductsUIState()

    /**
     * This is a separate object from RevenueCatProductsFailure, although neither carries any
     * detail, so a consumer can tell the two apart.
     */
    object RevenueCatPlanNotFound : RevenueCatProductsUIState()

    data class RevenueCatProductsSuccess(
        val packages: List<Package>,
    ) : RevenueCatProductsUIState()

    data class RevenueCatPurchaseSuccess(
        val response: PurchaseSuccess,
    ) : RevenueCatProductsUIState()

    data class RevenueCatPurchaseFailure(
        val response: RevenueCatPurchaseFailed,
    ) : RevenueCatProductsUIState()
}
