/*
 * Base for community stream fragments that finds the top-most ancestor fragment and routes
 * navigation and container callbacks through it. The root is resolved in onViewCreated and cleared
 * in onDestroyView, so the navigation and container methods act only while a view exists and do
 * nothing when the root is null. Screens are opened through MainActivity.showFragment or
 * openSearch with the root as the anchor. A flag is set when the user is sent away and reset once
 * the fragment is shown again.
 */
package org.pelnenex.android.activity.streams.community

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2
import org.pelnenex.android.activity.common.usecase.ScrollDirection
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment

abstract class CommunityBaseStreamFragmentV2<VB : ViewBinding> : BaseStreamFragmentV2<VB>() {

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Set to true by openAccountsToFollow and openSearchEquityCrypto, and reset in onHiddenChanged
     * when the fragment becomes visible again.
     */
    private var wasNavigatedAway: Boolean = false
    /**
     * Cached by findRootFragment; it stays null before onViewCreated and after onDestroyView.
     */
    var rootFragment: Fragment? = null
        private set
    var scrollCallback: ((Int) -> Unit)? = null

    private val sharedViewModel: EarningsCallSharedViewModel by activityViewModels()

    /**
     * The value is deferred until first use because field initializers run before themeManager is
     * injected. Once read, it is cached for this instance, so a later change of system theme is
     * not reflected.
     */
    private val darkThemeLazy: Lazy<Boolean> = lazy { isDarkThemeEnabled() }

    private fun isDarkThemeEnabled(): Boolean {
        return themeManager.isSystemDarkMode()
    }

    // Walks up to the top-most parent fragment
    private fun findRootFragment() {
        // The walk is skipped when a root is already cached, and because onDestroyView clears it,
        // each new view resolves it again. For this fragment nested in B nested in A, the loop
        // stops at A, whose parentFragment is null.
        if (rootFragment == null) {
            var parentFragment: Fragment = this
            while (parentFragment.parentFragment != null) {
                parentFragment = parentFragment.parentFragment!!
            }
            rootFragment = parentFragment
        }
    }

    /**
     * The compose screen is shown on top of the root only when a root exists; a null activity also
     * makes this a no-op.
     */
    fun openCompose(type: SymbolFeedAnalyticsLocation) {
        val fragment = ComposeFragmentV2.newInstance(
            10, ComposeSource.STREAMS, composeAnalyticsLocation = ComposeAnalyticsLocation.COMMUNITY
        )
        if (rootFragment != null) {
            (activity as MainActivity?)?.showFragment(fragment, rootFragment!!, true, true, "COMPOSE FRAGMENT")
        }
    }

    /**
     * The accounts-to-follow screen is opened in onboarding mode, anchored on the root fragment.
     */
    fun openAccountsToFollow() {
        wasNavigatedAway = true
        rootFragment?.let { fragment ->
            (activity as MainActivity?)?.showFragment(
                OnboardingAccountsToFollowFragment.newInstance(
                    0, 0, OnboardingAccountsToFollowFragment.DISPLAY_MODE.ONBOARDING
                ),
                fragment,
                true,
                true,
                "ACCOUNTS_TO_FOLLOW_FRAGMENT"
            )
        }
    }

    fun openSearchEquityCrypto() {
        wasNavigatedAway = true
        rootFragment?.let { fragment ->
            (activity as MainActivity?)?.openSearch(fragment, "arg_search_equity_crypto", false)
        }
    }

    fun isDarkTheme(): Boolean {
        return darkThemeLazy.value
    }

    /**
     * Subclasses may override this; the default acts only when the root is a
     * CommunityParentContainerFragment.
     */
    open fun closeParentContainer() {
        // Community
        (rootFragment as? CommunityParentContainerFragment)?.resetTabsVisibility()
    }

    /**
     * Forwards the direction to the community container and is ignored for any other root.
     */
    fun scrollParentContainer(scrollDirection: ScrollDirection) {
        // Community
        (rootFragment as? CommunityParentContainerFragment)?.onScrollDirectionChanged(scrollDirection)
    }

    /**
     * Both references are dropped before super so that this fragment does not hold the parent or
     * the callback past its view.
     */
    override fun onDestroyView() {
        rootFragment = null
        scrollCallback = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && wasNavigatedAway) {
            wasNavigatedAway = false
        }
    }

    /**
     * The root is found after super.onViewCreated, so the navigation methods work only from this
     * point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findRootFragment()
    }

    companion object {
    }
}
