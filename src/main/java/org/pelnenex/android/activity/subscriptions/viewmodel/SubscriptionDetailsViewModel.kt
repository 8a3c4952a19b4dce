package org.pelnenex.android.activity.subscriptions.viewmodel

import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.home.model.PremiumData
import org.pelnenex.android.activity.home.model.SubscriptionData
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics

/**
 * ViewModel for handling UI operations for the Subscription Details Page
 */
@HiltViewModel
class SubscriptionDetailsViewModel @Inject constructor(
    private val subscriptionsMarketingPageAnalytics: SubscriptionsMarketingPageAnalytics,
    private var savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Holds [PremiumData] saved to the subscription details page view model
     */
    val premiumDataDetails: PremiumData?
        get() = savedStateHandle.get("PremiumDataDetails")

    /**
     * Holds [SubscriptionData] saved to the subscription details page view model
     */
    val subscriptionDetails: SubscriptionData?
        get() = savedStateHandle.get("SubscriptionDetails")

    /**
     * Saves [PremiumData] to the saved state handle
     * of the view model
     */
    fun setPremiumDataDetails(premiumData: PremiumData) {
        // The key must match the one read by premiumDataDetails. The value has to be a type
        // SavedStateHandle accepts, or this set throws.
        savedStateHandle["PremiumDataDetails"] = premiumData
    }

    /**
     * Saves [SubscriptionData] to the saved state handle
     * of the view model
     */
    fun setSubscriptionDetails(subscriptionData: SubscriptionData) {
        // Same key rule as above, paired with subscriptionDetails. The getters read on every
        // access and stay null until set.
        savedStateHandle["SubscriptionDetails"] = subscriptionData
    }

    /**
     * Sends an analytics event when the manage subscription cta is clicked
     */
    fun trackManageSubscriptionClicked(premiumData: PremiumData) {
        // Fire-and-forget on IO: this returns before tracking. The job is cancelled with
        // viewModelScope, so an event not yet sent when the view model is cleared is lost.
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionsMarketingPageAnalytics.trackManageSubscriptionClicked(premiumData)
        }
    }

    /**
     * Sends an analytics event when the subscription settings cta is clicked
     */
    fun trackSubscriptionSettingsClicked(premiumData: PremiumData) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionsMarketingPageAnalytics.trackSettingsClicked(premiumData)
        }
    }

    /**
     * Sends an analytics event when the subscription details page is viewed
     */
    fun trackSubscriptionsDetailsPageViewed(premiumData: PremiumData) {
        // Sent on every call, so repeated page views produce repeated events.
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionsMarketingPageAnalytics.trackDetailsPageViewed(premiumData)
        }
    }
}
