/*
 * Routes clicks from the accounts-to-follow adapter to the Explore fragment. Navigation goes
 * through the hosting MainActivity, and each tracked event is tagged with the Explore location.
 * The fragment is held weakly, so every handler first resolves it and does nothing once it has
 * been collected.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.explore.ExploreOverviewFragment
import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowAdapterV2
import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowUserDomain
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsEvents
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsLocation
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment

/**
 * Only a weak reference is kept, so an adapter holding this listener does not keep the fragment
 * alive.
 */
class AccountsToFollowAdapterListenerCallback(
    private val fragmentWeakRef: WeakReference<ExploreOverviewFragment>
) : AccountsToFollowAdapterV2.AccountsToFollowAdapterListener {

    override fun onViewAllClicked() {
        // Opens the discovery-mode list under a fixed tag, passing the fragment's parent as the
        // second argument. A null activity skips navigation but still tracks the click. A non-null
        // activity that is not a MainActivity makes the cast throw.
        fragmentWeakRef.get()?.let { fragment ->
            val onboardingFragment = OnboardingAccountsToFollowFragment.newInstance(
                0, 0, OnboardingAccountsToFollowFragment.DISPLAY_MODE.DISCOVERY
            )
            (fragment.activity as MainActivity?)?.showFragment(
                onboardingFragment,
                fragment.parentFragment,
                true,
                true,
                "ACCOUNTS_TO_FOLLOW_FRAGMENT"
            )
            fragment.trackWhoToFollow(
                WhoToFollowAnalyticsEvents.CLICKED_ON_VIEW_ALL,
                WhoToFollowAnalyticsLocation.EXPLORE_LOCATION
            )
        }
    }

    override fun onCloseClicked() {
        fragmentWeakRef.get()?.let { fragment ->
            fragment.showTrendingDisclosure()
            fragment.trackWhoToFollow(
                WhoToFollowAnalyticsEvents.CLICKED_ON_INFO_ICON,
                WhoToFollowAnalyticsLocation.EXPLORE_LOCATION
            )
        }
    }

    override fun onUserClicked(user: AccountsToFollowUserDomain) {
        // A null activity skips opening the profile, but the profile-click event is still
        // recorded.
        fragmentWeakRef.get()?.let { fragment ->
            (fragment.activity as MainActivity?)?.let { activity ->
                // The second parameter keeps its default value
                activity.openUserProfile(
                    user.userName,
                    startTabPosition = 0,
                    fragment = fragment
                )
            }
            fragment.trackWhoToFollow(
                WhoToFollowAnalyticsEvents.CLICKED_ON_USER_PROFILE,
                WhoToFollowAnalyticsLocation.EXPLORE_LOCATION
            )
        }
    }

    override fun onRetryClicked() {
        fragmentWeakRef.get()?.refreshAccountsToFollow()
    }

    override fun onFollowClicked(user: AccountsToFollowUserDomain) {
        fragmentWeakRef.get()?.let { fragment ->
            fragment.followUser(user)
            // The follow event is logged only when followButtonState reads true after followUser
            // has run; otherwise only the follow action happens.
            if (user.followButtonState) {
                fragment.trackWhoToFollow(
                    WhoToFollowAnalyticsEvents.FOLLOW_USER,
                    WhoToFollowAnalyticsLocation.EXPLORE_LOCATION
                )
            }
        }
    }
}
