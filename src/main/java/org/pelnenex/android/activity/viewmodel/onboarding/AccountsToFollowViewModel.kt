/*
 * Loads pages of suggested accounts through the use case, follows or unfollows them, and reports
 * each outcome through LiveData. followStates and pendingStates are keyed by user id, and both are
 * guarded by the followStates monitor. A user gets entries only after a page containing it has
 * loaded, so followUser does nothing for ids not seen yet. The cursor from each page feeds the
 * next load, and only one load job runs at a time. The ML flag check is separate from all of this.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.model.onboarding.AccountsToFollowResponse
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment
import org.pelnenex.android.activity.user.accountstofollow.usecase.AccountToFollowUseCase

@HiltViewModel
class AccountsToFollowViewModel @Inject constructor(private val useCase: AccountToFollowUseCase) :
    ViewModel() {
    private val accountsResultLiveData = MutableLiveData<WrappedResult<AccountsToFollowResponse>>()

    private val followResultLiveData = MutableLiveData<WrappedResult<Boolean>>()

    private val mlApiResultLiveData = MutableLiveData<Boolean>()

    /**
     * Null before the first page and after a refresh. Its max value is sent as the paging
     * position, and its more flag decides whether another page is fetched.
     */
    private var cursor: Cursor? = null
    private var loadJob: Job? = null

    private val followStates: HashMap<Int, Boolean> = HashMap()
    private val pendingStates: HashMap<Int, Boolean> = HashMap()

    private fun setCursor(cursor: Cursor?) {
        this.cursor = cursor
    }

    fun followUser(user: User) {
        val userId = user.id
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Returns early for users that loadAccountsToFollow never recorded. The value read
                // here is the state before the toggle, and it decides between follow and unfollow.
                val followState = synchronized(followStates) { followStates[userId] } ?: return@launch
                // Marked pending while the network call runs so getPendingState can report an
                // action in flight. It is cleared on every path below, including the exception
                // path.
                synchronized(followStates) { pendingStates[userId] = true }
                val followResult = if (!followState) {
                    useCase.followUser(userId.toString())
                } else {
                    useCase.unfollowUser(userId.toString())
                }
                synchronized(followStates) { pendingStates[userId] = false }
                if (followResult is UIState.Success<*>) {
                    // Trigger object state change
                    synchronized(followStates) {
                        followStates.apply {
                            // Flips the stored state, so false becomes true after a successful
                            // follow. A missing entry becomes false.
                            this[userId] = this[userId]?.let { !it } ?: false
                        }
                    }
                    followResultLiveData.postValue(WrappedResult.Success(true))
                    // Keep the signed-in user's following list in sync
                    if (!followState) {
                        STApplication.getCurrentUser()?.followingIds?.add(userId)
                    } else {
                        STApplication.getCurrentUser()?.followingIds?.remove(userId)
                    }
                } else {
                    // Rollback the state change for ui
                    user.followButtonState = !user.followButtonState
                    followResultLiveData.postValue(WrappedResult.CallFailure("Unknown Failure"))
                }
            } catch (e: Exception) {
                // Reverts followButtonState as the failure branch does and clears the pending
                // flag, which would otherwise stay true after a throw.
                user.followButtonState = !user.followButtonState
                synchronized(followStates) { pendingStates[userId] = false }
                followResultLiveData.postValue(WrappedResult.CallFailure("Unknown Failure"))
            }
        }
    }

    fun loadAccountsToFollow(
        showNew: Boolean, displayMode: OnboardingAccountsToFollowFragment.DISPLAY_MODE,
    ) {
        // Loads on refresh, before the first page, or while the last cursor says more pages exist.
        if (showNew || cursor == null || cursor!!.more) {
            if (showNew) {
                // A refresh drops the cursor so the request starts again from the first page.
                cursor = null
            }

            // While a load is in flight, further calls return here, so page requests never
            // overlap.
            if (loadJob != null && loadJob?.isActive == true) {
                return
            }

            accountsResultLiveData.value = WrappedResult.Loading(true)

            loadJob = viewModelScope.launch(Dispatchers.IO) {
                // cursor?.max is null for the first page.
                val result = useCase.getOrchestratedAccountsToFollow(cursor?.max, displayMode)
                if (result is UIState.Success<*>) {
                    val response = result.data as AccountsToFollowResponse
                    // additional is false for a refresh, which starts a fresh list, and true for
                    // pages that follow earlier ones.
                    response.additional = !showNew
                    setCursor(response.cursor)
                    response.users?.forEach {
                        synchronized(followStates) {
                            // Each loaded user starts as not followed and not pending, even if an
                            // earlier page had already recorded and toggled it.
                            followStates[it.id] = false
                            pendingStates[it.id] = false
                        }
                    }
                    accountsResultLiveData.postValue(WrappedResult.Success(response))
                } else if (result is UIState.ServerError) {
                    // If the result matches none of these three types, nothing is posted and the
                    // Loading value stays.
                    accountsResultLiveData.postValue(WrappedResult.CallFailure("Unknown Failure"))
                } else if (result is UIState.Error) {
                    accountsResultLiveData.postValue(WrappedResult.Failure(result.throwable))
                }
            }
        }
    }

    /**
     * Exposed as MutableLiveData, so callers can set values as well as observe them.
     */
    val accountsResult: MutableLiveData<WrappedResult<AccountsToFollowResponse>>
        get() = accountsResultLiveData

    val followResult: MutableLiveData<WrappedResult<Boolean>>
        get() = followResultLiveData

    val mlApiResult: MutableLiveData<Boolean>
        get() = mlApiResultLiveData

    /**
     * Null for ids that are not in any loaded page.
     */
    fun getFollowState(userId: Int): Boolean? = synchronized(followStates) { followStates[userId] }

    /**
     * Read under the followStates lock, which also guards pendingStates.
     */
    fun getPendingState(userId: Int): Boolean? = synchronized(followStates) { pendingStates[userId] }

    fun checkMlApiEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO and uses postValue, so observers receive the flag on the main thread.
            val isEnabled = useCase.isMlFeatureEnabled()
            mlApiResultLiveData.postValue(isEnabled)
        }
    }
}
