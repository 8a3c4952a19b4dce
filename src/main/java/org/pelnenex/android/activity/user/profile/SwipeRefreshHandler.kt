/*
 * Handles a swipe-to-refresh gesture by clearing the spinner at once and asking the view model to
 * refresh.
 */
package org.pelnenex.android.activity.user.profile

import timber.log.Timber

/**
 * Handles swipe-to-refresh events.
 */
internal fun UserProfileFragmentV2.onSwipeRefresh() {
    Timber.tag("UserProfileFragmentV2").d("User profile swipe to refresh")
    getBinding().swipeRefresh.isRefreshing = false
    viewModel.refresh(true)
}
