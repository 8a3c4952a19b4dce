/*
 * Backs the settings menu. It reads a referrals-visited flag and two subscription screen flags
 * from use cases on the IO dispatcher and publishes them as LiveData, and it forwards menu clicks
 * to analytics. Every public method launches its own coroutine in viewModelScope and returns at
 * once, so results reach observers later through postValue. Callers must invoke the fetch and
 * refresh methods themselves, because nothing is loaded at construction.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.home.model.PremiumData
import org.pelnenex.android.activity.referrals.analytics.ReferralsAnalytics
import org.pelnenex.android.activity.referrals.usecase.ReferralsUseCase
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics
import org.pelnenex.android.activity.ui.fragment.Settings.usecase.SubscriptionMarketingPageUseCase

@HiltViewModel
class SettingsMenuViewModel @Inject constructor(
    private var referralsAnalytics: ReferralsAnalytics,
    private var referralsUseCase: ReferralsUseCase,
    private val subscriptionsMarketingPageAnalytics: SubscriptionsMarketingPageAnalytics,
    private val subscriptionMarketingPageUseCase: SubscriptionMarketingPageUseCase,
) : ViewModel() {

    /**
     * Seeded with false, so observers receive false before fetchReferralsPageVisited completes,
     * unlike the two screen flags below, which start empty.
     */
    private val _referralsPageVisited = MutableLiveData(false)
    val referralsPageVisitedLiveData: LiveData<Boolean> = _referralsPageVisited

    // Never posted to and not exposed.
    private val _menuState = MutableLiveData<Any?>()
    private val menuStateLiveData: LiveData<Any?> = _menuState

    /**
     * No initial value: observers get nothing until refreshSubscriptionManagementScreen posts a
     * result.
     */
    private val _subscriptionManagementScreen = MutableLiveData<Boolean>()
    val subscriptionManagementScreenLiveData: LiveData<Boolean> = _subscriptionManagementScreen

    /**
     * Same as above: nothing is emitted until refreshUpgradeScreen posts a result.
     */
    private val _upgradeScreen = MutableLiveData<Boolean>()
    val upgradeScreenLiveData: LiveData<Boolean> = _upgradeScreen

    fun fetchReferralsPageVisited() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where setValue would throw.
            // If several posts land before the main thread runs, observers see only the last one.
            _referralsPageVisited.postValue(referralsUseCase.isReferralsVisited())
        }
    }

    /**
     * Writes only through the use case. referralsPageVisitedLiveData keeps its old value until
     * fetchReferralsPageVisited runs again.
     */
    fun setReferralsPageVisited() {
        viewModelScope.launch(Dispatchers.IO) {
            referralsUseCase.markReferralsVisited()
        }
    }

    fun refreshSubscriptionManagementScreen() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call starts a separate coroutine, so two quick refreshes may post in whichever
            // order they finish rather than the order they were called.
            _subscriptionManagementScreen.postValue(subscriptionMarketingPageUseCase.shouldShowSubscriptionManagementScreen())
        }
    }

    fun refreshUpgradeScreen() {
        viewModelScope.launch(Dispatchers.IO) {
            _upgradeScreen.postValue(subscriptionMarketingPageUseCase.shouldShowUpgradeScreen())
        }
    }

    /**
     * Fire-and-forget: nothing is returned, and viewModelScope cancels the launch if the ViewModel
     * is cleared before it runs.
     */
    fun trackGoAdFreeProfileMenuClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionsMarketingPageAnalytics.trackAdFreeProfileMenuClicked()
        }
    }

    fun trackReferralsClick() {
        viewModelScope.launch(Dispatchers.IO) {
            referralsAnalytics.trackReferralMenuClick()
        }
    }

    fun trackSubscriptionMenuClicked(premiumData: PremiumData?) {
        viewModelScope.launch(Dispatchers.IO) {
            // premiumData is forwarded unchanged, null included.
            subscriptionsMarketingPageAnalytics.trackManageSubscriptionClicked(premiumData)
        }
    }

    fun trackSubscriptionUpgradeCTAClicked(location: SubscriptionsMarketingAnalyticsLocation) {
        viewModelScope.launch(Dispatchers.IO) {
            // The location is passed straight through, so the caller decides which menu entry is
            // reported.
            subscriptionsMarketingPageAnalytics.trackUpgradeCtaClicked(location)
        }
    }
}
