/*
 * Shows a list of suggested accounts to follow, either as a step of onboarding or as a discovery
 * screen with its own toolbar. The display mode is set in newInstance and restored in
 * onCreateView. It picks the layout, and it picks whether onViewCreated takes the onboarding path
 * (stepped toolbar, continue button, follow results) or the discovery path (support action bar
 * toolbar). Both paths observe the view model's account results and pass the users to one adapter,
 * which is built with this fragment. Step, step count, continue state and toolbar choice live only
 * in fields, and they survive recreation through the saved-state bundle.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.model.onboarding.AccountsToFollowResponse
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.custombadges.dialog.CustomUserBadgeDialogFragment
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain
import org.pelnenex.android.activity.managers.OnBoardingManager
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.adapter.onboarding.OnboardingAccountsToFollowAdapter
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.toolbar.SteppedToolbar
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.viewmodel.onboarding.AccountsToFollowViewModel

/**
 * Implements SteppedToolbarListener so the toolbar's skip action arrives in onSkipClicked.
 * setupSteppedToolbar and setupListeners both register this fragment as that listener.
 */
@AndroidEntryPoint
class OnboardingAccountsToFollowFragment : Hilt_OnboardingAccountsToFollowFragment(),
    SteppedToolbar.SteppedToolbarListener {

    /**
     * These five views are assigned only in setupOnboardingView, with waitIndicator as the
     * exception: it is set in onViewCreated. In discovery mode the other four stay uninitialized,
     * so any code that reads them must run only in onboarding mode.
     */
    private lateinit var steppedToolbar: SteppedToolbar
    private lateinit var continueTextView: TextView
    private lateinit var doneLayout: ConstraintLayout
    private lateinit var contentView: View
    private lateinit var waitIndicator: BlockingWaitIndicator

    /**
     * Assigned in onViewCreated in both modes. onDestroyView reads it, so it must be set before
     * the view can be destroyed.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Set by newInstance, and on recreation from the saved state in onCreateView. It must be set
     * before the layout is inflated, because it picks the layout and the setup path.
     */
    private var displayMode: DISPLAY_MODE = DISPLAY_MODE.ONBOARDING

    private val accountsViewModel by viewModels<AccountsToFollowViewModel>()
    /**
     * Created once per fragment instance, so it outlives each view. That is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter = OnboardingAccountsToFollowAdapter(this@OnboardingAccountsToFollowFragment)
    /**
     * Set only on the discovery path. It stays null in onboarding mode, where resetToolbar's
     * listener clearing then does nothing.
     */
    private var toolbar: Toolbar? = null

    /**
     * Passed both to the stepped toolbar's updateStep and to OnBoardingManager.showStep when the
     * user continues or skips.
     */
    private var step = 0

    private var maxSteps = 0

    /**
     * Stays false until a follow succeeds. While false, continue clicks are ignored and the button
     * shows its disabled colors.
     */
    private var nextEnabled = false

    /**
     * Becomes true only when newInstance received a maxSteps above zero, or when the saved bundle
     * says so.
     */
    private var usingSteppedToolbar = false


    /**
     * Clears the navigation listener and removes the support action bar, so the activity stops
     * holding this view's toolbar once the view is destroyed.
     */
    private fun resetToolbar() {
        toolbar?.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Continue and skip both end here, handing the current step to OnBoardingManager.showStep.
     */
    private fun finishOnboarding() = OnBoardingManager.showStep(this, step)


    /**
     * Styles the continue button from nextEnabled. When it is true, the button gets the dark
     * selector background and black text; otherwise it gets steel grey text.
     */
    @Suppress("DEPRECATION")
    private fun updateContinueButton() {
        val context = continueTextView.context ?: return

        if (nextEnabled) {
            continueTextView.background = ContextCompat.getDrawable(context, R.drawable.button_onboarding_selector_dark)
            continueTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        } else {
            ContextCompat.getDrawable(context, R.drawable.button_onboarding_selector_darker)
            continueTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.steelGrey
                )
            )
        }
    }

    /**
     * Applies the onboarding chrome. With a stepped toolbar, the done layout is hidden and the
     * toolbar shows step of maxSteps with skip visible. Without one, the stepped toolbar is hidden
     * and the done button pops the back stack. onHiddenChanged calls this again, so skip becomes
     * visible again each time the fragment is shown.
     */
    private fun setupSteppedToolbar() {
        if (usingSteppedToolbar) {
            doneLayout.visibility = View.INVISIBLE
            steppedToolbar.updateStep(activity, step, maxSteps)
            steppedToolbar.listener = this
            steppedToolbar.setSkipVisible(true)
            steppedToolbar.setBackHitAction {
                parentFragmentManager.popBackStack()
                Analytics.logWhoToFollowEvent("Clicked on back", null)
            }
        } else {
            steppedToolbar.visibility = View.INVISIBLE
            doneLayout.findViewById<TextView>(R.id.tv_done).setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Saved values are restored before the views are looked up, so updateContinueButton and
     * setupLayout see the restored nextEnabled and usingSteppedToolbar. setupLayout must follow
     * the findViewById calls, because it touches doneLayout, steppedToolbar and continueTextView.
     */
    private fun setupOnboardingView(savedInstanceState: Bundle?, view: View) {
        savedInstanceState?.apply {
            step = getInt("step")
            maxSteps = getInt("max_steps")
            nextEnabled = getBoolean("next_enabled")
            usingSteppedToolbar = getBoolean("using_stepped_toolbar")
        }
        steppedToolbar = view.findViewById(R.id.stepped_toolbar)
        continueTextView = view.findViewById(R.id.tv_continue)

        if (displayMode == DISPLAY_MODE.DISCOVERY)
            continueTextView.hide()
        else
            updateContinueButton()


        contentView = view.findViewById(R.id.content)
        doneLayout = view.findViewById(R.id.cl_done)

        setupListeners()
        setupLayout()

        observeData()

    }

    /**
     * Handles the accounts stream the same way observeData does. followResult gets no observer in
     * this mode, so a follow never enables continue here and never triggers a row refresh.
     */
    private fun setupDiscoveryToolbar(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.let { setupToolbar(it) }

        accountsViewModel.accountsResult.observe(viewLifecycleOwner) {
            when (it) {
                is WrappedResult.Loading -> setLoading(it.loading)
                is WrappedResult.Success -> {
                    setLoading(false)
                    (it.data as? AccountsToFollowResponse)?.let { response ->
                        response.users?.let { users ->
                            adapter.setAccounts(
                                users,
                                response.additional,
                                response.isCustomUserBadgesEnabled
                            )
                        }
                    }
                }
                else -> {
                    setLoading(false)
                    // Any result that is neither Loading nor Success lands here. It clears the
                    // wait indicator and shows a short error toast.
                    requireContext().showShortToastResource(R.string.error_failed_to_fetch_users)
                }
            }
        }

    }

    /**
     * Installs the toolbar as the support action bar with an empty title and an up arrow. The done
     * button pops the parent fragment manager's back stack, while the navigation icon pops the
     * activity's fragment manager.
     */
    private fun setupToolbar(toolBar: Toolbar) {
        (activity as AppCompatActivity?)?.let { activity ->

            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.apply {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }

            toolBar.findViewById<TextView>(R.id.tv_done).setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            toolBar.setNavigationOnClickListener {
                this@OnboardingAccountsToFollowFragment.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Continue clicks do nothing until a follow success sets nextEnabled.
     */
    private fun setupListeners() {
        steppedToolbar.listener = this
        continueTextView.setOnClickListener {
            if (nextEnabled) {
                Analytics.logWhoToFollowEvent("Clicked on Lets go", null)
                finishOnboarding()
            }
        }
    }

    private fun observeData() {
        accountsViewModel.accountsResult.observe(viewLifecycleOwner) {
            when (it) {
                is WrappedResult.Loading -> setLoading(it.loading)
                is WrappedResult.Success -> {
                    setLoading(false)
                    (it.data as? AccountsToFollowResponse)?.let { response ->
                        response.users?.let { users ->
                            adapter.setAccounts(
                                users,
                                response.additional,
                                response.isCustomUserBadgesEnabled
                            )
                        }
                    }
                }
                else -> {
                    setLoading(false)
                    requireContext().showShortToastResource(R.string.error_failed_to_fetch_users)
                }
            }
        }

        // The first successful follow hides skip and enables continue. Any other result rebinds
        // every row through notifyDataSetChanged.
        accountsViewModel.followResult.observe(viewLifecycleOwner) {
            when (it) {
                is WrappedResult.Success -> {
                    steppedToolbar.setSkipVisible(false)
                    nextEnabled = true
                    updateContinueButton()
                }
                else -> adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Without a stepped toolbar, the continue button is removed from layout and the stepped
     * toolbar is shrunk to GeneralUtils.dpToPx(30f). The post defers that resize until the main
     * thread queue reaches it.
     */
    private fun setupLayout() {
        setupSteppedToolbar()
        if (!usingSteppedToolbar) {
            continueTextView.setVisibility(View.GONE)
            steppedToolbar.post {
                val params = steppedToolbar.layoutParams
                params.height = GeneralUtils.dpToPx(30f)
                steppedToolbar.layoutParams = params
            }
        }

        updateContinueButton()
    }

    private fun setLoading(show: Boolean) {
        waitIndicator.setWaiting(show)
    }


    /**
     * Analytics are logged only when state is false, and the discovery context is added in
     * discovery mode. The view model's followUser is called in every case.
     */
    fun followUser(user: User, state: Boolean) {
        if (!state) {
            val params = HashMap<String, String>()
            params["Location"] = "Who to follow people stream"
            params["User Followed"] = user.userName
            if (displayMode == DISPLAY_MODE.DISCOVERY)
                params[CommonAnalyticsConstants.CONTEXT.value] =
                    CommonAnalyticsConstants.USER_DISCOVERY.value
            Analytics.logWhoToFollowEvent("Follow User", params)
        }
        accountsViewModel.followUser(user)
    }

    /**
     * Returns whatever the view model holds for this user id, which may be null.
     */
    fun getFollowState(userId: Int): Boolean? {
        return accountsViewModel.getFollowState(userId)
    }

    /**
     * Answers from the view model's getPendingState for the given user id.
     */
    fun getUnfollowState(userId: Int): Boolean? {
        return accountsViewModel.getPendingState(userId)
    }

    /**
     * Does nothing when the badge has no modal. showNow adds the dialog to the parent fragment
     * manager immediately rather than on a later commit.
     */
    fun showBadgeDialog(badgeDomain: UserBadgeDomain) {
        badgeDomain.modal?.let { modal ->
            CustomUserBadgeDialogFragment.newInstance(
                badgeDomain.type,
                badgeDomain.iconUrl,
                modal
            ).showNow(parentFragmentManager, null)
        }
    }

    override fun onSkipClicked() {
        Analytics.logWhoToFollowEvent("Clicked on Skip", null)
        finishOnboarding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The mode must be restored here, before inflation, because it selects the layout. valueOf
        // accepts only the names that onSaveInstanceState writes, ONBOARDING or DISCOVERY.
        savedInstanceState?.getString("display_mode")?.let { displayMode = DISPLAY_MODE.valueOf(it) }
        // Inflate the layout for this fragment
        return inflater.inflate(
            if (displayMode == DISPLAY_MODE.DISCOVERY) {
                R.layout.fragment_accounts_to_follow_with_toolbar
            } else {
                R.layout.fragment_accounts_to_follow
            }, container, false
        )
    }

    /**
     * Setting the adapter to null unregisters the RecyclerView from the long-lived adapter, so the
     * adapter no longer refers to the destroyed view.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null
        resetToolbar()
        super.onDestroyView()
    }

    /**
     * Reapplies step, listener, skip visibility and back action when the fragment is shown again.
     * It does this only when a view exists and the mode is onboarding.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && view != null && displayMode == DISPLAY_MODE.ONBOARDING)
            setupSteppedToolbar()
    }

    /**
     * Keys must match those read in setupOnboardingView, and the display mode's in onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putInt("step", step)
            putInt("max_steps", maxSteps)
            putBoolean("next_enabled", nextEnabled)
            putBoolean("using_stepped_toolbar", usingSteppedToolbar)
            putString("display_mode", displayMode.name)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * The mode path registers observers that call setLoading before waitIndicator is assigned
     * below. LiveData observers tied to viewLifecycleOwner receive values only once that lifecycle
     * is started, which comes after this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val params = HashMap<String, String>()
        params["Location"] = "Who to follow people stream"

        when (displayMode) {
            DISPLAY_MODE.DISCOVERY -> {
                setupDiscoveryToolbar(view)
                params[CommonAnalyticsConstants.CONTEXT.value] =
                    CommonAnalyticsConstants.USER_DISCOVERY.value
            }
            DISPLAY_MODE.ONBOARDING -> {
                setupOnboardingView(savedInstanceState, view)
            }
        }

        Analytics.logNavigationEvent(
            "Viewed who to follow page",
            params
        )


        recyclerView = view.findViewById(R.id.rv_accounts)
        waitIndicator = view.findViewById(R.id.v_waitIndicator)

        // Kept in a local so the scroll listener can query the same manager that the RecyclerView
        // uses.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@OnboardingAccountsToFollowFragment.adapter
        }

        accountsViewModel.checkMlApiEnabled()

        accountsViewModel.mlApiResult.observe(viewLifecycleOwner) { mlApiEnabled ->
            if (!mlApiEnabled) {
                // Pagination is used only when mlApiResult reports false, and a new listener is
                // added for each false emission.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        if (dy > 0) {
                            val visibleItemCount = linearLayoutManager.childCount
                            val totalItemCount = linearLayoutManager.itemCount
                            val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()

                            // With 5 rows visible, the first visible at position 15 and 20 in
                            // total, 5 + 15 = 20 reaches 20, so the next page is requested with
                            // showNew false. This happens only while scrolling down, where dy is
                            // above zero.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                accountsViewModel.loadAccountsToFollow(
                                    showNew = false,
                                    displayMode = displayMode
                                )
                            }
                        }
                    }
                })
            }
        }



        // First load for this view, with showNew true; scroll loads later pass false.
        accountsViewModel.loadAccountsToFollow(
            showNew = true,
            displayMode = displayMode
        )
    }

    enum class DISPLAY_MODE {
        ONBOARDING, DISCOVERY,
    }

    companion object {
        /**
         * Values are stored in fields, not arguments, so after recreation they return only from
         * the saved bundle. For example, newInstance(2, 4) uses the stepped toolbar, while
         * newInstance(0, 0, DISCOVERY) does not.
         */
        fun newInstance(
            step: Int,
            maxSteps: Int,
            mode: DISPLAY_MODE = DISPLAY_MODE.ONBOARDING,
        ) =
            OnboardingAccountsToFollowFragment().apply {
                this.step = step
                this.maxSteps = maxSteps

                if (maxSteps > 0)
                    usingSteppedToolbar = true
                this.displayMode = mode
            }
    }

}
