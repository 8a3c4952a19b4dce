/*
 * Holds process-wide RevenueCat purchase state. It configures the SDK for a user, fetches and
 * caches the packages of one offering, and starts a purchase for a package chosen by product id.
 * fetchOfferings and purchase go through Purchases.sharedInstance, so configurePurchases has to
 * run first, and purchase finds a package only after fetchOfferings has filled the cache. Offering
 * load state goes out on products and purchase outcomes on purchaseState. Each update is posted
 * only while that stream has an observer.
 */
package org.pelnenex.android.activity.subscriptions.manager

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import org.pelnenex.android.activity.BuildConfig
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.network.ApiStandInInterceptor
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsPlan
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccess
import org.pelnenex.android.activity.subscriptions.model.RevenueCatPurchaseFailed
import org.pelnenex.android.activity.subscriptions.uistate.RevenueCatProductsUIState
import org.pelnenex.android.activity.subscriptions.uistate.SubscriptionPlanUiState
import org.pelnenex.android.activity.util.extensions.orElseCompute

object RevenueCatPurchaseManager {
    private val mutableProducts = MutableLiveData<UIState>()
    val products: LiveData<UIState> = mutableProducts

    private val mutablePurchaseState = SingleLiveData<UIState>()
    val purchaseState: LiveData<UIState> = mutablePurchaseState

    /**
     * Null until an offering with packages arrives. Nothing here clears it, so once fetched the
     * packages stay for the life of the process.
     */
    private var cachedPackages: List<Package>? = null

    fun configurePurchases(currentUser: User, context: Context) {
        // Configuration happens at most once per process, so a later call, even for a different
        // user, changes nothing.
        if (!Purchases.isConfigured) {
            Purchases.logLevel = LogLevel.DEBUG

            // Example: user id 42 becomes "dev_42" in the DEV environment and "42" in every other
            // one.
            val userId = when (BuildConfig.environment) {
                NetworkManager.ENVIRONMENT.DEV -> "dev_${currentUser.id}"
                else -> currentUser.id.toString()
            }

            // With the API stand-in set, the purchases backend is asked there too.
            System.getProperty(ApiStandInInterceptor.SETTING)?.takeIf { it.isNotEmpty() }?.let { Purchases.proxyURL = java.net.URL(it) }
            Purchases.configure(
                PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY_PLACEHOLDER")
                    .appUserID(userId)
                    .build()
            )
        }
    }

    /**
     * Looks up the cached package whose product id equals sku. A null cache, an empty list or no
     * match all end in RevenueCatPlanNotFound on purchaseState. The marketing plan is derived from
     * the sku before the call, so both callbacks can tag their outcome with it.
     */
    fun purchase(sku: String, activity: Activity) {
        cachedPackages?.run {
            firstOrNull { it.product.id == sku }?.let {
                val marketingPlan = SubscriptionsMarketingAnalyticsPlan.fromSku(sku)
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(activity, it)
                        .build(),
                    onError = { error, userCancelled -> onPurchaseError(marketingPlan, error, userCancelled) },
                    onSuccess = { storeTransaction, customerInfo ->
                        onPurchaseSuccess(
                            marketingPlan,
                            storeTransaction,
                            customerInfo
                        )
                    }
                )
            } ?: onPlanNotFound()
        } ?: onPlanNotFound()
    }

    fun fetchOfferings() {
        // If we already have the packages cached, do not fetch again
        if (!cachedPackages.isNullOrEmpty()) {
            return
        }

        if (products.hasObservers()) {
            mutableProducts.postValue(UIState.Loading())
        }

        Purchases.sharedInstance.getOfferingsWith(
            onError = { onOfferingsError(it) },
            onSuccess = { onOfferingsReceived(it) }
        )
    }

    private fun onOfferingsReceived(offerings: Offerings) {
        // Only the offering with this exact identifier is used, and its absence or null packages
        // lead to RevenueCatProductsFailure. The let block yields Unit, so orElseCompute receives
        // null only in those cases.
        offerings.get("Ad Free & Edge")?.availablePackages
            ?.let { packages ->
                // Save packages in cache
                cachedPackages = packages
                if (products.hasObservers()) {
                    mutableProducts.postValue(RevenueCatProductsUIState.RevenueCatProductsSuccess(packages))
                }
            }
            .orElseCompute { onProductsNotFound() }
    }

    /**
     * An SDK or network error reports SubscriptionPlanFailed and leaves the cache untouched, so
     * the next fetchOfferings tries again.
     */
    private fun onOfferingsError(error: PurchasesError) {
        if (products.hasObservers()) {
            mutableProducts.postValue(SubscriptionPlanUiState.SubscriptionPlanFailed)
        }
    }

    private fun onPlanNotFound() {
        if (purchaseState.hasObservers()) {
            mutablePurchaseState.postValue(RevenueCatProductsUIState.RevenueCatPlanNotFound)
        }
    }

    private fun onProductsNotFound() {
        if (products.hasObservers()) {
            mutableProducts.postValue(RevenueCatProductsUIState.RevenueCatProductsFailure)
        }
    }

    /**
     * userCancelled is passed along so observers can tell a cancelled flow from a failed one,
     * though both arrive as RevenueCatPurchaseFailure.
     */
    private fun onPurchaseError(
        marketingPlan: SubscriptionsMarketingAnalyticsPlan,
        error: PurchasesError,
        userCancelled: Boolean
    ) {
        if (purchaseState.hasObservers()) {
            mutablePurchaseState.postValue(
                RevenueCatProductsUIState.RevenueCatPurchaseFailure(
                    RevenueCatPurchaseFailed(userCancelled, marketingPlan, error)
                )
            )
        }
    }

    /**
     * storeTransaction can be null, so each missing field is replaced by an empty string. The plan
     * is reported by its value.
     */
    private fun onPurchaseSuccess(
        marketingPlan: SubscriptionsMarketingAnalyticsPlan,
        storeTransaction: StoreTransaction?,
        customerInfo: CustomerInfo
    ) {
        if (purchaseState.hasObservers()) {
            mutablePurchaseState.postValue(
                RevenueCatProductsUIState.RevenueCatPurchaseSuccess(
                    PurchaseSuccess(
                        marketingPlan.value,
                        storeTransaction?.orderId ?: "",
                        storeTransaction?.subscriptionOptionId ?: "",
                        storeTransaction?.purchaseToken ?: ""
                    )
                )
            )
        }
    }
}
