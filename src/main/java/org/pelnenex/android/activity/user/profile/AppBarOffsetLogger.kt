package org.pelnenex.android.activity.user.profile

import timber.log.Timber

/**
 * Logs app bar offset and controls swipe-to-refresh enablement.
 */
internal fun UserProfileFragmentV2.logAppBarOffset(verticalOffset: Int) {
    // An offset of 0 means the app bar is fully expanded
    val fullyExpanded = verticalOffset == 0
    Timber.tag("UserProfileFragmentV2").d("Is AppBar expanded: $fullyExpanded" + " verticalOffset $verticalOffset")
    // Pull-to-refresh works only while the app bar is fully expanded; any collapse disables it.
    getBinding().swipeRefresh.isEnabled = fullyExpanded
}
