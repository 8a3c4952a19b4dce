/*
 * Loads pages of accounts to follow and toggles follow state on the IO dispatcher, posting Loading
 * and then the use case result to LiveData. The cursor from the last successful page supplies the
 * max value for the next load, and a forced refresh clears it. Follow results go to their own
 * LiveData, so paging and following keep separate states. Analytics events are sent without
 * waiting for them to finish.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalytics
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsEvents
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsLocation

@HiltViewModel
class AccountsToFollowViewModelV2 @Inject constructor(
    private val useCase : AccountToFollowUseCaseV2,
    private val analytics: WhoToFollowAnalytics
) : ViewModel() {


    private val _accounts : MutableLiveData<UIState> = MutableLiveData()
    private val _followResult : MutableLiveData<UIState> = MutableLiveData()
    val accounts : LiveData<UIState> = _accounts
    val followResult : LiveData<UIState> = _followResult

    /**
     * Null means the next load starts at the first page. It changes only after a successful load,
     * so a failed load leaves it in place and the same page is requested again.
     */
    private var cursor: Cursor? = null

    fun loadAccounts(forceRefresh: Boolean, pageSize: Int) {
        // Nothing more to page through; a forced refresh starts again from the first page
        if (!forceRefresh && cursor?.more == false) return

        if (forceRefresh) {
            cursor = null
        }

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread. It can merge quick
            // successive posts, so observers may see only the final result and never Loading.
            _accounts.postValue(UIState.Loading())
            val result = useCase.getAccountsToFollow(cursor?.max, pageSize)
            if (result is AccountToFollowUIState.AccountToFollowUIStateSuccess) cursor = result.page.cursor
            _accounts.postValue(result)
        }
    }

    fun followUser(user: AccountsToFollowUserDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            _followResult.postValue(UIState.Loading())
            val result = useCase.toggleFollowUser(user)
            _followResult.postValue(result)
        }
    }

    fun trackAnalytics(whoToFollowAnalyticsEvents: WhoToFollowAnalyticsEvents, location: WhoToFollowAnalyticsLocation) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackEvent(whoToFollowAnalyticsEvents, location)
        }
    }
}
