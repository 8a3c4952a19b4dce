/*
 * Holds the notifications screen's state and runs its network actions on IO coroutines, publishing
 * each outcome through LiveData for the UI to observe. Notifications and the threaded-message flag
 * come from two injected use cases. Follow, mute, block and report go through a UserRepository
 * built here. Follow, mute and block also read or change id sets shared on the STApplication
 * instance. Each action except the threaded-message fetch keeps its own Job and ignores new calls
 * while that Job is still active, and buildUserMenuItems reads the same mute and block sets to
 * label its menu.
 */
package org.pelnenex.android.activity.ui.fragment.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.model.FollowUserResponse
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.notifications.usecase.NotificationsUseCase
import org.pelnenex.android.activity.repository.UserRepository
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.threadedmessage.usecase.ThreadedMessageUseCase

/**
 * Hilt supplies the two use cases and the theme manager, and the coroutines are tied to
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val threadedMessageUseCase: ThreadedMessageUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val themeManager: ThemeManager
) : androidx.lifecycle.ViewModel() {

    // =========================================================================
    // State
    // =========================================================================

    private var notificationsJob: Job? = null
    /**
     * One Job per action lets a follow, a mute, a block and a report run at the same time while a
     * repeat of the same action is dropped.
     */
    private var followJob: Job? = null
    private var muteJob: Job? = null
    private var blockJob: Job? = null
    private var reportJob: Job? = null

    /**
     * Typed as Any? because it holds whatever fetchNotifications returns, and observers must cast
     * it themselves.
     */
    private val _notifications = MutableLiveData<Any?>()
    val notifications: LiveData<Any?> = _notifications

    private val _threadedMessageEnabled = MutableLiveData<Boolean>()
    val threadedMessageEnabled: MutableLiveData<Boolean> = _threadedMessageEnabled

    // =========================================================================
    // User Actions State
    // =========================================================================

    private val userRepository = UserRepository()

    /**
     * The follow, mute, block and report results are public MutableLiveData, so any holder of this
     * ViewModel can also write to them.
     */
    val followResult = MutableLiveData<WrappedResult<Boolean>>()

    val muteResult = MutableLiveData<WrappedResult<String>>()

    val blockResult = MutableLiveData<WrappedResult<String>>()

    val reportResult = MutableLiveData<WrappedResult<String>>()

    // =========================================================================
    // Notification Operations
    // =========================================================================

    /**
     * Load notifications.
     */
    fun loadNotifications(forceRefresh: Boolean = true) {
        // Returns without queuing while a load is running, so a second call with a different
        // forceRefresh value is lost rather than run afterwards.
        if (notificationsJob?.isActive == true) return
        // postValue is used because this runs on Dispatchers.IO, and LiveData.setValue may only be
        // called on the main thread.
        notificationsJob = viewModelScope.launch(Dispatchers.IO) {
            _notifications.postValue(notificationsUseCase.fetchNotifications(forceRefresh))
        }
    }

    // =========================================================================
    // Threaded Message Operations
    // =========================================================================

    /**
     * Check if threaded message is enabled.
     */
    fun fetchThreadedMessageEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            _threadedMessageEnabled.postValue(threadedMessageUseCase.isThreadedMessageEnabled())
        }
    }

    // =========================================================================
    // User Action Operations (Follow)
    // =========================================================================

    /**
     * Follow or unfollow a user.
     */
    fun followUser(user: User, isFollow: Boolean) {
        // Unlike mute and block, no Loading value is emitted here, so observers only see the final
        // Success or CallFailure.
        if (followJob?.isActive == true) return
        // The id is read before launching, so the coroutine uses the user's id as it was at call
        // time.
        val id = user.id
        followJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response: FollowUserResponse? = when (isFollow) {
                    true -> userRepository.followUser(id.toString())
                    false -> userRepository.unfollowUser(id.toString())
                }
                // A null response counts as failure just like a thrown exception, and both take
                // the same undo path.
                if (response != null) {
                    followResult.postValue(WrappedResult.Success(true))
                } else {
                    // Undo the local following state on failure
                    if (isFollow) {
                        // This method changes followingIds only to undo. After a failed follow the
                        // id is removed, and after a failed unfollow it is added back. On success
                        // the set is left as it is.
                        STApplication.getInstance().followingIds.remove(id)
                    } else {
                        STApplication.getInstance().followingIds.add(id)
                    }
                    followResult.postValue(WrappedResult.CallFailure(""))
                }
            } catch (e: Exception) {
                if (isFollow) {
                    STApplication.getInstance().followingIds.remove(id)
                } else {
                    STApplication.getInstance().followingIds.add(id)
                }
                followResult.postValue(WrappedResult.CallFailure(""))
            }
        }
    }

    // =========================================================================
    // User Action Operations (Mute)
    // =========================================================================

    /**
     * Mute or unmute a user.
     */
    fun muteUser(userId: Int, userName: String) {
        // The direction comes from the shared mutedUsers set rather than from the caller. For
        // example, if userId 7 is already in the set, isMute is false and unmuteUser is called.
        val isMute = !STApplication.getInstance().mutedUsers.contains(userId)
        if (muteJob?.isActive == true) return
        // setValue posts Loading synchronously before the coroutine starts, so this must be called
        // on the main thread, and observers see Loading before any later postValue.
        muteResult.value = WrappedResult.Loading(true)
        muteJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = when (isMute) {
                    true -> userRepository.muteUser(userId.toString())
                    false -> userRepository.unmuteUser(userId.toString())
                }
                // The shared set is updated only after a non-null reply, so a failure or exception
                // leaves mutedUsers matching the last confirmed state.
                if (result != null) {
                    if (isMute) {
                        STApplication.getInstance().mutedUsers.add(userId)
                    } else {
                        STApplication.getInstance().mutedUsers.remove(userId)
                    }
                    muteResult.postValue(WrappedResult.Success("@" + userName + " has been muted."))
                } else {
                    muteResult.postValue(WrappedResult.CallFailure(""))
                }
            } catch (e: Exception) {
                muteResult.postValue(WrappedResult.CallFailure(""))
            }
        }
    }

    // =========================================================================
    // User Action Operations (Block)
    // =========================================================================

    /**
     * Block or unblock a user.
     */
    fun blockUser(userId: Int, userName: String) {
        // This follows the same pattern as muteUser. Presence in blockedUsers picks unblock, and
        // absence picks block.
        val isBlock = !STApplication.getInstance().blockedUsers.contains(userId)
        if (blockJob?.isActive == true) return
        blockResult.value = WrappedResult.Loading(true)
        blockJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = when (isBlock) {
                    true -> userRepository.blockUser(userId.toString())
                    false -> userRepository.unblockUser(userId.toString())
                }
                // Only a non-null result updates blockedUsers, so buildUserMenuItems keeps showing
                // the old title after a failure.
                if (result != null) {
                    if (isBlock) {
                        STApplication.getInstance().blockedUsers.add(userId)
                    } else {
                        STApplication.getInstance().blockedUsers.remove(userId)
                    }
                    blockResult.postValue(WrappedResult.Success("@" + userName + " has been blocked."))
                } else {
                    blockResult.postValue(WrappedResult.CallFailure(""))
                }
            } catch (e: Exception) {
                blockResult.postValue(WrappedResult.CallFailure(""))
            }
        }
    }

    // =========================================================================
    // User Action Operations (Report)
    // =========================================================================

    /**
     * Report a user.
     */
    fun reportUser(userId: Int, userName: String) {
        // Reporting changes no shared set, so it can be retried freely once the previous job has
        // finished.
        if (reportJob?.isActive == true) return
        reportResult.value = WrappedResult.Loading(true)
        reportJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The id is sent as a string with the fixed value "mobile" as the request's second
                // field.
                val request = ReportUserRequest(userId.toString(), "mobile")
                val result = userRepository.reportUser(request)
                if (result != null) {
                    reportResult.postValue(WrappedResult.Success("@" + userName + " has been reported."))
                } else {
                    reportResult.postValue(WrappedResult.CallFailure(""))
                }
            } catch (e: Exception) {
                reportResult.postValue(WrappedResult.CallFailure(""))
            }
        }
    }

    // =========================================================================
    // Helper Functions
    // =========================================================================

    /**
     * Build user menu items for bottom tray.
     */
    fun buildUserMenuItems(refUser: User): ArrayList<NotificationBottomTrayListItem> {
        // Builds a new list on every call, always with three entries in the order mute, block,
        // report.
        val userMenuList = ArrayList<NotificationBottomTrayListItem>()

        // Each title offers the action opposite to the current shared state. For id 7 with user
        // name "abc" absent from mutedUsers, the first item reads "Mute @abc". If 7 is present, it
        // reads "Unmute @abc".
        val userRefMessageMuteTitle = if (STApplication.getInstance().mutedUsers.contains(refUser.id)) {
            "Unmute @"
        } else {
            "Mute @"
        }
        val userRefMessageBlockTitle = if (STApplication.getInstance().blockedUsers.contains(refUser.id)) {
            "Unblock @"
        } else {
            "Block @"
        }

        // Drawable resource ids for the mute, block and report icons of the current theme
        val (muteIcon, blockIcon, reportIcon) = if (themeManager.getDefaultThemeMode() == 0) {
            // A theme mode of 0 selects the light icon set, and any other value falls through to
            // the dark set.
            Triple(R.drawable.ic_mute_light, R.drawable.ic_block_light, R.drawable.ic_report_light)
        } else {
            Triple(R.drawable.ic_mute_dark, R.drawable.ic_block_dark, R.drawable.ic_report_dark)
        }

        // The raw user name and id ride along with each item's title, so the click handler can
        // call muteUser, blockUser or reportUser without parsing the text.
        userMenuList.add(NotificationBottomTrayListItem(userRefMessageMuteTitle + refUser.userName, refUser.userName, refUser.id, muteIcon))
        userMenuList.add(NotificationBottomTrayListItem(userRefMessageBlockTitle + refUser.userName, refUser.userName, refUser.id, blockIcon))
        // Unlike the mute and block titles, the report title has no "@" before the user name.
        userMenuList.add(NotificationBottomTrayListItem("Report " + refUser.userName, refUser.userName, refUser.id, reportIcon))

        return userMenuList
    }

    /**
     * The companion object is empty and declares no members.
     */
    companion object
}
