/*
 * Shows one user's profile screen: a header built from UserProfileDomain, a three-tab ViewPager2
 * of child pages, a toolbar menu for block, mute, report and share, and an overlay that plays a
 * video full screen. onViewReady sets up the views and observers and then calls
 * viewModel.loadUserProfile. A profile success then runs bindProfile, which fills the header,
 * wires the buttons and builds the pager. Follow and subscribe clicks change the view before the
 * request is sent; their observers record success or restore the earlier look on error. Block and
 * mute change the view only after success. State that must outlive the view (user name and id,
 * blocked and muted flags, tab positions, the loaded profile) is kept in UserProfileViewModelV2.
 * GlobalEventBus carries full-screen video requests and follow changes made on other screens.
 */
package org.pelnenex.android.activity.user.profile

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.HorizontalVerticalBottomSheetDialog
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.StreamMessageUIUtils
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.databinding.FragmentUserProfileV2Binding
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.EdgeModalLocation
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.dialog.CheckOutEdgeDialogFragment
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel
import org.pelnenex.android.activity.ui.fragment.Settings.PersonalInfoFragment
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalyticsEvents
import org.pelnenex.android.activity.user.domain.PromoteSubscriptionDomain
import org.pelnenex.android.activity.user.domain.UserProfileDomain
import org.pelnenex.android.activity.user.profile.adapter.UserProfileViewPagerAdapter
import org.pelnenex.android.activity.user.profile.viewmodel.UserProfileViewModelV2
import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.extensions.areNotificationsEnabled2
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.openNotificationSettings
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import timber.log.Timber

