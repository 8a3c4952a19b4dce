/*
 * Shows the settings screen: a RecyclerView filled by a SettingsAdapter that is handed this
 * fragment, under a toolbar that becomes the activity's action bar. Public open methods replace
 * this fragment with a settings sub-screen through MainActivity.replaceFragment, each under its
 * own fixed tag. Views are looked up in onViewCreated and released in onDestroyView, and
 * onHiddenChanged reapplies the toolbar whenever the fragment is shown again.
 */
package org.pelnenex.android.activity.ui.fragment.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.settings.displaysettings.DisplaySettingsFragmentV2
import org.pelnenex.android.activity.symbol.feed.TrendingPostFilterFragment
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostTriggerLocation
import org.pelnenex.android.activity.symbol.feed.viewmodel.TrendingPostViewModel
import org.pelnenex.android.activity.ui.adapter.Settings.SettingsAdapter
import org.pelnenex.android.activity.ui.adapter.WrapContentLinearLayoutManager
import org.pelnenex.android.activity.ui.fragment.BlockedUsersFragment
import org.pelnenex.android.activity.ui.fragment.SocialConnectFragment
import org.pelnenex.android.activity.ui.fragment.User.MutedUsersFragment
import org.pelnenex.android.activity.util.GeneralUtils

/**
 * Hilt generates the Hilt_SettingsFragment base class that this fragment extends.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    init {
        GeneralUtils.logMessage("Settings")
    }

    /**
     * Assigned only in onViewCreated, so calling setupToolbar before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsToolbar: Toolbar
    private var needsReattach = false

    /**
     * Only runs when the fragment is attached to an AppCompatActivity. Otherwise the null-safe
     * cast makes it do nothing.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.apply {
            setSupportActionBar(settingsToolbar)
            supportActionBar?.apply {
                // The context here is the fragment's, which can be null, so the title may end up
                // null.
                title = context?.getString(R.string.menu_settings)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            // The toolbar's up arrow pops the activity's fragment back stack rather than finishing
            // the activity.
            settingsToolbar.setNavigationOnClickListener { navigateBack(this@SettingsFragment) }
        }
    }

    private fun navigateBack(fragment: SettingsFragment) {
        // popBackStack is asynchronous and does nothing when the back stack is empty or the
        // fragment has no activity.
        fragment.activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Scoped to this fragment and created lazily on first access, which happens only when
     * openTrendingPostFilter runs.
     */
    private val viewModel: TrendingPostViewModel by viewModels()

    private val trendingViewModel: TrendingPostViewModel
        get() = viewModel

    fun openSocialConnect() {
        val socialConnectFragment = SocialConnectFragment()
        (activity as? MainActivity)?.replaceFragment(
            socialConnectFragment,
            this,
            addToBackstack = false,
            hasTag = true,
            tag  = "SOCIAL CONNECTIONS FRAGMENT",
        )
    }

    fun openTrendingPostFilter() {
        val filterFragment = TrendingPostFilterFragment()
        (activity as? MainActivity)?.replaceFragment(
            filterFragment,
            this,
            addToBackstack = false,
            hasTag = true,
            tag  = "TRENDING_POST_FILTER_FRAGMENT",
        )
        // The analytics event is sent after the replace is requested, tagged with the settings
        // page as the trigger location.
        trendingViewModel.postTrendingFilterClickedAnalyticsEvent(
            TrendingPostTriggerLocation.SettingsPage,
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_main, container, false)
    }

    /**
     * Releases what holds the old view: the adapter's link to this fragment, the RecyclerView's
     * adapter and the activity's action bar, which still points at this view's toolbar. This
     * happens before super.onDestroyView.
     */
    override fun onDestroyView() {
        settingsAdapter?.detachFragment()
        recyclerView?.adapter = null
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The view check keeps setupToolbar from touching settingsToolbar before onViewCreated has
        // assigned it.
        if (!hidden && view != null) {
            if (needsReattach) {
                // Detach and attach again so the view is rebuilt
                parentFragmentManager.beginTransaction().detach(this).commit()
                parentFragmentManager.beginTransaction().attach(this).commit()
                needsReattach = false
            }
            // Reclaims the activity's action bar each time the fragment is shown again, in case it
            // was pointed at another toolbar while this one was hidden.
            setupToolbar()
        }
    }

    /**
     * Both the RecyclerView and the adapter are set in onViewCreated and read with safe calls in
     * onDestroyView.
     */
    private var recyclerView: RecyclerView? = null
    private var settingsAdapter: SettingsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.settingsRecyclerView)
        settingsToolbar = view.findViewById(R.id.settings_toolbar)
        // The toolbar is set up as soon as it is found, before the list gets its adapter.
        setupToolbar()

        // A new adapter is built for every view creation, so each one is tied to the current view.
        settingsAdapter = SettingsAdapter(this)
        val layoutManager = WrapContentLinearLayoutManager(context)

        recyclerView?.apply {
            adapter = settingsAdapter
            // The explicit this is needed because the local layoutManager value shadows the
            // RecyclerView property of the same name.
            this.layoutManager = layoutManager
        }
    }

    fun openBlockedUsers() {
        val fragment = BlockedUsersFragment()
        (activity as? MainActivity)?.replaceFragment(
            fragment,
            this,
            addToBackstack = false,
            hasTag = true,
            tag  = "BLOCKED FRAGMENT",
        )
    }

    fun openPasswordChange() {
        val changePasswordFragment = PasswordChangeFragment()
        (activity as? MainActivity)?.replaceFragment(
            changePasswordFragment,
            this,
            addToBackstack = false,
            hasTag = true,
            tag  = "CHANGE PASSWORD FRAGMENT",
        )
    }

    /**
     * Passes addToBackstack = true, unlike most screens opened from here.
     */
    fun openDisplaySettings() {
        (activity as MainActivity?)?.replaceFragment(
            DisplaySettingsFragmentV2.newInstance(),
            this,
            addToBackstack = true,
            hasTag = true,
            tag  = "DISPLAY_SETTINGS_FRAGMENT",
        )
    }

    /**
     * Passes addToBackstack = true, like display settings.
     */
    fun openExperienceSettings() {
        // Built through its factory method rather than the constructor, unlike most sub-screens
        // opened here.
        val fragment = ExperienceSettingsFragment.newInstance()
        (activity as? MainActivity)?.replaceFragment(
            fragment,
            this,
            addToBackstack = true,
            hasTag = true,
            tag  = "EXPERIENCE_SETTINGS_FRAGMENT",
        )
    }

    /**
     * Opens the muted users screen without adding it to the back stack, under the "MUTED FRAGMENT"
     * tag.
     */
    fun openMutedUsers() {
        val fragment = MutedUsersFragment()
        (activity as? MainActivity)?.replaceFragment(
            fragment,
            this,
            addToBackstack = false,
            hasTag = true,
            tag  = "MUTED FRAGMENT",
        )
    }

    /**
     * Opens notification settings the same way, without the back stack, under its own tag.
     */
    fun openNotificationSettings() {
        val fragment = NotificationSettingsFragment()
        (activity as? MainActivity)?.replaceFragment(
            fragment,
            this,
            addToBackstack = false,
            hasTag = true,
            tag  = "NOTIFICATION PREFERENCE FRAGMENT",
        )
    }

    /**
     * Opens personal info without the back stack, under the "PERSONAL INFO FRAGMENT" tag.
     */
    fun openPersonalInfo() {
        val fragment = PersonalInfoFragment()
        (activity as? MainActivity)?.replaceFragment(
            fragment,
            this,
            addToBackstack = false,
            hasTag = true,
            tag  = "PERSONAL INFO FRAGMENT",
        )
    }

}
