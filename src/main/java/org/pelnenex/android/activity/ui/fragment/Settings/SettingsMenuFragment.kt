/*
 * Builds the account menu screen. It inflates a fixed layout, finds each menu row and gives it a
 * label. Most rows send their taps through one shared click listener, which either pushes another
 * fragment through MainActivity.showFragment or opens a web page. Two activity-scoped view models
 * drive the rows that change: SettingsMenuViewModel publishes LiveData flags for the referrals
 * badge, the subscription row and the pricing row, and a purchase success from the shared purchase
 * view model makes the menu request both subscription flags again. The toolbar becomes the
 * activity's support action bar when the view is built and each time the fragment is unhidden, and
 * it is removed when the view is destroyed.
 */
package org.pelnenex.android.activity.ui.fragment.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import org.pelnenex.android.activity.R
import com.facebook.drawee.view.SimpleDraweeView

import dagger.hilt.android.AndroidEntryPoint

import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.market.MarketParentContainerFragment
import org.pelnenex.android.activity.market.model.MarketType
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.referrals.ReferralsFragment
import org.pelnenex.android.activity.socket.STSocketV3
import javax.inject.Inject
import org.pelnenex.android.activity.subscriptions.SubscriptionDetailsFragment
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.PrivacyFragment
import org.pelnenex.android.activity.ui.fragment.Settings.viewmodel.SettingsMenuViewModel
import org.pelnenex.android.activity.ui.fragment.debugLogsFragment.DebugLogsFragment
import org.pelnenex.android.activity.util.STVersion
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class SettingsMenuFragment : Hilt_SettingsMenuFragment() {

    companion object {
        /**
         * Takes no arguments and sets no arguments bundle, so every instance starts in the same
         * state.
         */
        fun newInstance(): SettingsMenuFragment {
            return SettingsMenuFragment()
        }
    }

    /**
     * activityViewModels scopes both view models to the host activity's ViewModelStore. Other
     * fragments in the same activity share these instances, and they outlive this fragment.
     */
    private val settingsMenuViewModel: SettingsMenuViewModel by activityViewModels()
    private val purchaseSubscriptionViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()

    private lateinit var rankingsLayout: ConstraintLayout
    private lateinit var referralsLayout: ConstraintLayout
    private lateinit var aboutLayout: ConstraintLayout
    private lateinit var rulesLayout: ConstraintLayout
    private lateinit var settingsLayout: ConstraintLayout
    private lateinit var helpLayout: ConstraintLayout
    private lateinit var termsLayout: ConstraintLayout
    private lateinit var privacyLayout: ConstraintLayout
    private lateinit var disclosuresLayout: ConstraintLayout
    private lateinit var signoutLayout: ConstraintLayout
    private lateinit var debugLayout: ConstraintLayout
    /**
     * One listener serves most rows. Its handler tells rows apart by comparing the clicked view
     * against each layout field by reference. It is lateinit, so it must be assigned before any
     * setOnClickListener(itemClickListener) call.
     */
    private lateinit var itemClickListener: View.OnClickListener
    /**
     * Used only by the sign-out row, which disconnects it.
     */
    @Inject
    lateinit var stSocketV3: STSocketV3
    private lateinit var stToolbar: PelnenexToolbar

    private lateinit var userImage: SimpleDraweeView
    private lateinit var username: TextView
    private lateinit var profileHitArea: View
    private lateinit var versionTV: TextView

    private lateinit var pricingLayout: ConstraintLayout
    private lateinit var subscriptionActiveStatusLayout: ConstraintLayout
    private lateinit var subscriptionLayout: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears only this fragment's own store. The two activityViewModels instances live in the
        // activity's store and are untouched.
        clearViewModelStore()
    }

    override fun onDestroyView() {
        // Runs before super so the activity stops using this fragment's Toolbar as its action bar
        // while the view is torn down.
        clearSupportActionBar()
        super.onDestroyView()
    }

    /**
     * A hide/show transaction does not recreate the view, so the toolbar must be registered again
     * when the fragment reappears. The view check matters because stToolbar is assigned only in
     * onViewCreated.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            view?.let { setupToolbar() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stToolbar = view.findViewById(R.id.stToolbar)
        username = view.findViewById(R.id.username)
        userImage = view.findViewById(R.id.image)
        profileHitArea = view.findViewById(R.id.profileHitArea)
        pricingLayout = view.findViewById(R.id.pricingLayout)
        subscriptionLayout = view.findViewById(R.id.subscriptionLayout)
        // The status block is looked up inside subscriptionLayout, so subscriptionLayout must be
        // assigned on the line above first.
        subscriptionActiveStatusLayout = subscriptionLayout.findViewById(R.id.subscriptionStatus)
        rankingsLayout = view.findViewById(R.id.tradingRankingsLayout)
        referralsLayout = view.findViewById(R.id.referralsLayout)
        aboutLayout = view.findViewById(R.id.aboutLayout)
        rulesLayout = view.findViewById(R.id.rulesLayout)
        settingsLayout = view.findViewById(R.id.settingsLayout)
        helpLayout = view.findViewById(R.id.helpLayout)
        termsLayout = view.findViewById(R.id.termsLayout)
        privacyLayout = view.findViewById(R.id.privacyLayout)
        disclosuresLayout = view.findViewById(R.id.disclosuresLayout)
        signoutLayout = view.findViewById(R.id.signoutLayout)
        debugLayout = view.findViewById(R.id.debugLayout)
        versionTV = view.findViewById(R.id.versionText)

        settingsMenuViewModel.fetchReferralsPageVisited()
        // Must run before bindMenuItems and observeSubscriptionState, which both read the lateinit
        // itemClickListener. Calling them first would throw UninitializedPropertyAccessException.
        createItemClickListener()
        observeReferralsVisibility()
        bindMenuItems()
        observePurchaseSubscriptionState()
        observeSubscriptionState()
        observePricingState()

        // These are the initial requests. Their results arrive through the observers registered
        // just above, which are bound to viewLifecycleOwner and so are removed in onDestroyView.
        settingsMenuViewModel.refreshSubscriptionManagementScreen()
        settingsMenuViewModel.refreshUpgradeScreen()
    }

    private fun observePurchaseSubscriptionState() {
        purchaseSubscriptionViewModel.liveUiState.observe(viewLifecycleOwner) {
            onPurchaseSubscriptionState(it)
        }
    }

    /**
     * Only the shared-success state causes a refresh; every other UIState is ignored. A purchase
     * finished on another screen therefore updates both the subscription row and the pricing row
     * here.
     */
    private fun onPurchaseSubscriptionState(uiState: UIState) {
        if (uiState is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess) {
            settingsMenuViewModel.refreshSubscriptionManagementScreen()
            settingsMenuViewModel.refreshUpgradeScreen()
        }
    }

    /**
     * true hides the notification badge on the referrals row and false shows it. The tap handler
     * also hides the badge directly, so it disappears without waiting for this observer.
     */
    private fun observeReferralsVisibility() {
        settingsMenuViewModel.referralsPageVisitedLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> referralsLayout.findViewById<View>(R.id.notification).setGone()
                false -> referralsLayout.findViewById<View>(R.id.notification).show()
            }
        }
    }

    /**
     * On true, the row gets its label, shows the active-status block, becomes visible and is wired
     * to the shared listener; on false it is only hidden. The click listener is attached only in
     * the true branch.
     */
    private fun observeSubscriptionState() {
        settingsMenuViewModel.subscriptionManagementScreenLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> subscriptionLayout.apply {
                    findViewById<AppCompatTextView>(R.id.text).setText(R.string.menu_plus)
                    subscriptionActiveStatusLayout.apply {
                        findViewById<AppCompatTextView>(R.id.subscriptionActiveStatus).setText(
                            R.string.subscription_active
                        )

                        show()
                    }
                    show()
                    setOnClickListener(itemClickListener)
                }
                false -> subscriptionLayout.hide()
            }
        }
    }

    /**
     * The pricing row has its own lambda listener instead of the shared one. On true, the row is
     * shown and given that listener; on false it is hidden.
     */
    private fun observePricingState() {
        settingsMenuViewModel.upgradeScreenLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> pricingLayout.apply {
                    show()
                    setOnClickListener {
                        // If the fragment is detached, activity is null and navigation is skipped.
                        // The two tracking calls below still run.
                        activity?.let { activity ->
                            (activity as MainActivity).showFragment(
                                SubscriptionMarketingPageFragment.newInstance(
                                    SubscriptionsMarketingAnalyticsLocation.PROFILE_PAGE
                                ),
                                this@SettingsMenuFragment, true, true, "MARKETING_PAGE_FRAGMENT"
                            )
                        }
                        settingsMenuViewModel.trackGoAdFreeProfileMenuClicked()
                        // The marketing page receives PROFILE_PAGE while this event reports
                        // SETTINGS_PAGE; the two values are passed separately.
                        settingsMenuViewModel.trackSubscriptionUpgradeCTAClicked(
                            SubscriptionsMarketingAnalyticsLocation.SETTINGS_PAGE
                        )
                    }
                }
                false -> pricingLayout.hide()
            }
        }
    }

    private fun createItemClickListener() {
        // Wraps the handler below so the rows can share one listener object.
        itemClickListener = View.OnClickListener { v -> createItemClickListener(v) }
    }

    /**
     * The whole dispatch is skipped when activity is null. The when has no else branch, so a view
     * that matches no field does nothing. Inside it, `it` is the host activity.
     */
    private fun createItemClickListener(view: View) {
        activity?.let {
            when {
                view == subscriptionLayout -> {
                    (activity as MainActivity).showFragment(
                        SubscriptionDetailsFragment.newInstance(),
                        this, true, true, "PLUS_DETAILS_FRAGMENT"
                    )
                    // Tracking needs a logged-in user, but navigation happens either way.
                    STApplication.getLoggedInUser()?.let {
                        settingsMenuViewModel.trackSubscriptionMenuClicked(it.premiumData)
                    }
                }

                // Opens the market container preset to the market type derived from the TRENDING
                // ranking type, and only when the host is a MainActivity.
                view == rankingsLayout -> {
                    Analytics.trackViewRankingsClick("Settings")
                    val fragment = MarketParentContainerFragment()
                    fragment.setMarketType(MarketType.fromRankingType(RankingType.TRENDING))
                    if (it is MainActivity) {
                        it.showFragment(fragment, this, true, true, "MARKETS_FRAGMENT")
                    }
                }

                view == referralsLayout -> {
                    settingsMenuViewModel.trackReferralsClick()
                    val fragment = ReferralsFragment()
                    (activity as MainActivity).showFragment(
                        fragment,
                        this,
                        true,
                        true,
                        "REFERRALS_FRAGMENT"
                    )
                    // Saves the visited state and hides the badge at once, so the badge stays
                    // hidden when the menu is shown again.
                    settingsMenuViewModel.setReferralsPageVisited()
                    referralsLayout.findViewById<ImageView>(R.id.notification).visibility =
                        View.GONE
                }

                // External rows open in a browser with a page title. The about and rules titles
                // are fixed literals, while the disclosures and terms titles come from string
                // resources.
                view == aboutLayout -> openBrowser(
                    "https://about.tickerdesk.example", "About Tickerdesk")

                view == rulesLayout -> openBrowser(
                    "https://tickerdesk.example/st/rules", "House Rules")

                view == disclosuresLayout -> openBrowser(
                    "https://tickerdesk.example/about/legal/disclosures",
                    it.getString(R.string.menu_disclosures)
                )

                view == settingsLayout -> {
                    val fragment = SettingsFragment()
                    (activity as MainActivity).showFragment(
                        fragment,
                        this,
                        true,
                        true,
                        "SETTINGS FRAGMENT"
                    )
                }

                view == helpLayout -> {
                    val fragment = HelpFragment()
                    (activity as MainActivity).showFragment(fragment, this, true, true,
                        "HELP FRAGMENT")
                }

                view == termsLayout -> openBrowser(
                    "https://tickerdesk.example/terms", it.getString(R.string.terms_and_conditions)
                )

                view == privacyLayout -> {
                    val fragment = PrivacyFragment()
                    (activity as MainActivity).showFragment(fragment, this, true, true,
                        "PRIVACY FRAGMENT")
                }

                // Sign-out clears stored preferences, resets the region if a context exists, and
                // sets the ads flag. It then disconnects the socket and finally hands over to
                // MainActivity.signOut(false).
                view == signoutLayout -> {
                    SharedPreferencesManager.resetAll()
                    context?.let {
                        LocaleManager.resetRegion(it)
                    }
                    // Comes after resetAll, so this value is written after the reset has run.
                    SharedPreferencesManager.setShowAds(true)
                    stSocketV3.disconnect()
                    (activity as MainActivity).signOut(false)
                }

                // This row is clickable only when legacyFlagEnabled, because bindMenuItems
                // attaches the listener only then.
                view == debugLayout -> {
                    val fragment = DebugLogsFragment()
                    (activity as MainActivity).showFragment(fragment, this, true, true,
                        "DEBUG_LOGS_FRAGMENT")
                }
            }
        }
    }

    /**
     * Finds the inner Toolbar inside the custom toolbar view and makes it the support action bar,
     * with an up arrow and a fixed title. The custom back action pops the activity's fragment back
     * stack.
     */
    private fun setupToolbar() {
        val toolbar = stToolbar.findViewById<Toolbar>(R.id.toolbar)
        activity?.let {
            with(it as AppCompatActivity) {
                setSupportActionBar(toolbar)
                this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                this.supportActionBar?.title = "Settings"
            }
        }
        stToolbar.setBackHitAction { activity?.supportFragmentManager?.popBackStack() }
    }

    /**
     * All binding is skipped when context is null. The profile header is filled only when a
     * logged-in user exists; otherwise it keeps the layout's defaults.
     */
    private fun bindMenuItems() {
        setupToolbar()

        context?.let {
            STApplication.getLoggedInUser()?.let { user ->
                userImage.setImageURI(user.avatarUrlSsl)
                username.text = user.userName
                // Inside this listener `it` is the clicked View, not the outer Context, and
                // openProfile receives that view.
                profileHitArea.setOnClickListener { openProfile(user, it) }
            }

            // Only the label is set here. Visibility and click handling for pricing come from
            // observePricingState.
            pricingLayout.findViewById<AppCompatTextView>(R.id.text).setText(R.string.pricing)

            rankingsLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.trending_rankings)
            rankingsLayout.setOnClickListener(itemClickListener)

            // With the flag off, the row is hidden and gets no listener. The referrals observer
            // can still toggle the badge inside the hidden row.
            if (!FeatureFlagManager.referralsEnabled) {
                referralsLayout.visibility = View.GONE
            } else {
                referralsLayout.findViewById<TextView>(R.id.text).text =
                    it.getString(R.string.menu_referrals)
                referralsLayout.setOnClickListener(itemClickListener)
            }

            aboutLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.about_pelnenex)
            aboutLayout.setOnClickListener(itemClickListener)

            rulesLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.house_rules)
            rulesLayout.setOnClickListener(itemClickListener)

            settingsLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.menu_settings)
            settingsLayout.setOnClickListener(itemClickListener)

            helpLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.help_and_feedback)
            helpLayout.setOnClickListener(itemClickListener)

            termsLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.terms_and_conditions)
            termsLayout.setOnClickListener(itemClickListener)

            privacyLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.privacy)
            privacyLayout.setOnClickListener(itemClickListener)

            disclosuresLayout.findViewById<TextView>(R.id.text).text =
                it.getString(R.string.menu_disclosures_item)
            disclosuresLayout.setOnClickListener(itemClickListener)

            // The sign-out label uses a fixed ARGB color literal, and the row's arrow is hidden
            // below.
            with(signoutLayout.findViewById<TextView>(R.id.text)) {
                setTextColor(0xFFDD331D.toInt())
                text = it.getString(R.string.sign_out)
            }
            signoutLayout.findViewById<ImageView>(R.id.settingsArrow).visibility = View.GONE
            signoutLayout.setOnClickListener(itemClickListener)

            // With the flag off, the debug row is hidden and gets no listener; with it on, it gets
            // a fixed English label.
            if (FeatureFlagManager.legacyFlagEnabled) {
                debugLayout.findViewById<TextView>(R.id.text).text = "Debug Logs"
                debugLayout.setOnClickListener(itemClickListener)
            } else {
                debugLayout.visibility = View.GONE
            }
            // A literal prefix joined to the raw version name.
            versionTV.text = "App Version " + STVersion.rawVersionName
        }
    }

    private fun clearViewModelStore() {
        viewModelStore.clear()
    }

    private fun clearSupportActionBar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Opens the profile by the user's userName. The cast is nullable, so nothing happens when the
     * fragment has no activity.
     */
    private fun openProfile(mLoginUser: User, view: View) {
        val fragment = activity as MainActivity?
        fragment?.openUserProfile(mLoginUser.userName, fragment = this)
    }
}