@AndroidEntryPoint
class UserProfileFragmentV2 :
    Hilt_UserProfileFragmentV2<FragmentUserProfileV2Binding>(),
    BaseStreamFragmentV2Interface {

    companion object {
        private const val TAG = "UserProfileFragmentV2"
        private const val MESSAGE_EVENT = "MessageActionEvent"
        /**
         * Stored as the start tab once setUpViewPager has applied it, so a later rebind restores
         * currentTabPosition and does not jump back to the start tab.
         */
        private const val INVALID_TAB_POSITION = -1
        private const val START_TAB_POSITION = "START_TAB_POSITION"
        private const val USERNAME = "USERNAME"
        private const val USERID = "USERID"
        private const val VIDEO_PAIR_ID_KEY = "VIDEO_PAIR_ID"
        /**
         * A null userId is stored as -1, the value the unblock action treats as "no id".
         * startTabPosition defaults to the first of the three tabs.
         */
        fun newInstance(startTabPosition: Int = 0, userName: String, userId: Int?): UserProfileFragmentV2 {
            val fragment = UserProfileFragmentV2()
            val bundle = Bundle()
            bundle.putInt(START_TAB_POSITION, startTabPosition)
            bundle.putString(USERNAME, userName)
            bundle.putInt(USERID, userId ?: -1)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Scoped to this fragment, so the user name, id, flags and tab positions survive view
     * recreation and a hide/show of this fragment.
     */
    private val viewModel: UserProfileViewModelV2 by viewModels()
    private val edgeAvatarViewModel: EdgeAvatarViewModel by viewModels()
    /**
     * Activity-scoped, so a purchase finished on another screen of the same activity reaches
     * observeSubscriptionPurchase and reloads this profile.
     */
    private val purchaseSubscriptionViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()
    /**
     * Recreated on every setUpViewPager call and set to null in onDestroyView, so it never
     * outlives the view it was built for.
     */
    private var viewPagerAdapter: UserProfileViewPagerAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Pair id of the video now shown full screen, or null when none is open.
     * dismissFullScreenVideo clears it after posting the dismissal, so that event is posted once
     * per opened video.
     */
    private var fullScreenVideoPairId: String? = null
    private var menuProvider: MenuProvider? = null
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Given to the pager adapter and saved in onSaveInstanceState. Full-screen requests are
     * matched against it, so it must keep the same value when the fragment is recreated.
     */
    private lateinit var videoScreenPairId: String

    /**
     * Registered while the fragment is constructed, because launchers must be registered before
     * the fragment reaches STARTED. When the user comes back from notification settings with
     * notifications now on, the subscribe toggle they started is finished: the icon shows the
     * flipped state of userProfile.isSubscribed, and refreshSubscriptionState sends the request.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (context.areNotificationsEnabled2()) {
                updateNotificationIcon(viewModel.userProfile?.isSubscribed != true)
                refreshSubscriptionState()
            }
        }

    /**
     * Read once per fragment instance on first use in setUpComposeButton, so a theme change while
     * this instance lives does not recolor the compose button.
     */
    private val isDarkTheme by lazy {
        themeManager.isSystemDarkMode()
    }
    // ── Lifecycle ──────────────────────────────────────────────────────────────

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUserProfileV2Binding.inflate(inflater, container, false)

    /**
     * The weak reference is read at once, so the result is this fragment itself, returned as its
     * stream interface.
     */
    override fun createFragmentInterface(): BaseStreamFragmentV2Interface =
        WeakReference(this).get() as BaseStreamFragmentV2Interface

    override val fragment: Fragment get() = this
    /**
     * The page index comes from the interface's default. The profile has no single stream, so
     * streamSymbol and streamAdapter are null.
     */
    override val pageIndex get() = super<BaseStreamFragmentV2Interface>.pageIndex
    override val analyticsLocation get() = SymbolFeedAnalyticsLocation.PROFILE
    override val streamSymbol: String? get() = null
    override val streamAdapter: StreamAdapterV2? get() = null

    /**
     * The video pool is set up before any child page can ask for a player. The back callback is
     * registered here because the activity's dispatcher is reachable from this point on.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        VideoPlayerPool.init(context)
        registerBackCallback()
    }

    /**
     * Reads the arguments into the view model and sets up the fragment-result listeners. The
     * listeners are tied to this fragment's lifecycle, so they stay in place across view
     * recreation and are removed when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The USERID value is passed as initialTab and the START_TAB_POSITION value as startTab. A
        // missing USERID key reads as 0 and a missing name as null.
        arguments?.let { args ->
            viewModel.setUserNameAndStartTabPosition(
                name = args.getString(USERNAME),
                initialTab = args.getInt(USERID),
                startTab = args.getInt(START_TAB_POSITION)
            )
        }
        // A restored pair id keeps this screen's id stable across recreation. A new UUID is used
        // only on first creation.
        videoScreenPairId = savedInstanceState?.getString(VIDEO_PAIR_ID_KEY) ?: UUID.randomUUID().toString()
        // Posted by a child page after a pin or unpin, through this fragment's
        // childFragmentManager; the handler sets the view model's pin/unpin refresh flag to false.
        childFragmentManager.setFragmentResultListener("user_profile_v2_pin_unpin_refresh", this) { _, _ ->
            viewModel.setPinUnpinRefreshNeeded(false)
        }
        // The key equals positiveButtonClickedIdentifier in showSubscribeNudge, so it fires when
        // the nudge's positive button is pressed and runs the same toggle as the bell icon.
        childFragmentManager.setFragmentResultListener("subscribe_to_user_action", this) { _, _ ->
            toggleNotifications()
            viewModel.trackPromoteSubscriptionAnalytics(PromoteSubscriptionAnalyticsEvents.CLICKED_TURN_ON)
        }
        // Fires for the nudge's negative button. The snackbar text gets the user name filled in by
        // showSnackBar.
        childFragmentManager.setFragmentResultListener("NEGATIVE_BUTTON_CLICKED", this) { _, _ ->
            showSnackBar(R.string.subscribe_nudge_snackbar_3, viewModel.userName)
            viewModel.trackPromoteSubscriptionAnalytics(PromoteSubscriptionAnalyticsEvents.CLICKED_NOT_NOW)
        }
        // Registered on parentFragmentManager, while the checkout dialog in observeEdgeState is
        // shown on the activity's supportFragmentManager. The result therefore reaches this
        // listener only when those are the same manager. Only a true flag opens the marketing
        // page.
        parentFragmentManager.setFragmentResultListener("CheckOutEdgeResult", this@UserProfileFragmentV2) { _, bundle ->
            if(bundle.getBoolean("CheckOutEdgeResult")) {
                edgeAvatarViewModel.trackCheckOutEdgeClicked(EdgeModalLocation.EDGE_BADGE)
                openMarketingPage()
            }
        }
    }

    /**
     * The steps run in order: show the shimmer, take the action bar, add the menu, style the
     * compose button, attach the observers, and only then start the profile load.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Timber.tag(TAG)
            .d("UserProfileFragmentV2 onViewCreated with startTabPosition: ${viewModel.startTabPosition} and userName: ${viewModel.userName} isMyProfile: ${viewModel.isMyProfile}")
        // The shimmer shows and the swipe layout hides until a profile success, a blocked state or
        // a server error arrives.
        showLoadingState()
        setUpActionBar()
        setUpToolbarMenu()
        setUpComposeButton()
        // Every observer is bound to viewLifecycleOwner, so each new view gets a fresh set and the
        // old set is removed with the old view.
        observeViewModels()
        viewModel.loadUserProfile()
        viewModel.trackStreamAdapterVersionEvent(StreamMessageAdapterVersion.V2, StreamMessageAnalyticsLocation.USER_PROFILE_PAGE)
    }

    /**
     * A hidden fragment turns off its back callback and removes its menu provider so its block, mute and report items don't show
     * on the screen that covers it. When shown again it takes back the support action bar, which
     * another fragment may have claimed meanwhile, and re-adds the provider.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.tag(TAG).d("UserProfileFragmentV2 onHiddenChanged hidden value is: $hidden")
        backCallback?.isEnabled = !hidden
        if (hidden) {
            menuProvider?.let { activity?.removeMenuProvider(it) }
        } else {
            setUpActionBar()
            menuProvider?.let {
                activity?.addMenuProvider(it, this, Lifecycle.State.RESUMED)
            }
        }
    }

    /**
     * The pair id is written before super so it is in the bundle that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(VIDEO_PAIR_ID_KEY, videoScreenPairId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Undoes the view wiring that bindProfile and setUpViewPager added, so the fragment and
     * activity keep no references to the destroyed view.
     */
    override fun onDestroyView() {
        Timber.tag(TAG).d("UserProfileFragmentV2 onDestroyView")
        // bindProfile added both listeners. They are removed here because the AppBarLayout and
        // swipe layout go away with this view.
        binding.appbarLayout.removeOnOffsetChangedListener(appBarOffsetChangedListener)
        binding.userProfileSwipeToRefreshLayout.setOnRefreshListener(null)
        pageChangeCallback?.let {
            // The pager's adapter is dropped only when a callback was registered, which happens
            // only after setUpViewPager has run.
            binding.viewPager.unregisterOnPageChangeCallback(it)
            binding.viewPager.adapter = null
        }
        // Clears the navigation listener and hands the support action bar back as null, so the
        // activity does not keep the destroyed toolbar.
        clearToolbar()
        // The menu provider is removed and set to null, so setMuted, showBlockedState and the
        // other invalidate calls do nothing until setUpToolbarMenu runs again.
        menuProvider?.let { activity?.removeMenuProvider(it) }
        menuProvider = null
        viewPagerAdapter = null
        StreamMessageUIUtils.clearCache()
        super.onDestroyView()
    }

    /**
     * Registered in onAttach with this fragment as lifecycle owner, so the callback is removed
     * when the fragment is destroyed. It is active only while the fragment is at least STARTED and
     * not hidden under another screen (onHiddenChanged turns it off and on).
     * The first back press closes a visible full-screen video. Only when no video is open does it
     * reset the shared player pool and pop this fragment.
     */
    private fun registerBackCallback() {
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).w("handleOnBackPressed")
                    val fullScreenVideoView = binding.fullScreenVideoView
                    if (fullScreenVideoView.visibility == View.VISIBLE) {
                        dismissFullScreenVideo()
                    } else {
                        VideoPlayerPool.reset()
                        parentFragmentManager.popBackStack()
                    }
                }
            }.also { backCallback = it }
        )
    }

    // ── UI Setup ───────────────────────────────────────────────────────────────
    private fun setUpActionBar() {
        // Returns without doing anything if the fragment has no activity. Otherwise it makes this
        // view's toolbar the support action bar and titles it "@" plus the user name, for example
        // "@alice". This runs again from onHiddenChanged because another screen may have taken the
        // action bar.
        val activity = activity as AppCompatActivity? ?: return
        activity.setSupportActionBar(binding.toolbar.toolbar)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = String.format("@%s", viewModel.userName)
        }
        // Up navigation pops the activity's fragment back stack. It does not go through the back
        // callback, so an open full-screen video is not dismissed first.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            this@UserProfileFragmentV2.activity?.supportFragmentManager?.popBackStack()
        }
        Timber.tag(TAG).d("ActionBar setup done")
    }

    /**
     * Called only from onDestroyView.
     */
    private fun clearToolbar() {
        binding.toolbar.toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Builds one MenuProvider, keeps it in menuProvider so it can be removed and invalidated
     * later, and adds it to the activity tied to this fragment at RESUMED. The provider's items
     * therefore show only while this fragment is resumed.
     */
    private fun setUpToolbarMenu() {
        val provider = object : MenuProvider {
            // Every item comes from one menu resource. onPrepareMenu then decides which items are
            // visible, so the menu can change without being inflated again.
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                Timber.tag(TAG).d("onCreateMenu")
                menuInflater.inflate(R.menu.unblock_user_menu, menu)
                Timber.tag(TAG).d("Menu items added")
            }
            // Runs on each invalidateMenu, so block, unblock, mute and unmute follow the view
            // model's current flags. Share is never touched here and stays as inflated.
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                val isMyProfile = viewModel.isMyProfile
                // The block and mute items show only on someone else's profile. For another user
                // who is not blocked and is muted, the visible items are block, report and unmute.
                // On your own profile, only items this method does not touch can show.
                val blockMenuItem = !isMyProfile
                Timber.tag(TAG)
                    .d("onPrepareMenu - isMyProfile : ${viewModel.isMyProfile} - isUserBlocked : ${viewModel.isBlocked}")
                menu.findItem(R.id.action_block_user).apply {
                    isVisible = blockMenuItem && viewModel.isBlocked.not()
                    title = getString(R.string.block_x_in_menu, viewModel.userName)
                }
                menu.findItem(R.id.action_unblock_user).apply {
                    isVisible = blockMenuItem && viewModel.isBlocked
                    title = getString(R.string.unblock_x_in_menu, viewModel.userName)
                }
                // Report depends only on whose profile it is, not on the blocked or muted flags.
                menu.findItem(R.id.action_report_user).apply {
                    isVisible = isMyProfile.not()
                    title = getString(R.string.report_x_in_menu, viewModel.userName)
                }
                menu.findItem(R.id.action_mute_user).apply {
                    isVisible = blockMenuItem && viewModel.isMuted.not()
                    title = getString(R.string.mute_user_in_menu, viewModel.userName)
                }
                menu.findItem(R.id.action_unmute_user).apply {
                    isVisible = blockMenuItem && viewModel.isMuted
                    title = getString(R.string.unmute_user_in_menu, viewModel.userName)
                }
            }

            // Returns true for the handled ids and false for any other id, so the activity or
            // other providers can handle the rest.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_block_user -> {
                        Timber.tag(TAG).d("Block action clicked")
                        // The "?: return true" leaves onMenuItemSelected with true before any
                        // dialog opens, so the item is treated as handled when the name is
                        // missing. Block reads the name and id from userProfileDomain, while the
                        // other actions use viewModel.userName and viewModel.userId.
                        showBlockUserDialog(viewModel.userProfileDomain?.userName ?: return true) {
                            Timber.tag(TAG).d("User blocked")
                            viewModel.blockUser(viewModel.userProfileDomain?.userId)
                        }
                        true
                    }
                    R.id.action_unblock_user -> {
                        Timber.tag(TAG).d("Unblock action clicked")
                        // The extra true argument is passed to showBlockUserDialog only for the
                        // unblock item.
                        showBlockUserDialog(viewModel.userName ?: return true, true) {
                            // -1 is the value newInstance stores for a null id, so confirming the
                            // dialog sends nothing until a loaded profile has set a real id.
                            if (viewModel.userId != -1) {
                                Timber.tag(TAG).d("User unblocked")
                                viewModel.unBlockUser(viewModel.userId)
                            }
                        }
                        true
                    }
                    R.id.action_report_user -> {
                        Timber.tag(TAG).d("Report action clicked")
                        // The result of a report arrives in observeBlockState as ReportUserSuccess
                        // or ReportUserError.
                        showReportUserDialog(viewModel.userName ?: return true) {
                            viewModel.reportUser(viewModel.userId)
                        }
                        true
                    }
                    R.id.action_share -> {
                        Timber.tag(TAG).d("Share action clicked")
                        shareProfile()
                        true
                    }
                    R.id.action_mute_user -> {
                        Timber.tag(TAG).d("Mute action clicked")
                        showMuteUserDialog(viewModel.userName ?: return true) {
                            viewModel.muteUser(viewModel.userId)
                        }
                        true
                    }
                    // Unmute needs no confirmation. The request goes straight to the view model,
                    // and the menu updates when UnMuteUserSuccess calls setMuted(false).
                    R.id.action_unmute_user -> {
                        Timber.tag(TAG).d("UnMute action clicked")
                        viewModel.unMuteUser(viewModel.userId)
                        true
                    }
                    else -> false
                }
            }
        }
        menuProvider = provider
        // The fragment is the lifecycle owner, so the provider is also removed when the fragment
        // is destroyed. onHiddenChanged removes it and adds it back by hand.
        activity?.addMenuProvider(provider, this, Lifecycle.State.RESUMED)
    }

    /**
     * Records the flag and then re-runs onPrepareMenu so the mute and unmute items swap. The
     * invalidate is skipped when no provider exists.
     */
    private fun setMuted(muted: Boolean) {
        viewModel.setMuted(muted)
        menuProvider?.let { activity?.invalidateMenu() }
    }

    /**
     * Hides the swipe layout and shows the blocked message with the user name filled in. The menu
     * is refreshed so unblock replaces block; callers set the blocked flag first.
     */
    private fun showBlockedState() = with(binding) {
        userProfileSwipeToRefreshLayout.hide()
        userProfileEmptyStateTextView.text = getString(R.string.blocked_user_message, viewModel.userName)
        userProfileEmptyStateTextView.show()
        menuProvider?.let { activity?.invalidateMenu() }
    }

    /**
     * Uses the profile that came with UnBlockUserSuccess and not a new load. The flag and data are
     * set before the menu refresh and bindProfile, because both read them from the view model.
     */
    private fun showUnblockedState(
        userProfileDomain: UserProfileDomain,
        userProfile: UserV2
    ) {
        binding.userProfileEmptyStateTextView.hide()
        viewModel.setBlocked(false)
        viewModel.setUserProfileDomain(userProfileDomain)
        viewModel.setUserProfile(userProfile)
        menuProvider?.let { activity?.invalidateMenu() }
        bindProfile(userProfileDomain)
        hideShimmer()
    }

    /**
     * Builds a new adapter and mediator on each call. Any old page callback and mediator are
     * detached first, so a reload does not leave two of them attached to the same pager.
     */
    private fun setUpViewPager() = with(binding) {
        // The adapter is given this fragment as parent and the screen's pair id, so the child
        // pages can tag their full-screen video requests with it.
        viewPagerAdapter = UserProfileViewPagerAdapter(
            parentFragment = this@UserProfileFragmentV2,
            numOfTabs = 3,
            videoPairId = videoScreenPairId
        )
        viewPager.adapter = viewPagerAdapter
        // Tabs change only through the TabLayout, not by swiping the pager.
        viewPager.isUserInputEnabled = false // Disable swipe for ViewPager
        // Posted so the pager's position is set after the adapter change is applied. The start tab
        // is used once and then marked with INVALID_TAB_POSITION. For example, with
        // startTabPosition 2 the first bind opens tab 2; a refresh later reopens whichever tab was
        // last selected.
        viewPager.post {
            if (viewModel.startTabPosition == INVALID_TAB_POSITION) {
                viewPager.currentItem = viewModel.currentTabPosition
            } else {
                viewPager.currentItem = viewModel.startTabPosition
                viewModel.setStartTabPosition(INVALID_TAB_POSITION)
            }
        }
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        // While the start tab is still pending, any selection (such as the adapter's first page 0
        // before the post runs) is saved as the start tab. This way currentTabPosition already
        // holds 2, not 0, for the example above. After the post, the real position is saved.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setCurrentTabPosition(
                    if (viewModel.startTabPosition != INVALID_TAB_POSITION) {
                        viewModel.startTabPosition
                    } else position
                )
            }
        }
        pageChangeCallback?.let { viewPager.registerOnPageChangeCallback(it) }
        // Keeps one page on each side of the current one alive. With three tabs, the middle tab
        // keeps both others.
        viewPager.offscreenPageLimit = 1
        tabLayoutMediator?.detach()
        // The titles come from a string array indexed by position, so the array needs at least
        // numOfTabs (3) entries.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position ->
            tab.text = resources.getStringArray(R.array.user_profile_tabs_list)[position]
        }.apply { attach() }
        // The same color is used for normal and selected text, so the selected tab is not marked
        // by text color.
        val textColor = ColorManager.textColorById
        tabLayout.setTabTextColors(textColor, textColor)
    }

    // ── Blocks for reuse ───────────────────────────────────────────────────────

    private fun showLoadingState() = with(binding) {
        // This state is shown at view setup and on each UIState.Loading.
        v2ProfileShimmer.userProfileShimmerLayout.show()
        userProfileSwipeToRefreshLayout.hide()
    }

    /**
     * This is the one place that reveals the content and the compose button after loading. For
     * someone else's profile, bindActions hides the compose button again on the next bind.
     */
    private fun hideShimmer() = with(binding) {
        v2ProfileShimmer.userProfileShimmerLayout.hide()
        v2ProfileShimmer.shimmerFrameLayout.stopShimmer()
        userProfileSwipeToRefreshLayout.show()
        // View extension, not FloatingActionButton.show()
        (composeActionButton as View).show()
    }

    // ── Profile Data Observers ─────────────────────────────────────────────────

    private fun observeViewModels() {
        // All of these hang off viewLifecycleOwner. They must be attached before loadUserProfile
        // so the first states of this view are handled.
        observeProfileData()
        observeFollowState()
        observeUnfollowState()
        observeFollowUnfollowStatusChanges()
        observeSubscribeState()
        observeBlockState()
        observeLegacyProfile()
        observeSubscriptionPurchase()
        observeVideoViewEvent()
    }

    private fun observeVideoViewEvent() {
        // Collection runs only while the view is at least STARTED. Requests posted while the
        // screen is stopped are not collected here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventBus.eventFlow.collect { event ->
                    if (event is STAppEvents.OpenFullScreenVideoRequest && event.videoScreenPairId.startsWith("$videoScreenPairId:")) {
                        // Only requests whose id starts with this screen's pair id and a colon are
                        // shown. The colon keeps an id that only begins with the same text from
                        // matching. The full id is kept so the dismissal can be sent back to the
                        // page that asked.
                        fullScreenVideoPairId = event.videoScreenPairId
                        binding.fullScreenVideoView.bind(event.videoDomain.stableId, event.videoDomain.videoUrl, event.videoDomain.thumbnailUrl, event.prefetcher) { dismissFullScreenVideo() }
                        binding.fullScreenVideoView.show()
                    }
                }
            }
        }
    }

    /**
     * A follow click already showed "following" in bindFollowControls. Success keeps that and may
     * show the subscribe nudge; every error case puts the follow button back.
     */
    private fun observeFollowState() {
        viewModel.followState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UserProfilePageUIState.FollowUserSuccess -> {
                    Timber.tag(TAG).d("User followed successfully")
                    viewModel.userName?.let {
                        viewModel.trackFollowUserActionEvent(UserActionSourceAnalyticsProperty.PROFILE, it)
                    }
                    showSubscribeNudge(state.promoteSubscriptionDomain)
                }

                is UserProfilePageUIState.FollowUserError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while following user")
                    Timber.tag(TAG).e("Error occurred while following user")
                    // The button returns to "follow", the state it had before the optimistic
                    // click.
                    setFollowButtonState(false)
                }

                is UIState.UserSuspendedError -> {
                    Timber.tag(TAG).w("User suspended error")
                    generalUtilsV2.logCrashlytics("User suspended error on follow unfollow user")
                    setFollowButtonState(false)
                    (activity as MainActivity?)?.displaySuspensionPopup(state.message)
                }

                is UIState.EmailNotVerifiedError -> {
                    Timber.tag(TAG).w("Email not verified error")
                    generalUtilsV2.logCrashlytics("Email not verified error on follow unfollow user")
                    setFollowButtonState(false)
                    (activity as MainActivity?)?.showEmailVerificationPopup(childFragmentManager)
                }

                is UIState.UnAuthorizedError -> {
                    Timber.tag(TAG).w("Unauthorized error")
                    generalUtilsV2.logCrashlytics("Unauthorized error on follow unfollow user")
                    setFollowButtonState(false)
                    (activity as MainActivity?)?.signOut(true)
                }

                is UIState.ServerError -> {
                    Timber.tag(MESSAGE_EVENT).w("Server error")
                    generalUtilsV2.logCrashlytics("Server error on follow unfollow user")
                    setFollowButtonState(false)
                    context.showShortToastResource(R.string.retry)
                }

                else -> { /* No action */ }
            }
        }
    }

    /**
     * Each poster of the event updates the signed-in user's followingIds first, so the button is
     * redrawn from them, as the mapper reads them. The ids can arrive after the profile was mapped
     * but before it is bound, so binding reads them too.
     */
    private fun observeFollowUnfollowStatusChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEventBus.listenSpecific<STAppEvents.FollowUnfollowStatusChanged>().collect {
                viewModel.userProfileDomain?.let { profile -> setFollowButtonState(isFollowedNow(profile.userId)) }
            }
        }
    }

    /**
     * Reads the signed-in user's followingIds from the application. With no current user, the list
     * is empty and the result is false.
     */
    private fun isFollowedNow(userId: Int) = userId in (STApplication.getCurrentUser()?.followingIds ?: emptyList())

    /**
     * Exactly one of the follow and following labels is visible after each call.
     */
    private fun setFollowButtonState(isFollowing: Boolean) = with(binding.vProfile) {
        if (isFollowing) {
            followTv.hide()
            followingTv.show()
        } else {
            followTv.show()
            followingTv.hide()
        }
    }

    /**
     * Any purchase success on the shared view model reloads this profile. Other purchase states
     * are ignored.
     */
    private fun observeSubscriptionPurchase() {
        purchaseSubscriptionViewModel.liveUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                    viewModel.loadUserProfile()
                }

                else -> Unit
            }
        }
    }

    /**
     * The unfollow click already showed "follow". Every error case here puts "following" back.
     */
    private fun observeUnfollowState() {
        viewModel.unfollowState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UserProfilePageUIState.UnFollowUserSuccess -> {
                    Timber.tag(TAG).d("User unfollowed successfully")
                    viewModel.userName?.let {
                        viewModel.trackUnfollowUserActionEvent(UserActionSourceAnalyticsProperty.PROFILE, it)
                    }
                }

                is UserProfilePageUIState.UnFollowUserError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while unfollowing user")
                    Timber.tag(TAG).e("Error occurred while unfollowing user")
                    setFollowButtonState(true)
                }

                is UIState.UserSuspendedError -> {
                    Timber.tag(TAG).w("User suspended error")
                    generalUtilsV2.logCrashlytics("User suspended error on follow unfollow user")
                    setFollowButtonState(true)
                    (activity as MainActivity?)?.displaySuspensionPopup(state.message)
                }

                is UIState.EmailNotVerifiedError -> {
                    Timber.tag(TAG).w("Email not verified error")
                    generalUtilsV2.logCrashlytics("Email not verified error on follow unfollow user")
                    setFollowButtonState(true)
                    (activity as MainActivity?)?.showEmailVerificationPopup(childFragmentManager)
                }

                is UIState.UnAuthorizedError -> {
                    Timber.tag(TAG).w("Unauthorized error")
                    generalUtilsV2.logCrashlytics("Unauthorized error on follow unfollow user")
                    setFollowButtonState(true)
                    (activity as MainActivity?)?.signOut(true)
                }

                is UIState.ServerError -> {
                    Timber.tag(MESSAGE_EVENT).w("Server error")
                    generalUtilsV2.logCrashlytics("Server error on follow unfollow user")
                    setFollowButtonState(true)
                    context.showShortToastResource(R.string.retry)
                }

                else -> { /* No action */ }
            }
        }
    }

    /**
     * Success stores the new flag in the view model and shows a snackbar. Icon changes happen at
     * click time in toggleNotifications and bindFollowControls, and on error here.
     */
    private fun observeSubscribeState() {
        viewModel.subscribeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UserProfilePageUIState.UserSubscribeSuccess -> {
                    Timber.tag(TAG).d("User subscribed successfully")
                    // The icon is not redrawn on success, because the click already showed the new
                    // state.
                    viewModel.applySubscriptionState(true)
                    showSnackBar(R.string.subscribe_snackbar_1, viewModel.userName)
                    viewModel.trackSubscribeToNotification(viewModel.userName)
                }

                is UserProfilePageUIState.UserSubscribeError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while subscribing user")
                    Timber.tag(TAG).e("Error occurred while subscribing user")
                    // A failed subscribe puts the bell back to off.
                    updateNotificationIcon(false)
                }

                is UserProfilePageUIState.UserUnSubscribeSuccess -> {
                    Timber.tag(TAG).d("User unsubscribed successfully")
                    viewModel.applySubscriptionState(false)
                    showSnackBar(R.string.unsubscribe_snackbar_1, viewModel.userName)
                    viewModel.trackUnSubscribeToNotification(viewModel.userName)
                }

                is UserProfilePageUIState.UserUnSubscribeError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while unsubscribing user")
                    Timber.tag(TAG).e("Error occurred while unsubscribing user")
                    // A failed unsubscribe redraws the bell from the stored profile flag. The same
                    // is done for the shared error states, whichever request failed.
                    updateNotificationIcon(viewModel.userProfileDomain?.isSubscribed)
                }

                is UIState.UserSuspendedError -> {
                    Timber.tag(TAG).w("User suspended error")
                    generalUtilsV2.logCrashlytics("User suspended error on subscribe unsubscribe user")
                    updateNotificationIcon(viewModel.userProfileDomain?.isSubscribed)
                    (activity as MainActivity?)?.displaySuspensionPopup(state.message)
                }

                is UIState.EmailNotVerifiedError -> {
                    Timber.tag(TAG).w("Email not verified error")
                    generalUtilsV2.logCrashlytics("Email not verified error on subscribe unsubscribe user")
                    updateNotificationIcon(viewModel.userProfileDomain?.isSubscribed)
                    (activity as MainActivity?)?.showEmailVerificationPopup(childFragmentManager)
                }

                is UIState.UnAuthorizedError -> {
                    Timber.tag(TAG).w("Unauthorized error")
                    generalUtilsV2.logCrashlytics("Unauthorized error on subscribe unsubscribe user")
                    updateNotificationIcon(viewModel.userProfileDomain?.isSubscribed)
                    (activity as MainActivity?)?.signOut(true)
                }

                is UIState.ServerError -> {
                    Timber.tag(MESSAGE_EVENT).w("Server error")
                    generalUtilsV2.logCrashlytics("Server error on subscribe unsubscribe user")
                    updateNotificationIcon(viewModel.userProfileDomain?.isSubscribed)
                }

                else -> { /* No action */ }
            }
        }
    }

    /**
     * Hides the bell on your own profile and returns early. Otherwise it shows the bell, and for a
     * true flag it also switches the follow button to "following". Each call sets the click
     * listener again.
     */
    private fun updateNotificationIcon(isNotified: Boolean?) {
        val notificationIv = binding.vProfile.notificationIv
        if (viewModel.isMyProfile) {
            notificationIv.hide()
            return
        }
        notificationIv.show()
        // A null flag counts as not subscribed and shows the off icon.
        if (isNotified == true) {
            setFollowButtonState(true)
            notificationIv.setImageResource(R.drawable.ic_notifications_on)
        } else {
            notificationIv.setImageResource(R.drawable.ic_notifications_off)
        }
        notificationIv.setOnClickListener {
            toggleNotifications()
        }
    }

    /**
     * Sends the profile's user id (0 when none is loaded) and its current subscribed flag. The
     * flag is the one from before the toggle, since it only changes when the success state calls
     * applySubscriptionState.
     */
    private fun refreshSubscriptionState() {
        viewModel.subscribeToPost(
            viewModel.userProfileDomain?.userId ?: 0,
            viewModel.userProfileDomain?.isSubscribed
        )
    }

    /**
     * Turning notifications off never needs permission. Turning them on first checks that app
     * notifications are enabled; if they are not, it opens the settings screen, and the launcher
     * callback finishes the toggle on return. Both direct paths show the flipped icon before the
     * request is sent.
     */
    private fun toggleNotifications() {
        if (viewModel.userProfileDomain?.isSubscribed == true) {
            updateNotificationIcon(viewModel.userProfileDomain?.isSubscribed != true)
            refreshSubscriptionState()
        } else if (context.areNotificationsEnabled2()) {
            updateNotificationIcon(viewModel.userProfileDomain?.isSubscribed != true)
            refreshSubscriptionState()
        } else {
            openNotificationSettings(activityResultLauncher)
        }
    }

    /**
     * Handles block, unblock, report, mute and unmute results. None of these change the view
     * before the request, so errors only log and need no restore.
     */
    private fun observeBlockState() {
        viewModel.moderationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UserProfilePageUIState.BlockUserSuccess -> {
                    Timber.tag(TAG).d("User blocked successfully")
                    // The flag is set before showBlockedState so the menu refresh there shows
                    // unblock.
                    viewModel.setBlocked(true)
                    viewModel.userName?.let {
                        viewModel.trackUserBlocked(UserActionSourceAnalyticsProperty.PROFILE, it)
                    }
                    context.showShortToast(
                        getString(R.string.block_user_toast_message, viewModel.userName)
                    )
                    // The profile and pager are hidden behind the blocked message until an unblock
                    // or a new load succeeds.
                    showBlockedState()
                }

                is UserProfilePageUIState.BlockUserError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while blocking user")
                    Timber.tag(TAG).e("Error occurred while blocking user")
                }

                is UserProfilePageUIState.UnBlockUserSuccess -> {
                    Timber.tag(TAG).d("User unblocked successfully")
                    // showUnblockedState binds the profile from the success state before the toast
                    // appears.
                    showUnblockedState(state.userProfileDomain, state.userProfile)
                    context.showShortToast(
                        getString(R.string.unblock_user_toast_message, viewModel.userName)
                    )
                }

                is UserProfilePageUIState.UnBlockUserError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while unblocking user")
                    Timber.tag(TAG).e("Error occurred while unblocking user")
                }

                is UserProfilePageUIState.ReportUserSuccess -> {
                    Timber.tag(TAG).d("User report successfully")
                    context.showShortToastResource(R.string.report_user_snackbar)
                    viewModel.userName?.let {
                        viewModel.trackUserReported(UserActionSourceAnalyticsProperty.PROFILE, it)
                    }
                }

                is UserProfilePageUIState.ReportUserError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while report user")
                    Timber.tag(TAG).e("Error occurred while report user")
                }

                is UserProfilePageUIState.MuteUserSuccess -> {
                    Timber.tag(TAG).d("Mute user successfully")
                    context.showShortToastResource(R.string.mute_user_snackbar)
                    // Refreshes the menu so unmute replaces mute. Analytics are sent only when a
                    // user name is known.
                    setMuted(true)
                    viewModel.userName?.let {
                        viewModel.trackUserMuted(UserActionSourceAnalyticsProperty.PROFILE, it)
                    }
                }

                is UserProfilePageUIState.MuteUserError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while mute user")
                    Timber.tag(TAG).e("Error occurred while mute user")
                }

                is UserProfilePageUIState.UnMuteUserSuccess -> {
                    Timber.tag(TAG).d("UnMute user successfully")
                    context.showShortToastResource(R.string.unmute_user_snackbar)
                    setMuted(false)
                }

                is UserProfilePageUIState.UnMuteUserError -> {
                    generalUtilsV2.logCrashlytics("Error occurred while unMute user")
                    Timber.tag(TAG).e("Error occurred while unMute user")
                }

                is UIState.UserSuspendedError -> {
                    Timber.tag(TAG).w("User suspended error")
                    generalUtilsV2.logCrashlytics("User suspended error on block user")
                    (activity as MainActivity?)?.displaySuspensionPopup(state.message)
                }

                is UIState.EmailNotVerifiedError -> {
                    Timber.tag(TAG).w("Email not verified error")
                    generalUtilsV2.logCrashlytics("Email not verified error on block user")
                    (activity as MainActivity?)?.showEmailVerificationPopup(childFragmentManager)
                }

                is UIState.UnAuthorizedError -> {
                    Timber.tag(TAG).w("Unauthorized error")
                    generalUtilsV2.logCrashlytics("Unauthorized error on block user")
                    (activity as MainActivity?)?.signOut(true)
                }

                is UIState.ServerError -> {
                    Timber.tag(MESSAGE_EVENT).w("Server error")
                    generalUtilsV2.logCrashlytics("Server error on block user")
                    context.showShortToastResource(R.string.retry)
                }

                else -> { /* No action */ }
            }
        }
    }

    /**
     * Drives the screen between loading, a bound profile, the blocked message and error handling.
     */
    private fun observeProfileData() {
        viewModel.profileState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    Timber.tag(TAG).d("Loading user profile data")
                    showLoadingState()
                }

                is UserProfilePageUIState.UserProfileDataSuccess -> {
                    Timber.tag(TAG).d("User profile data received")
                    hideShimmer()
                    // A success always clears the blocked flag, so a profile that becomes
                    // unblocked on refresh shows its content again.
                    viewModel.setBlocked(false)
                    viewModel.setUserProfileDomain(state.userProfileDomain)
                    viewModel.setUserProfile(state.userProfile)
                    // The id from the loaded profile replaces the one from the arguments, so menu
                    // actions use the server's id even when newInstance stored -1.
                    viewModel.setUserId(state.userProfileDomain.userId)
                    // A missing profile or isMuting value counts as not muted.
                    viewModel.setMuted(viewModel.userProfileDomain?.isMuting ?: false)
                    if (menuProvider != null) {
                        activity?.invalidateMenu()
                    }
                    // The menu is refreshed before binding, so the block and mute items match the
                    // new flags even when binding the header takes a while.
                    bindProfile(state.userProfileDomain)
                }

                is UserProfilePageUIState.UserProfileBlocked -> {
                    Timber.tag(TAG).d("User profile blocked")
                    viewModel.setBlocked(true)
                    hideShimmer()
                    showBlockedState()
                }

                is UIState.UserSuspendedError -> {
                    Timber.tag(TAG).w("User suspended error")
                    generalUtilsV2.logCrashlytics("User suspended error on get user profile")
                    (activity as MainActivity?)?.displaySuspensionPopup(state.message)
                }

                is UIState.EmailNotVerifiedError -> {
                    Timber.tag(TAG).w("Email not verified error")
                    generalUtilsV2.logCrashlytics("Email not verified error on get user profile")
                    (activity as MainActivity?)?.showEmailVerificationPopup(childFragmentManager)
                }

                is UIState.UnAuthorizedError -> {
                    Timber.tag(TAG).w("Unauthorized error")
                    generalUtilsV2.logCrashlytics("Unauthorized error on get user profile ")
                    (activity as MainActivity?)?.signOut(true)
                }

                is UIState.ServerError -> {
                    Timber.tag(TAG).e("Server error occurred: ${state.errorMessage}")
                    context.showShortToastResource(R.string.retry)
                    // The shimmer goes away and the content area shows, even though no profile was
                    // bound. The menu refresh puts its items in line with whatever flags are
                    // current.
                    hideShimmer()
                    if (menuProvider != null) {
                        activity?.invalidateMenu()
                    }
                }

                else -> { /* No action */ }
            }
        }
    }

    /**
     * The legacy profile is loaded only for the follow-count taps in bindFollowCounts. Success
     * opens the list of the type that was tapped.
     */
    private fun observeLegacyProfile() {
        viewModel.legacyProfileState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UserProfilePageUIState.LegacyUserProfileSuccess -> {
                    Timber.tag(TAG).d("Legacy user profile data received")
                    openFollowList(state.userProfile, state.followType)
                }

                is UserProfilePageUIState.LegacyUserProfileError -> {
                    Timber.tag(TAG).e("Error occurred while fetching legacy user profile data")
                    context.showShortToastResource(R.string.retry)
                    generalUtilsV2.logCrashlytics("Error occurred while fetching legacy user profile data")
                }

                else -> { /* No action */ }
            }
        }
    }

    private fun openFollowList(
        userProfile: UserProfile?,
        followType: FollowFragment.FollowType?
    ) {
        // Any type other than FOLLOWING, null included, opens the followers list.
        if (followType == FollowFragment.FollowType.FOLLOWING) {
            (activity as MainActivity?)?.openFollow(FollowFragment.FollowType.FOLLOWING, userProfile)
        } else {
            (activity as MainActivity?)?.openFollow(FollowFragment.FollowType.FOLLOWERS, userProfile)
        }
    }

    // ── UI Actions & Navigation ────────────────────────────────────────────────

    private fun openMarketingPage() {
        (activity as MainActivity?)?.showFragment(
            SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.PROFILE_PAGE),
            this,
            toAddToStack = false,
            isReplace = true,
            tag = "MARKETING_PAGE_FRAGMENT"
        )
    }

    /**
     * Like the marketing page, this replaces the current screen without adding a back-stack entry,
     * while direct message and compose are added to the back stack.
     */
    private fun openPersonalInfo() {
        (activity as MainActivity?)?.showFragment(
            PersonalInfoFragment(),
            this,
            toAddToStack = false,
            isReplace = true,
            tag = "PERSONAL INFO FRAGMENT"
        )
    }

    private fun openDirectMessage(
        username: String?,
        userId: Int?
    ) {
        // A null user id is sent as an empty string.
        val fragment = DirectMessageFragment().apply {
            setRecipientInfo(username, userId?.toString() ?: "")
        }
        (activity as MainActivity?)?.showFragment(
            fragment,
            this,
            toAddToStack = true,
            isReplace = true,
            tag = "DIRECT MESSAGE FRAGMENT"
        )
    }

    /**
     * A user who follows the viewer (the same flag that shows "follows you") gets a direct
     * message. Anyone else gets a compose screen asking them to follow back.
     */
    private fun startDirectMessageFlow(userProfileDomain: UserProfileDomain) {
        if (userProfileDomain.isFollower) {
            Timber.tag(TAG).d("User is follower so redirecting to direct message")
            openDirectMessage(viewModel.userName, userProfileDomain.userId)
            viewModel.trackSendDMUserActionEvent(UserActionSourceAnalyticsProperty.PROFILE)
        } else {
            Timber.tag(TAG).d("User is not follower so redirecting to compose page")
            openCompose(viewModel.userName, true)
        }
    }

    private fun openCompose(userName: String? = null, isDirectMessage: Boolean = false) {
        Timber.tag(TAG).d("Navigating to compose screen")
        val fragment = when {
            isDirectMessage -> ComposeFragmentV2.newInstance(
                type = 5,
                source = ComposeSource.PROFILE,
                initialString = "I'd like to send you a direct message, please follow me so we can chat",
                symbolFeedAnalyticsLocation = SymbolFeedAnalyticsLocation.PROFILE,
                composeAnalyticsLocation = ComposeAnalyticsLocation.USER_PROFILE,
                toUser = "@$userName "
            )

            userName != null -> ComposeFragmentV2.newInstance(
                type = 9,
                source = ComposeSource.PROFILE,
                initialString = "@$userName ",
                symbolFeedAnalyticsLocation = SymbolFeedAnalyticsLocation.PROFILE,
                composeAnalyticsLocation = ComposeAnalyticsLocation.USER_PROFILE
            )

            else -> ComposeFragmentV2.newInstance(
                type = 9,
                source = ComposeSource.PROFILE,
                initialString = "",
                symbolFeedAnalyticsLocation = SymbolFeedAnalyticsLocation.PROFILE,
                composeAnalyticsLocation = ComposeAnalyticsLocation.USER_PROFILE
            )
        }
        (activity as MainActivity?)?.showFragment(
            fragment,
            this,
            toAddToStack = true,
            isReplace = true,
            tag = "COMPOSE FRAGMENT"
        )
    }

    /**
     * The player is released and the overlay hidden even when no pair id is stored. The dismissal
     * event is posted only for a request that this screen showed.
     */
    private fun dismissFullScreenVideo() {
        val video = binding.fullScreenVideoView
        video.releasePlayer()
        video.hide()
        val pairId = fullScreenVideoPairId ?: return
        fullScreenVideoPairId = null
        GlobalEventBus.postEvent(
            STAppEvents.FullScreenVideoDismissed(pairId)
        )
    }

    /**
     * Public, so other code holding this fragment can read the user name shown here.
     */
    fun getUserName() = viewModel.userName

    /**
     * If a user name is given, it is put into the string's format argument; with null, the raw
     * string is shown. Nothing is shown if the view is already gone.
     */
    private fun showSnackBar(resourceId: Int, userName: String?) {
        val message: String = userName?.let {
            String.format(resources.getString(resourceId), it)
        } ?: run {
            resources.getString(resourceId)
        }
        view?.let { view ->
            CustomSnackBar.makeSnackbar(
                view = view,
                message = message,
                duration = -1
            ).show()
        }
    }

    private fun shareProfile() {
        Timber.tag(TAG).d("Sharing user profile")
        context?.let { ctx ->
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The share template gets the user name twice.
                putExtra(
                    Intent.EXTRA_TEXT,
                    ctx.getString(
                        R.string.share_profile_template,
                        viewModel.userName,
                        viewModel.userName
                    )
                )
                type = "text/plain"
                // The chooser is started from whatever context is at hand, which may not be an
                // activity, so the new-task flag is set.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.user_profile_share_title)))
        }
    }

    /**
     * Shown after a successful follow, only when promotion is on and the profile has at least the
     * threshold number of subscribers. For example, with a threshold of 100, 150 subscribers show
     * it and 50 do not. A missing count counts as 0.
     */
    private fun showSubscribeNudge(promoteSubscriptionDomain: PromoteSubscriptionDomain) {
        val subscribersCount = viewModel.userProfileDomain?.subscribersCount ?: 0
        Timber.tag(TAG).d("Subscribers count: $subscribersCount")
        Timber.tag(TAG).d("PromoteSubscriptionThreshold: ${promoteSubscriptionDomain.promoteSubscriptionThreshold}")
        if (promoteSubscriptionDomain.isPromoteSubscriptionEnabled &&
            subscribersCount >= promoteSubscriptionDomain.promoteSubscriptionThreshold
        ) {
            val messageBody = String.format(
                getString(R.string.subscribe_nudge_body_cta_to_turn_on),
                viewModel.userName
            )
            val title = getString(R.string.subscribe_nudge_title)
            val layoutType = HorizontalVerticalBottomSheetDialog.ButtonLayout.HORIZONTAL
            val positiveButtonText = getString(R.string.subscribe_nudge_btn_positive)
            val negativeButtonText = getString(R.string.subscribe_nudge_btn_negative)
            // Create and show the bottom sheet
            val bottomSheet = HorizontalVerticalBottomSheetDialog.newInstance(
                headingText = title,
                subHeadingText = messageBody,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                buttonLayout = layoutType,
                imageIconResourceParam = R.drawable.ic_bell_24,
                positiveButtonClickedIdentifier = "subscribe_to_user_action"
            )
            // Shown on childFragmentManager, which is where onCreate listens for the positive and
            // negative button results.
            bottomSheet.show(childFragmentManager, "SubscribeNudgeBottomDialogFragment")
            viewModel.trackPromoteSubscriptionAnalytics(PromoteSubscriptionAnalyticsEvents.VIEWED_NOTIFICATION_NUDGE)
        }
    }

    /**
     * Runs on each profile success and each unblock, so every view is set both ways (shown or
     * hidden, listener or not) and nothing from an earlier profile is left behind. It ends by
     * rebuilding the pager.
     */
    private fun bindProfile(userProfileDomain: UserProfileDomain) = with(binding) {
        binding.userProfileSwipeToRefreshLayout.show()
        binding.vProfile.tvUsername.text = String.format("@${userProfileDomain.userName}")
        binding.vProfile.tvName.text = userProfileDomain.profileName
        // Custom badges handle the verified, representative and tagline views themselves.
        // Otherwise the older verified flag and company-representative symbol are used.
        if (userProfileDomain.useCustomBadges) {
            bindBadges(userProfileDomain.badges)
        } else {
            if (userProfileDomain.shouldShowVerifiedBadge) binding.vProfile.badgeLayout.verifiedBadge.show() else binding.vProfile.badgeLayout.verifiedBadge.hide()
            bindCompanyRepresentative(userProfileDomain.companyRepresentativeSymbol)
        }
        // Adds a new observer on the edge-avatar LiveData each time a profile is bound.
        observeEdgeState(userProfileDomain)
        vProfile.profileEdgeAvatar.setOnClickListener {
            showFullScreenImage(userProfileDomain.avatarUrl)
        }
        bindPlusFlair(userProfileDomain.plusTier)
        if (userProfileDomain.isFollower) {
            binding.vProfile.followsYouTv.show()
        } else {
            binding.vProfile.followsYouTv.hide()
        }
        if (!userProfileDomain.userBio.isNullOrEmpty()) {
            // The bio is read as HTML in legacy mode, so its markup is shown as styled text rather
            // than shown as raw text.
            binding.vProfile.bioTv.text = Html.fromHtml(userProfileDomain.userBio, Html.FROM_HTML_MODE_LEGACY)
            binding.vProfile.bioTv.show()
        } else {
            Timber.tag(TAG).d("User bio is null or empty")
            binding.vProfile.bioTv.hide()
        }
        if (!userProfileDomain.location.isNullOrEmpty()) {
            binding.vProfile.tvLocation.text = userProfileDomain.location
        } else {
            binding.vProfile.tvLocation.text = getString(R.string.no_location_available)
        }
        binding.vProfile.tvJoinDate.text = getString(R.string.joined_date_x, userProfileDomain.joinDateFormatted)
        bindFollowCounts(userProfileDomain.followingCount, userProfileDomain.followersCount)
        if (!userProfileDomain.websiteUrl.isNullOrEmpty()) {
            binding.vProfile.profileWebsiteTv.text = userProfileDomain.websiteUrl
            binding.vProfile.profileWebsiteTv.setLinkTextColor(ColorManager.STColors.ST_LINK_BLUE.color)
            binding.vProfile.profileWebsiteTv.show()
            // Linkify runs after the text is set, so the web URLs in it become tappable links in
            // the given link color.
            Linkify.addLinks(binding.vProfile.profileWebsiteTv, Linkify.WEB_URLS)
            binding.vProfile.profileWebsiteIv.show()
        } else {
            binding.vProfile.profileWebsiteIv.hide()
            binding.vProfile.profileWebsiteTv.hide()
        }
        userProfileDomain.tradingStrategyDisplayText?.let {
            binding.vProfile.profileTradingStrategyIv.show()
            binding.vProfile.profileTradingStrategyTv.show()
            binding.vProfile.profileTradingStrategyTv.text = it
        }.orElseCompute {
            binding.vProfile.profileTradingStrategyTv.hide()
            binding.vProfile.profileTradingStrategyIv.hide()
        }
        bindActions(userProfileDomain)
        // Pull-to-refresh works only while the app bar is fully expanded; this listener enables or
        // disables it as the bar moves.
        binding.appbarLayout.addOnOffsetChangedListener(appBarOffsetChangedListener)
        binding.userProfileSwipeToRefreshLayout.setOnRefreshListener(setOnRefreshListener)
        // On a reload this replaces the earlier adapter and mediator. The tab restores from
        // currentTabPosition because the start tab was already used.
        setUpViewPager()
    }

    /**
     * On your own profile it hides follow controls, the bell and mail, and shows edit profile and
     * the compose button. On another user's profile it shows follow controls, the bell and mail,
     * and hides edit profile and compose.
     */
    private fun bindActions(userProfileDomain: UserProfileDomain) = with(binding.vProfile) {
        if (viewModel.isMyProfile) {
            bindFollowControls(userProfileDomain, isMyProfile = true)
            updateNotificationIcon(false)
            binding.vProfile.mailIv.hide()
            binding.vProfile.editProfileTv.show()
            editProfileTv.setOnClickListener {
                Timber.tag(TAG).d("Edit profile clicked")
                openPersonalInfo()
            }
            (binding.composeActionButton as View).show()
        } else {
            bindFollowControls(userProfileDomain, isMyProfile = false)
            updateNotificationIcon(userProfileDomain.isSubscribed)
            binding.vProfile.mailIv.show()
            mailIv.setOnClickListener {
                Timber.tag(TAG).d("Mail icon clicked")
                startDirectMessageFlow(userProfileDomain)
            }
            binding.vProfile.editProfileTv.hide()
            (binding.composeActionButton as View).hide()
        }
    }

    /**
     * The follow state comes from the signed-in user's followingIds rather than the profile, so it
     * matches what observeFollowUnfollowStatusChanges draws later. Both clicks change the button
     * before the request, and the observers restore it on error.
     */
    private fun bindFollowControls(
        userProfileDomain: UserProfileDomain,
        isMyProfile: Boolean
    ) = with(binding.vProfile) {
        if (isMyProfile) {
            followingLayout.hide()
        } else {
            followingLayout.show()
            setFollowButtonState(isFollowedNow(userProfileDomain.userId))
            followTv.setOnClickListener {
                Timber.tag(TAG).d("Follow button clicked")
                setFollowButtonState(true)
                viewModel.followUser(userProfileDomain.userId)
            }
            followingTv.setOnClickListener {
                Timber.tag(TAG).d("Following button clicked")
                setFollowButtonState(false)
                viewModel.unFollowUser(userProfileDomain.userId)
                // Unfollowing a user you are subscribed to also unsubscribes. The bell turns off
                // at once, and the request carries the old true flag.
                if (viewModel.userProfileDomain?.isSubscribed == true) {
                    Timber.tag(TAG).d("Unsubscribing user")
                    updateNotificationIcon(false)
                    refreshSubscriptionState()
                }
            }
        }
    }

    /**
     * Keeps the first badge of each type that has an icon, and separately the first that has a
     * tag. Any OFFICIAL badge turns on the verified mark. A type not listed in the when is
     * skipped.
     */
    private fun bindBadges(badges: List<UserBadgeDomain>?) {
        val badgeViews = binding.vProfile.badgeLayout
        val taglineView = binding.vProfile.taglineView
        var showOfficialBadge = false
        var companyRepresentativeBadge: UserBadgeDomain? = null
        var customBadge: UserBadgeDomain? = null
        var companyRepresentativeTagline: UserBadgeDomain? = null
        var customTagline: UserBadgeDomain? = null

        badges?.forEach { badge ->
            when (badge.type) {
                UserBadgeType.OFFICIAL -> showOfficialBadge = true
                UserBadgeType.COMPANY_REPRESENTATIVE -> {
                    if (badge.showIcon && companyRepresentativeBadge == null) {
                        companyRepresentativeBadge = badge
                    }
                    if (badge.tag != null && companyRepresentativeTagline == null) {
                        companyRepresentativeTagline = badge
                    }
                }
                UserBadgeType.CUSTOM -> {
                    if (badge.showIcon && customBadge == null) {
                        customBadge = badge
                    }
                    if (badge.tag != null && customTagline == null) {
                        customTagline = badge
                    }
                }
            }
        }

        // The verified mark is shown or hidden on every call, so a badge removed since the last
        // bind disappears.
        if (showOfficialBadge) badgeViews.verifiedBadge.show() else badgeViews.verifiedBadge.hide()

        val showCompanyRepresentativeIcon = companyRepresentativeBadge?.showIcon == true
        val showCustomIcon = customBadge?.showIcon == true

        if (showCompanyRepresentativeIcon) {
            badgeViews.imageRepresentativeBadge.show()
            badgeViews.imageRepresentativeBadge.setImageURI(companyRepresentativeBadge?.iconUrl)
            companyRepresentativeBadge?.let { representativeBadge ->
                if (representativeBadge.modal != null) {
                    badgeViews.imageRepresentativeBadge.setBadgeClickListener(representativeBadge, null)
                } else {
                    badgeViews.imageRepresentativeBadge.setOnClickListener(null)
                }
            }
        } else {
            badgeViews.imageRepresentativeBadge.hide()
            badgeViews.imageRepresentativeBadge.setOnClickListener(null)
        }

        if (showCustomIcon) {
            badgeViews.customBadge.show()
            badgeViews.customBadge.setImageURI(customBadge?.iconUrl)
            customBadge?.let { custom ->
                if (custom.modal != null) {
                    badgeViews.customBadge.setBadgeClickListener(custom, null)
                } else {
                    badgeViews.customBadge.setOnClickListener(null)
                }
            }
        } else {
            badgeViews.customBadge.hide()
            badgeViews.customBadge.setOnClickListener(null)
        }

        // The tagline follows the icon badge: a representative icon picks the representative
        // tagline, otherwise a custom icon picks the custom one. For example, a tagged
        // representative badge without an icon plus a custom badge with an icon shows the custom
        // tagline. With no icon badge, no tagline is shown at all.
        val taglineSource = when (companyRepresentativeBadge?.type ?: customBadge?.type) {
            UserBadgeType.COMPANY_REPRESENTATIVE -> companyRepresentativeTagline
            UserBadgeType.CUSTOM -> customTagline
            else -> null
        }
        val taglineDomain = taglineSource?.tag

        // The tagline's click listener tracks the tagline text before opening the modal. Without a
        // modal, the click listener is cleared.
        if (taglineSource != null && taglineDomain != null) {
            taglineView.show()
            taglineView.bindBadge(
                type = taglineSource.type,
                iconUrl = taglineSource.iconUrl,
                badgeTagDomain = taglineDomain,
                isLarge = true
            )
            if (taglineSource.modal != null) {
                taglineView.setBadgeClickListener(taglineSource, taglineDomain.tagline)
            } else {
                taglineView.setOnClickListener(null)
            }
        } else {
            taglineView.hide()
            taglineView.setOnClickListener(null)
        }
    }

    /**
     * Sets a listener only when the badge has a modal; callers clear the listener in the other
     * case. Tracking runs only when a tagline is passed, and icon badges pass null.
     */
    private fun View.setBadgeClickListener(
        badgeDomain: UserBadgeDomain,
        trackingTagline: String?
    ) {
        val modal = badgeDomain.modal
        if (modal != null) {
            setOnClickListener {
                trackingTagline?.let { tagline ->
                    viewModel.trackCustomBadgeTaglineClicked(tagline)
                }
                showCustomBadge(badgeDomain.type, badgeDomain.iconUrl, modal)
            }
        }
    }

    /**
     * The counts are shown as the strings they arrive as. A tap does nothing until the view model
     * holds a profile, and the list opens later from observeLegacyProfile.
     */
    private fun bindFollowCounts(followingCount: String?, followersCount: String?) = with(binding.vProfile) {
        tvFollowingCount.text = followingCount
        followingCountLayout.setOnClickListener {
            Timber.tag(TAG).d("Following count layout clicked")
            viewModel.userProfile?.let { viewModel.getLegacyUserProfile(it, FollowFragment.FollowType.FOLLOWING) }
        }
        tvFollowersCount.text = followersCount
        followersCountLayout.setOnClickListener {
            Timber.tag(TAG).d("Followers count layout clicked")
            viewModel.userProfile?.let { viewModel.getLegacyUserProfile(it, FollowFragment.FollowType.FOLLOWERS) }
        }
    }

    /**
     * An empty or null tier hides the flair. The tier "life" gets style 1, and any other non-empty
     * tier gets style 0.
     */
    private fun bindPlusFlair(plusTier: String?) = with(binding.vProfile) {
        if (plusTier.isNullOrEmpty().not()) {
            userProfilePlusFlairTv.visibility = View.VISIBLE
            if (plusTier == "life") {
                userProfilePlusFlairTv.applyStyle(1, false)
            } else {
                userProfilePlusFlairTv.applyStyle(0, false)
            }
        } else {
            userProfilePlusFlairTv.hide()
        }
    }

    /**
     * Used only when custom badges are off. A non-null symbol shows the representative icon and a
     * tagline built from the symbol, and both open the representative badge with their own click
     * type.
     */
    private fun bindCompanyRepresentative(companyRepresentativeSymbol: String?) = with(binding.vProfile) {
        val badgeViews = badgeLayout
        companyRepresentativeSymbol?.let { symbol ->
            badgeViews.imageRepresentativeBadge.show()
            badgeViews.imageRepresentativeBadge.setOnClickListener {
                Timber.tag(TAG).d("Company Representative Badge clicked")
                showCompanyRepresentativeBadge("profile", MessageClickType.COMPANY_REPRESENTATIVE_BADGE, symbol)
            }
            taglineView.show()
            taglineView.setTagline(getString(R.string.profile_company_representative_tagline, symbol), true)
            taglineView.setOnClickListener {
                Timber.tag(TAG).d("Company Representative Text clicked")
                showCompanyRepresentativeBadge("profile", MessageClickType.COMPANY_REPRESENTATIVE_TEXT, symbol)
            }
        }.orElseCompute {
            badgeViews.imageRepresentativeBadge.hide()
            taglineView.hide()
        }
    }

    /**
     * The colors depend on isDarkTheme, read once. The button always opens a blank compose screen.
     */
    private fun setUpComposeButton() {
        binding.composeActionButton.apply {
            if (isDarkTheme) {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_300))
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_800))
            } else {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_200))
            }
            setOnClickListener {
                Timber.tag(TAG).d("Compose action clicked")
                openCompose()
            }
        }
    }

    /**
     * The avatar shows the edge style only when the feature is on (a null value counts as off) and
     * the profile has an edge subscription. Without an avatar URL the observer changes nothing.
     */
    private fun observeEdgeState(userProfileDomain: UserProfileDomain) {
        edgeAvatarViewModel.edgeAvatarEnabledLiveData.observe(
            viewLifecycleOwner
        ) { it ->
            val state = it == true && userProfileDomain.hasEdgeSubscription
            userProfileDomain.avatarUrl?.let { url ->
                val area = binding.vProfile.profileEdgeAvatar
                // A missing edge-subscription domain falls back to 0 for both corner radius and
                // text size.
                area.setAvatar(userProfileDomain.edgeSubscriptionDomain?.cornerRadiusPx ?: 0f, userProfileDomain.edgeSubscriptionDomain?.textSizeSP ?: 0f, url, state)
                // When the style is on, the avatar's click listener is replaced with one that
                // tracks the tap and opens the checkout dialog.
                if (state) {
                    area.setOnClickListener {
                        edgeAvatarViewModel.trackEdgeSubsriberBadgeClicked(EdgeModalLocation.PROFILE_PAGE)
                        val dialog = CheckOutEdgeDialogFragment.newInstance()
                        activity?.supportFragmentManager?.let {
                            // The dialog goes on the activity's manager, and its result is handled
                            // by the CheckOutEdgeResult listener set up in onCreate.
                            dialog.show(it, null)
                        }
                    }
                }
            }
        }

        // Called after the observer is attached.
        edgeAvatarViewModel.getEdgeAvatarEnabled()
    }

    /**
     * The offset is 0 only when the app bar is fully expanded and negative as it collapses, so a
     * partly collapsed bar turns pull-to-refresh off.
     */
    private val appBarOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Pull to refresh only while the app bar is fully expanded
                binding.userProfileSwipeToRefreshLayout.isEnabled = verticalOffset == 0
            }
        }

    /**
     * Starts a new profile load and stops the spinner as soon as loadUserProfile returns. Any
     * progress after that shows through the states the observers receive.
     */
    private val setOnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadUserProfile()
                binding.userProfileSwipeToRefreshLayout.isRefreshing = false
            }
        }
}
