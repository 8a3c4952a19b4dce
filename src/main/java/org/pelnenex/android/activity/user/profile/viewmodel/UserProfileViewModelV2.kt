/*
 * Keeps the state of one user's profile screen: the loaded profile in two forms, block and mute
 * flags, tab positions and the user name that profile loading reads. Each server action runs its
 * UserProfileUseCase call on Dispatchers.IO inside viewModelScope and posts the result to a
 * LiveData for that kind of action. Results are typed Any?, so observers must check or cast them.
 * Analytics calls are fired the same way and post nothing back. The user name must be set before
 * loadUserProfile is called, because that method passes userName to the use case.
 */
package org.pelnenex.android.activity.user.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.custombadges.CustomBadgeAnalytics
import org.pelnenex.android.activity.custombadges.CustomBadgeLocation
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalytics
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalyticsEvents
import org.pelnenex.android.activity.user.domain.UserProfileDomain
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCase

/**
 * Hilt supplies the profile use case and four analytics recorders; no other dependency is used.
 */
@HiltViewModel
class UserProfileViewModelV2 @Inject constructor(
    private val userProfileUseCase: UserProfileUseCase,
    private val userActionAnalytics: UserActionAnalytics,
    private val streamMessageAnalytics: StreamMessageAnalytics,
    private val promoteSubscriptionAnalytics: PromoteSubscriptionAnalytics,
    private val customBadgeAnalytics: CustomBadgeAnalytics
) : ViewModel() {

    /**
     * The legacy model, kept in parallel with userProfileDomain; only its setter and
     * applySubscriptionState change it.
     */
    var userProfile: UserV2? = null
        private set

    var userProfileDomain: UserProfileDomain? = null
        private set

    var isBlocked: Boolean = false
        private set

    var isMuted: Boolean = false
        private set
    // ── State channels ────────────────────────────────────────────────────────

    private val _profileState = MutableLiveData<Any?>()
    /**
     * Receives UIState.Loading() synchronously from loadUserProfile, then whatever getUserProfile
     * returns.
     */
    val profileState: LiveData<Any?> = _profileState

    private val _followState = MutableLiveData<Any?>()
    val followState: LiveData<Any?> = _followState

    private val _unfollowState = MutableLiveData<Any?>()
    val unfollowState: LiveData<Any?> = _unfollowState

    private val _subscribeState = MutableLiveData<Any?>()
    val subscribeState: LiveData<Any?> = _subscribeState

    /**
     * Shared by mute, unmute, block, unblock and report, so an observer can tell these results
     * apart only by their content.
     */
    private val _moderationState = MutableLiveData<Any?>()
    val moderationState: LiveData<Any?> = _moderationState

    private val _legacyProfileState = MutableLiveData<Any?>()
    val legacyProfileState: LiveData<Any?> = _legacyProfileState

    // ── Job tracking ──────────────────────────────────────────────────────────

    private var primaryJob: Job? = null
    private var secondaryJob: Job? = null

    // ── UI state fields ───────────────────────────────────────────────────────

    var currentTabPosition: Int = 0
        private set

    var userName: String? = null
        private set

    var isMyProfile: Boolean = false
        private set

    // -1 until the loaded profile gives its id
    var userId: Int = -1
        private set

    // -1 until a position is set
    var startTabPosition: Int = -1
        private set

    var initialTabPosition: Int = -1
        private set

    /**
     * Written with .value in setPinUnpinRefreshNeeded, unlike the other channels, which are posted
     * from IO.
     */
    private val _swipeRefreshState = SingleLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean>
        get() = _swipeRefreshState


    fun muteUser(loadingId: Int?) {
        // postValue is needed because this block runs on an IO thread, where LiveData.setValue
        // would throw.
        viewModelScope.launch(context = Dispatchers.IO) { 
            _moderationState.postValue(userProfileUseCase.muteUser(loadingId)) 
        }
    }

    fun reportUser(loadingId: Int?) {
        viewModelScope.launch(context = Dispatchers.IO) { _moderationState.postValue(userProfileUseCase.reportUser(loadingId)) }
    }

    fun setCurrentTabPosition(position: Int) {
        currentTabPosition = position
    }

    fun setMyProfile(myProfile: Boolean) {
        isMyProfile = myProfile
    }

    fun setStartTabPosition(position: Int) {
        startTabPosition = position
    }

    fun setBlocked(blocked: Boolean) {
        isBlocked = blocked
    }

    fun setInitialTabPosition(position: Int) {
        initialTabPosition = position
    }

    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    fun setUserName(name: String?) {
        userName = name
    }

    fun setUserId(id: Int) {
        userId = id
    }

    /**
     * Example: initialTab 0 and startTab 2 leave initialTabPosition 0, with both startTabPosition
     * and currentTabPosition at 2.
     */
    fun setUserNameAndStartTabPosition(name: String?, initialTab: Int, startTab: Int) {
        // The name and tab fields are written before this returns, so they can be read right away.
        setUserName(name)
        setInitialTabPosition(position = initialTab)
        setStartTabPosition(position = startTab)
        setCurrentTabPosition(startTab)
        // isMyProfile is only updated once isCurrentUser returns, so until then it keeps its
        // previous value, false on a fresh instance.
        viewModelScope.launch {
            // withContext returns to viewModelScope's main dispatcher, so the flag is written on
            // the main thread.
            setMyProfile(myProfile = withContext(Dispatchers.IO) { userProfileUseCase.isCurrentUser(name) })
        }
    }

    fun setUserProfile(profile: UserV2?) {
        userProfile = profile
    }

    fun setUserProfileDomain(domain: UserProfileDomain?) {
        userProfileDomain = domain
    }

    /**
     * Both arguments are passed through as they are, nulls included; the result goes to
     * subscribeState, while the cached models stay unchanged until applySubscriptionState is
     * called.
     */
    fun subscribeToPost(userId: Int?, subscribe: Boolean?) {
        viewModelScope.launch(context = Dispatchers.IO) { _subscribeState.postValue(userProfileUseCase.subscribeToPost(userId, subscribe)) }
    }

    fun trackCustomBadgeTaglineClicked(tagline: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            customBadgeAnalytics.trackClick(CustomBadgeLocation.USER_PROFILE, tagline)
        }
    }

    fun trackFollowUserActionEvent(source: UserActionSourceAnalyticsProperty, userName: String) {
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.trackFollowUserActionEvent(source, userName) }
    }

    fun trackUserBlocked(source: UserActionSourceAnalyticsProperty, userName: String) {
        // The four trailing nulls fill further parameters of blockUser that this screen does not
        // supply.
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.blockUser(source, userName, null, null, null, null) }
    }

    fun trackUserMuted(source: UserActionSourceAnalyticsProperty, userName: String) {
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.muteUser(source, userName) }
    }

    fun trackUserReported(source: UserActionSourceAnalyticsProperty, userName: String) {
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.reportUser(source, userName) }
    }

    fun trackPromoteSubscriptionAnalytics(events: PromoteSubscriptionAnalyticsEvents) {
        viewModelScope.launch(context = Dispatchers.IO) { promoteSubscriptionAnalytics.trackEvent(events) }
    }

    fun trackSendDMUserActionEvent(source: UserActionSourceAnalyticsProperty) {
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.sendDm(source) }
    }

    fun trackStreamAdapterVersionEvent(streamMessageAdapterVersion: StreamMessageAdapterVersion, location: StreamMessageAnalyticsLocation) {
        viewModelScope.launch(context = Dispatchers.IO) { streamMessageAnalytics.trackStreamMessages(streamMessageAdapterVersion, location) }
    }

    fun trackSubscribeToNotification(userName: String?) {
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.subscribeToNotifications(userName) }
    }

    fun trackUnSubscribeToNotification(userName: String?) {
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.unsubscribeFromNotifications(userName) }
    }

    fun trackUnfollowUserActionEvent(source: UserActionSourceAnalyticsProperty, userName: String) {
        viewModelScope.launch(context = Dispatchers.IO) { userActionAnalytics.trackUnfollowUserActionEvent(source, userName) }
    }

    fun setPinUnpinRefreshNeeded(isSwipeToRefresh: Boolean) {
        // LiveData.setValue must run on the main thread, so this method may only be called from
        // there.
        _swipeRefreshState.value = isSwipeToRefresh
    }

    fun unBlockUser(loadingId: Int?) {
        viewModelScope.launch(context = Dispatchers.IO) { _moderationState.postValue(userProfileUseCase.unBlockUser(loadingId)) }
    }

    /**
     * Unlike the moderation methods, follow and unfollow take a non-null id.
     */
    fun unFollowUser(loadingId: Int) {
        viewModelScope.launch(context = Dispatchers.IO) { _unfollowState.postValue(userProfileUseCase.unFollowUser(loadingId)) }
    }

    fun unMuteUser(loadingId: Int?) {
        viewModelScope.launch(context = Dispatchers.IO) { _moderationState.postValue(userProfileUseCase.unMuteUser(loadingId)) }
    }

    /**
     * Changes only the cached models: no network call is made and no LiveData is updated. A model
     * that has not been set stays null, because of the safe calls.
     */
    fun applySubscriptionState(isSubscribed: Boolean) {
        // Patch domain model
        userProfileDomain = userProfileDomain?.copy(isSubscribed = isSubscribed)
        // Keep legacy UserV2 in sync
        userProfile = userProfile?.copy(isSubscribed = isSubscribed)
    }

    fun blockUser(loadingId: Int?) {
        viewModelScope.launch(context = Dispatchers.IO) { _moderationState.postValue(userProfileUseCase.blockUser(loadingId)) }
    }

    fun followUser(loadingId: Int) {
        viewModelScope.launch(context = Dispatchers.IO) { _followState.postValue(userProfileUseCase.followUser(loadingId)) }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCleared() {
        // viewModelScope is also cancelled when the ViewModel is cleared; these calls cancel the
        // tracked jobs explicitly first.
        primaryJob?.cancel()
        secondaryJob?.cancel()
        super.onCleared()
    }

    /**
     * Fetches the profile for the current user name.
     * Does nothing while a previous fetch is still running.
     */
    fun loadUserProfile() {
        // A null or finished job lets a new load start. Example: two calls in a row make one
        // request, and the second call leaves profileState unchanged.
        if (primaryJob?.isActive == true) return
        // Set synchronously, so it must run on the main thread, and observers see Loading before
        // the posted result.
        _profileState.value = UIState.Loading()
        // Uses userName as it stands now.
        primaryJob = viewModelScope.launch(context = Dispatchers.IO) { _profileState.postValue(userProfileUseCase.getUserProfile(userName)) }
    }

    /**
     * Nothing deduplicates these calls, so each one starts a request and posts its result to
     * legacyProfileState.
     */
    fun getLegacyUserProfile(userProfile: UserV2, followType: FollowFragment.FollowType) {
        viewModelScope.launch(context = Dispatchers.IO) { _legacyProfileState.postValue(userProfileUseCase.getLegacyUserProfile(userProfile, followType)) }
    }
}
