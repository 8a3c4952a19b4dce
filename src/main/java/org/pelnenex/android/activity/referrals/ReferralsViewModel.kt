/*
 * Backs the referrals screen by loading referral data, the email share text, the email-verified
 * state and the paged list of referred users, and by building share links. Each load runs in
 * viewModelScope on the provider's IO dispatcher. It posts its result to a private MutableLiveData
 * that is exposed read-only, so the screen observes results instead of getting return values. The
 * link builders run synchronously on the caller's thread.
 */
package org.pelnenex.android.activity.referrals

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.account.usecase.AccountReferralUseCase
import org.pelnenex.android.activity.account.usecase.EmailVerificationUseCase
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.referrals.analytics.ReferralAnalyticEvents
import org.pelnenex.android.activity.referrals.analytics.ReferralsAnalytics
import org.pelnenex.android.activity.referrals.model.EmailText
import org.pelnenex.android.activity.referrals.model.ReferredUser
import org.pelnenex.android.activity.referrals.repository.ReferralPagingRepo
import org.pelnenex.android.activity.referrals.usecase.ReferralsUseCase
import javax.inject.Inject

@HiltViewModel
class ReferralsViewModel @Inject constructor(
    private val referralsUseCase: ReferralsUseCase,
    referPagingRepo: ReferralPagingRepo,
    private val accountReferralUseCase: AccountReferralUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val emailVerificationUseCase: EmailVerificationUseCase,
    private val referralsAnalytics: ReferralsAnalytics
) : ViewModel() {
    /**
     * Each pair keeps the mutable holder private and exposes it as LiveData, so only this class
     * writes the value.
     */
    private val mutableVerificationResult = MutableLiveData<UIState>()
    val verificationResult: LiveData<UIState> get() = mutableVerificationResult

    private val mutableEmailVerified = MutableLiveData<UIState>()
    val emailVerified: LiveData<UIState> get() = mutableEmailVerified

    private val mutableReferralData = MutableLiveData<UIState>()
    val referralData: LiveData<UIState> get() = mutableReferralData

    private val mutableEmailShareData = MutableLiveData<EmailText>()
    val emailShareData: LiveData<EmailText> get() = mutableEmailShareData

    fun loadEmailShareData() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val data = referralsUseCase.getEmailText()
            // postValue is used because this runs off the main thread, and observers receive the
            // value on the main thread.
            mutableEmailShareData.postValue(data)
        }
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so the list is shared across observers
     * and survives an observer being recreated instead of reloading. The flow is created once,
     * when the ViewModel is built.
     */
    private val cachedReferralPages = referPagingRepo.getPagingFlow()
        .cachedIn(viewModelScope)
        .asLiveData()

    fun getCachedReferralPages(): LiveData<PagingData<ReferredUser>> = cachedReferralPages

    fun loadReferralData() {
        // Loading is posted before the request starts. postValue keeps only the last value if
        // several arrive before the main thread runs, so an observer may get the result without
        // ever seeing Loading.
        mutableReferralData.postValue(UIState.Loading())
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val result = accountReferralUseCase.getUserReferrals()
            mutableReferralData.postValue(result)
        }
    }

    fun buildReferralLink(url: String): String {
        return accountReferralUseCase.makeHttpsUrl(url)
    }

    /**
     * Returns the WhatsApp share URI from the use case; the Twitter one comes from
     * buildReferralUri.
     */
    fun buildShareUri(url: String): Uri {
        return referralsUseCase.getWhatsAppShareUri(url)
    }

    fun buildReferralUri(url: String): Uri {
        return referralsUseCase.getTwitterShareUri(url)
    }

    fun loadEmailVerifiedState() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val result = referralsUseCase.getEmailVerifiedState()
            mutableEmailVerified.postValue(result)
        }
    }

    fun sendVerificationEmail() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val result = emailVerificationUseCase.sendVerificationEmail(false)
            mutableVerificationResult.postValue(result)
        }
    }

    fun trackReferralEvent(referralAnalyticEvents: ReferralAnalyticEvents, context: String) {
        // Tracking is launched in the background, so the caller does not wait for it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            referralsAnalytics.trackReferralEvent(referralAnalyticEvents, context)
        }
    }
}
