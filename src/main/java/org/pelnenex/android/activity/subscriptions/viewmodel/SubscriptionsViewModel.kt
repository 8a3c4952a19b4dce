/*
 * Holds two observable UI states for a subscription screen, the list of plans and the user's
 * premium status, and forwards screen events to analytics. Each state-changing call first sets
 * Loading on the main thread, then launches a coroutine on the IO dispatcher that posts the
 * use-case result back, so observers see Loading before the result. Premium status comes from one
 * of two paths: a delayed verification started by fetchUserDetails, or premium data passed to
 * handleSocketPremiumData, which cancels any pending verification. The tracking methods only
 * launch fire-and-forget analytics calls and return at once.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Package
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.account.usecase.VerifyUserUseCase
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.subscriptions.analytics.RevenueCatPurchaseAnalytics
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsEvents
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsPlan
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseFailureSource
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseSuccessSource
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccess
import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionsUseCase

/**
 * Every coroutine here runs in viewModelScope, so it is cancelled when the ViewModel is cleared
 * and posts nothing after that.
 */
@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    private val subscriptionsMarketingPageAnalytics: SubscriptionsMarketingPageAnalytics,
    private val revenueCatPurchaseAnalytics: RevenueCatPurchaseAnalytics,
    private val revenueCatSubscriptionsUseCase: SubscriptionsUseCase,
    private val verifyUserUseCase: VerifyUserUseCase,
) : ViewModel() {

    private var socketJob: Job? = null
    /**
     * Handle to the pending delayed verification, kept so a later fetchUserDetails or
     * handleSocketPremiumData call can cancel it before it posts a result.
     */
    private var userDetailsJob: Job? = null

    /**
     * Written only by the two plan-loading methods and exposed read-only as plans.
     */
    private val mutablePlans = MutableLiveData<UIState>()
    val plans: LiveData<UIState> = mutablePlans

    /**
     * Written by fetchUserDetails and handleSocketPremiumData and exposed read-only as premium.
     */
    private val mutablePremium = MutableLiveData<UIState>()
    val premium: LiveData<UIState> = mutablePremium

    /**
     * Function that calls the VerifyUserUseCase.verifyUserForPlan method.
     */
    fun fetchUserDetails(planId: String) {
        // Cancelling the previous job makes repeated calls restart the wait instead of stacking
        // verifications: calls at 0 s and 4 s give a single verification at about 14 s.
        userDetailsJob?.cancel()
        if (userDetailsJob?.isActive == true) {
            return
        }
        // Setting value is synchronous, so this method must be called on the main thread, and
        // observers get Loading before the wait starts.
        mutablePremium.value = UIState.Loading()
        userDetailsJob = viewModelScope.launch(Dispatchers.IO) {
            // The delay is a cancellation point, so a cancel during the wait stops the job before
            // verifyUserForPlan runs.
            delay(Duration.ofSeconds(10L).toMillis()) // Wait 10 seconds before verifying the user's plan
            // postValue is used because this runs on an IO thread, and the value reaches observers
            // later on the main thread.
            mutablePremium.postValue(verifyUserUseCase.verifyUserForPlan(planId))
        }
    }

    /**
     * Function that calls the SubscriptionsUseCase.loadPackages method.
     */
    fun getRevenueCatSubscriptionPlans(packages: List<Package>?) {
        // The packages list, which may be null, is passed unchanged to loadPackages.
        mutablePlans.value = UIState.Loading()
        // This launch is neither stored nor cancelled, so if it overlaps with
        // getSubscriptionPlansOnTabChanged, plans keeps whichever result posts last.
        viewModelScope.launch(Dispatchers.IO) {
            mutablePlans.postValue(revenueCatSubscriptionsUseCase.loadPackages(packages))
        }
    }

    /**
     * This function will be called when a user switches between the subscription tabs.
     */
    fun getSubscriptionPlansOnTabChanged(position: Int) {
        // Follows the same Loading-then-result pattern as getRevenueCatSubscriptionPlans, but the
        // use case builds the state from the tab position alone.
        mutablePlans.value = UIState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            mutablePlans.postValue(revenueCatSubscriptionsUseCase.selectTab(position))
        }
    }

    /**
     * This function calls the SubscriptionsUseCase.handlePurchaseSuccess method.
     * It is responsible for handling the socket premium data.
     */
    fun handleSocketPremiumData(socketPremiumData: SocketPremiumData) {
        socketJob?.cancel()
        // Cancelling the pending verification keeps a verification result that would arrive after
        // the socket data from replacing it in premium.
        userDetailsJob?.cancel()

        // Observers see Loading until handlePurchaseSuccess returns.
        mutablePremium.value = UIState.Loading()

        viewModelScope.launch(Dispatchers.IO) {
            // The SOCKET source tells handlePurchaseSuccess which path reported the purchase.
            mutablePremium.postValue(
                revenueCatSubscriptionsUseCase.handlePurchaseSuccess(
                    socketPremiumData = socketPremiumData,
                    successSource = SubscriptionsPurchaseSuccessSource.SOCKET
                )
            )
        }
    }

    /**
     * This function will be called whenever the user dismisses the payment success screen.
     */
    fun trackDismissPaymentSuccessScreen(
        plan: SubscriptionsMarketingAnalyticsPlan?,
        sourceLocation: SubscriptionsMarketingAnalyticsLocation
    ) {
        // The analytics call runs on IO and this method returns immediately, with nothing reported
        // back to the UI.
        viewModelScope.launch(Dispatchers.IO) {
            // No successSource is passed here, unlike in trackSubscriptionPaymentSuccessViewed, so
            // the analytics method's default value for it applies.
            subscriptionsMarketingPageAnalytics.trackNewAdFreeSubscriptionWithTierLocation(
                tier = plan,
                location = sourceLocation,
                eventName = SubscriptionsMarketingAnalyticsEvents.DISMISS_PAYMENT_SUCCESS_SCREEN
            )
        }
    }

    /**
     * This function will be called whenever a user plan purchase fails.
     */
    fun trackRevenueCatPurchaseFailed(
        plan: SubscriptionsMarketingAnalyticsPlan,
        error: PurchasesError
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The RevenueCat error is passed unchanged, so the analytics layer records it together
            // with the plan.
            revenueCatPurchaseAnalytics.logPurchaseFailed(
                marketingAnalyticsPlan = plan,
                revenueCatError = error,
            )
        }
    }

    /**
     * This function will be called whenever a user plan purchase is successful.
     */
    fun trackRevenueCatPurchaseSuccess(
        purchaseSuccess: PurchaseSuccess,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The whole PurchaseSuccess object is handed to the analytics layer, which chooses
            // what to log.
            revenueCatPurchaseAnalytics.logPurchaseSuccess(
                purchaseSuccess = purchaseSuccess,
            )
        }
    }

    /**
     * Tracks that a subscription purchase is in process.
     */
    fun trackSubscriptionInProcess(
        plan: String,
        sourceLocation: SubscriptionsMarketingAnalyticsLocation
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Here the plan is a plain string, not a SubscriptionsMarketingAnalyticsPlan as in the
            // other tracking methods.
            subscriptionsMarketingPageAnalytics.trackPaymentSuccessProcessing(
                plan = plan,
                location = sourceLocation
            )
        }
    }

    /**
     * This function will be called whenever a user opens the subscription marketing page for a particular feature.
     */
    fun trackSubscriptionMarketingInfoClicked(
        feature: SubscriptionFeatureData.FeatureInfoType,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the feature type is sent, without a source location.
            subscriptionsMarketingPageAnalytics.trackMarketingIconClicked(
                feature = feature,
            )
        }
    }

    /**
     * This function will be called whenever a user dismisses the subscription marketing page.
     */
    fun trackSubscriptionMarketingPageDismissed(
        sourceLocation: SubscriptionsMarketingAnalyticsLocation,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Page views and dismissals share this trackLocationEvent call, and only eventName
            // differs between them.
            subscriptionsMarketingPageAnalytics.trackLocationEvent(
                location = sourceLocation,
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_MARKETING_PAGE_DISMISSED
            )
        }
    }

    /**
     * This function will be called whenever a user views the subscription page.
     */
    fun trackSubscriptionMarketingPageViewed(
        sourceLocation: SubscriptionsMarketingAnalyticsLocation,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionsMarketingPageAnalytics.trackLocationEvent(
                location = sourceLocation,
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_MARKETING_PAGE_VIEWED
            )
        }
    }

    /**
     * This function will be called whenever a user selects a plan.
     */
    fun trackSubscriptionMarketingPlanClicked(
        plan: String?,
        sourceLocation: SubscriptionsMarketingAnalyticsLocation,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The plan may be null and is sent as the skuId.
            subscriptionsMarketingPageAnalytics.trackSkuEvent(
                skuId = plan,
                location = sourceLocation,
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_MARKETING_PLAN_CLICKED
            )
        }
    }

    /**
     * This function will be called when the user views the payment failure screen.
     */
    fun trackSubscriptionPaymentFailureViewed(
        plan: SubscriptionsMarketingAnalyticsPlan?,
        sourceLocation: SubscriptionsMarketingAnalyticsLocation,
        failureSource: SubscriptionsPurchaseFailureSource
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The plan may be null, while location and failureSource are always supplied.
            subscriptionsMarketingPageAnalytics.trackPurchaseFailure(
                plan = plan,
                location = sourceLocation,
                failureSource = failureSource,
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_PAYMENT_FAILURE_VIEWED
            )
        }
    }

    /**
     * Tracks the payment failure screen view for a RevenueCat purchase.
     */
    fun trackRevenuCatSubscriptionPaymentFailureViewed(
        plan: SubscriptionsMarketingAnalyticsPlan?,
        sourceLocation: SubscriptionsMarketingAnalyticsLocation,
        failureSource: SubscriptionsPurchaseFailureSource
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends exactly the same call and event name as trackSubscriptionPaymentFailureViewed,
            // so the two produce identical analytics events.
            subscriptionsMarketingPageAnalytics.trackPurchaseFailure(
                plan = plan,
                location = sourceLocation,
                failureSource = failureSource,
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_PAYMENT_FAILURE_VIEWED
            )
        }
    }

    /**
     * This function will be called when the user views the payment success screen.
     */
    fun trackSubscriptionPaymentSuccessViewed(
        plan: SubscriptionsMarketingAnalyticsPlan?,
        sourceLocation: SubscriptionsMarketingAnalyticsLocation,
        successSource: SubscriptionsPurchaseSuccessSource
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // successSource records which path led to the success, for example SOCKET when the
            // premium data arrived through handleSocketPremiumData.
            subscriptionsMarketingPageAnalytics.trackNewAdFreeSubscriptionWithTierLocation(
                tier = plan,
                location = sourceLocation,
                successSource = successSource,
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_PAYMENT_SUCCESS_VIEWED
            )
        }
    }
}
