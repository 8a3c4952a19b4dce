/*
 * Shows the subscription marketing page: it loads RevenueCat offerings, turns them into plans,
 * lists them, and runs the purchase for the plan the user picks, reporting each step to analytics.
 * onViewReady observes the view model's plans and the manager's products, then fetches offerings.
 * A products success hands the packages to the view model, whose plans state builds the adapter. A
 * plan tap records analyticsPlan and starts observing premium state, socket news and purchase
 * state before calling purchase. Purchase and premium states end in dialogs kept in
 * singleButtonDialog, which allows only one dialog at a time.
 */
package org.pelnenex.android.activity.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.uistate.SubscriptionProcessingUiState
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.SingleButtonDialogFragment
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.SubscriptionMarketingPageFragmentBinding
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsPlan
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseFailureSource
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseSuccessSource
import org.pelnenex.android.activity.subscriptions.manager.RevenueCatPurchaseManager
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccessData
import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.uistate.RevenueCatProductsUIState
import org.pelnenex.android.activity.subscriptions.uistate.SubscriptionPlanUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionsViewModel
import org.pelnenex.android.activity.util.DateUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

/**
 * sourceLocation is a plain field set by newInstance and not stored in the arguments, so a
 * fragment that the system recreates has it null and every analytics call guarded by it is
 * skipped.
 */
@AndroidEntryPoint
class SubscriptionMarketingPageFragment :
    Hilt_SubscriptionMarketingPageFragment<SubscriptionMarketingPageFragmentBinding>() {

    companion object {
        fun newInstance(location: SubscriptionsMarketingAnalyticsLocation): SubscriptionMarketingPageFragment {
            return SubscriptionMarketingPageFragment().apply {
                this.sourceLocation = location
            }
        }
    }

    /**
     * The one dialog on screen. Both show methods reuse it when it is non-null, and the button
     * callbacks clear it so that the next call builds a fresh dialog.
     */
    private var singleButtonDialog: SingleButtonDialogFragment? = null

    /**
     * Stays null until the first SubscriptionPlanSuccess. handleProductsState checks it for null
     * so the plans are built only once, and tab changes push new lists into it.
     */
    private var planAdapter: SubscriptionPlanAdapter? = null

    private var sourceLocation: SubscriptionsMarketingAnalyticsLocation? = null

    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * Scoped to this fragment, while purchaseSharedViewModel is scoped to the activity so other
     * screens can see the purchase result.
     */
    private val viewModel: SubscriptionsViewModel by viewModels()

    private val purchaseSharedViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()

    /**
     * Set from the chosen sku in onPlanSelected and read only by the success tracking calls. It is
     * null if success is reported before any plan was tapped.
     */
    private var analyticsPlan: SubscriptionsMarketingAnalyticsPlan? = null

    /**
     * A null tab counts as position 0. Selecting tab 1 shows priceText and asks the view model for
     * duration 1, whose list comes back as SubscriptionPlanOnTabChanged.
     */
    private val onPeriodTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val position = tab?.position ?: 0
            updateSaveBadge(position)
            selectDuration(position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Does the same as the system back callback in onCreate: it tracks the dismissal, then pops
     * this page.
     */
    private fun onBackButtonClicked(view: View){
        // Track page dismissed analytics
        sourceLocation?.let { location ->
            viewModel.trackSubscriptionMarketingPageDismissed(location)
        }
        parentFragmentManager.popBackStack()
    }

    private fun observeRevenueCatPurchases() {
        // The manager's LiveData outlives this page, so it is bound to viewLifecycleOwner and
        // stops delivering when the view is destroyed.
        RevenueCatPurchaseManager.purchaseState.observe(viewLifecycleOwner) { state ->
            handlePurchaseState(state)
        }
    }

    /**
     * A success asks the view model to fetch user details for the plan, which ends up in the
     * premium state handled by handleSubscriptionState. A failure shows a dialog unless the user
     * cancelled. A missing plan shows the default payment-failed dialog. All other states are
     * ignored.
     */
    private fun handlePurchaseState(state: UIState) {
        when (state) {
            is RevenueCatProductsUIState.RevenueCatPurchaseSuccess -> {
                // Track RevenueCat purchase success
                viewModel.trackRevenueCatPurchaseSuccess(state.response)
                viewModel.fetchUserDetails(state.response.planId)
            }

            is RevenueCatProductsUIState.RevenueCatPurchaseFailure -> {
                // Track RevenueCat purchase failure
                val failureData = state.response
                viewModel.trackRevenueCatPurchaseFailed(failureData.plan, failureData.error)
                handleCancellation(failureData.canceled)
                // Track payment failure viewed for non-cancelled failures
                if (!failureData.canceled && sourceLocation != null) {
                    sourceLocation?.let { location ->
                        viewModel.trackSubscriptionPaymentFailureViewed(
                            state.response.plan,
                            location,
                            SubscriptionsPurchaseFailureSource.REVENUE_CAT_FAILURE
                        )
                    }
                }
            }

            is RevenueCatProductsUIState.RevenueCatPlanNotFound -> {
                binding.subscriptionMarketPageProgressBar.setGone()
                showSingleButtonDialog()
            }

            else -> {
            }

        }
    }

    private fun observeRevenueCatPlanState() {
        RevenueCatPurchaseManager.products.observe(viewLifecycleOwner) { products ->
            handleProductsState(products)
        }
    }

    /**
     * Any state other than Loading or products success, a failure included, replaces the plan list
     * with the error layout.
     */
    private fun handleProductsState(state: UIState) {
        when (state) {
            is UIState.Loading -> {
                // Show loading state if needed
                binding.subscriptionMarketPageProgressBar.show()
            }

            is RevenueCatProductsUIState.RevenueCatProductsSuccess -> {
                // Later emissions of products, for example after the view is created again, do not
                // rebuild the plans once an adapter exists.
                if (planAdapter == null) {
                    viewModel.getRevenueCatSubscriptionPlans(state.packages)
                }
            }

            else -> showErrorState()
        }
    }

    private fun observeSocketPremium() {
        // The flow becomes LiveData bound to the fragment's own lifecycle, not the view's, so it
        // keeps delivering until the fragment itself is destroyed.
        stSocketV3.newsFlow.asLiveData().observe(this) { socketPremiumData ->
            handleSocketPremium(socketPremiumData)
        }
    }

    /**
     * Null socket payloads are dropped; non-null ones go to the view model.
     */
    private fun handleSocketPremium(socketPremiumData: SocketPremiumData?) {
        socketPremiumData?.let {
            viewModel.handleSocketPremiumData(socketPremiumData)
        }
    }

    private fun observePlanState() {
        viewModel.plans.observe(viewLifecycleOwner) { plan ->
            handlePlanState(plan)
        }
    }

    /**
     * Success builds a new adapter. OnTabChanged only swaps the list in the existing one, so a tab
     * change that arrives before any success is dropped. Any other state shows the error layout.
     */
    private fun handlePlanState(state: UIState) {
        when (state) {
            is UIState.Loading -> {
                // Show loading state if needed
                binding.subscriptionMarketPageProgressBar.show()
            }

            is SubscriptionPlanUiState.SubscriptionPlanSuccess -> {
                binding.subscriptionMarketPageProgressBar.hide()
                setupPlanAdapter(state)
            }

            is SubscriptionPlanUiState.SubscriptionPlanOnTabChanged -> {
                // Update the plans list in the adapter
                binding.subscriptionMarketPageProgressBar.hide()
                planAdapter?.setSubscriptions(state.subscriptionPlans)
            }

            else -> showErrorState()
        }
    }

    /**
     * Called from onPlanSelected, not onViewReady, so premium updates are only observed after a
     * plan has been tapped.
     */
    private fun observeSubscriptionState() {
        viewModel.premium.observe(viewLifecycleOwner) { state ->
            handleSubscriptionState(state)
        }
    }

    /**
     * The when is a statement with no else branch, so any state not listed here is ignored.
     */
    private fun handleSubscriptionState(state: UIState) {
        when (state) {
            is UIState.Loading -> {}
            is UIState.Success<*> -> {
                // Notify the shared view model of the purchase success before showing the dialog
                purchaseSharedViewModel.onSubscriptionStatusUpdate(PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess)
                binding.subscriptionMarketPageProgressBar.setGone()
                // A null data passes this nullable cast, but data of another type would throw
                // ClassCastException. Without a source, the success is attributed to
                // VERIFY_USER_API.
                val purchaseSuccessData = state.data as PurchaseSuccessData?
                val planTier = purchaseSuccessData?.premiumTier
                val successSource = purchaseSuccessData?.successSource
                    ?: SubscriptionsPurchaseSuccessSource.VERIFY_USER_API
                showSuccessDialog(planTier, successSource = successSource)
            }

            is SubscriptionProcessingUiState.SubscriptionProcessing -> {
                // Track subscription in progress
                sourceLocation?.let { location ->
                    viewModel.trackSubscriptionInProcess(state.planId, location)
                }
                // Processing uses the payment-success title with the in-progress text in place of
                // the default failure texts.
                showSingleButtonDialog(title = R.string.payment_success, subTitle = R.string.subscription_in_progress_desc, buttonTitle = R.string.ok_text)
            }

            is SubscriptionProcessingUiState.VerifyPremiumUserFailed -> {
                // Track verify premium user failure
                sourceLocation?.let { location ->
                    val plan = SubscriptionsMarketingAnalyticsPlan.fromSku(state.sku)
                    viewModel.trackSubscriptionPaymentFailureViewed(
                        plan,
                        location,
                        SubscriptionsPurchaseFailureSource.VERIFY_USER_API
                    )
                }
                showSingleButtonDialog()
            }
        }
    }

    /**
     * A real failure gets the payment-failed dialog, which also hides the spinner. A user
     * cancellation only removes the spinner.
     */
    private fun handleCancellation(userCancelled: Boolean) {
        if (!userCancelled) {
            showSingleButtonDialog()
        } else {
            binding.subscriptionMarketPageProgressBar.setGone()
        }
    }

    /**
     * Hides the plan list, subtitle and price, and shows the error view inside the scroll view,
     * with today's date in two-digit month/day/year form.
     */
    private fun showErrorState() {
        binding.subscriptionMarketPageProgressBar.hide()
        binding.subtitleText.hide()
        binding.priceText.hide()
        binding.scrollView.show()
        binding.recyclerView.hide()
        binding.errorPlanBinding.root.show()
        binding.errorPlanBinding.firstText.text = DateUtils.formatNow("MM/dd/yy")
    }

    /**
     * The defaults give the payment-failed dialog. The .also chain binds to newInstance, not to
     * the elvis, so when a dialog already exists nothing is shown and the given texts are ignored.
     * Closing it clears the field so the next call can show a new one.
     */
    private fun showSingleButtonDialog(
        @StringRes title: Int = R.string.payment_failed,
        @StringRes subTitle: Int = R.string.payment_failed_desc,
        buttonTitle: Int = R.string.got_it_text
    ) = run {
        binding.subscriptionMarketPageProgressBar.setGone()
        singleButtonDialog ?: SingleButtonDialogFragment.newInstance(
            title = getString(title),
            subTitle = getString(subTitle),
            buttonTitle = getString(buttonTitle),
            false
        ) { dismissDialog() }
            .also { singleButtonDialog = it }
            .also {
                activity?.supportFragmentManager?.let { it1 ->
                    singleButtonDialog?.show(
                        it1,
                        "SingleButtonDialogFragment"
                    )
                }
            }
    }

    private fun dismissDialog() {
        singleButtonDialog = null
    }

    /**
     * Uses the same reuse rule: if another dialog is still open, the success dialog is not shown
     * and the success-viewed event is not tracked. The default details fragment is created anew on
     * each call.
     */
    private fun showSuccessDialog(
        planTier: String?,
        subscriptionDetailsFragment: SubscriptionDetailsFragment = SubscriptionDetailsFragment.newInstance(),
        successSource: SubscriptionsPurchaseSuccessSource
    ) {
        singleButtonDialog ?: SingleButtonDialogFragment.newInstance(
            title = getString(R.string.payment_success),
            subTitle = getString(R.string.payment_success_desc),
            buttonTitle = getString(R.string.ok_text),
            false
        ) { onSuccessDialogButtonClicked(subscriptionDetailsFragment) }
            .also {
                singleButtonDialog = it
            }
            .also {
                activity?.supportFragmentManager?.let { it1 ->
                    singleButtonDialog?.show(
                        it1,
                        "SingleButtonDialogFragment"
                    )
                }
            }
            .also {
                sourceLocation?.let { location ->
                    viewModel.trackSubscriptionPaymentSuccessViewed(
                        analyticsPlan,
                        location,
                        successSource
                    )
                }
            }

    }

    /**
     * Tracks the dismissal, pops this page, then adds the details fragment on top through
     * MainActivity. The cast throws if the host is another activity. The field is cleared even
     * when there is no activity.
     */
    private fun onSuccessDialogButtonClicked(subscriptionDetailsFragment: SubscriptionDetailsFragment) {
        activity?.let {
            sourceLocation?.let { location ->
                viewModel.trackDismissPaymentSuccessScreen(analyticsPlan, location)
            }
            parentFragmentManager.popBackStack()
            (it as MainActivity).showFragment(
                subscriptionDetailsFragment,
                this,
                isReplace = false,
                toAddToStack = true,
                tag = "SubscriptionDetailsFragment"
            )
        }
        singleButtonDialog = null
    }

    /**
     * Each plan's subscribe and info taps go to onPlanSelected and onFeatureInfoClicked. priceText
     * is not touched here and stays controlled by the tab selection.
     */
    private fun setupPlanAdapter(uiState: SubscriptionPlanUiState.SubscriptionPlanSuccess) {
        planAdapter = SubscriptionPlanAdapter(
            subscriptions = uiState.subscriptionPlans,
            onSubscribeClicked = { sku -> onPlanSelected(sku) },
            onInfoIconClicked = { featureInfoType -> onFeatureInfoClicked(featureInfoType) },
        )

        with(binding) {
            errorPlanBinding.root.hide()

            subtitleText.show()
            tabLayout.show()
            scrollView.show()
            recyclerView.adapter = planAdapter
        }
    }

    /**
     * analyticsPlan and the premium observer are set up before the purchase starts, so the success
     * tracking has a plan and the result is not missed.
     */
    private fun onPlanSelected(sku: String) {
        sourceLocation?.let { location ->
            viewModel.trackSubscriptionMarketingPlanClicked(sku, location)
        }
        analyticsPlan = SubscriptionsMarketingAnalyticsPlan.fromSku(sku)
        observeSubscriptionState()
        startPurchase(sku)
    }
    private fun onFeatureInfoClicked(featureInfoType: SubscriptionFeatureData.FeatureInfoType) {
        showFeatureInfo(featureInfoType)
        viewModel.trackSubscriptionMarketingInfoClicked(featureInfoType)
    }

    /**
     * Only tabs 0 and 1 change priceText; any other position leaves it as it is.
     */
    private fun updateSaveBadge(tabPosition: Int) {
        when (tabPosition) {
            0 -> {
                binding.priceText.hide()
            }

            1 -> {
                binding.priceText.show()
            }
        }
    }

    private fun selectDuration(tabPosition: Int) {
        viewModel.getSubscriptionPlansOnTabChanged(tabPosition)
    }

    /**
     * Here the page is replaced by the info page and put on the back stack, whereas the success
     * path adds its page without replacing.
     */
    private fun showFeatureInfo(featureInfoType: SubscriptionFeatureData.FeatureInfoType) {
        val fragment = SubscriptionFeatureInfoFragment.newInstance(featureInfoType)
        val mainActivity = activity as MainActivity?
        mainActivity?.showFragment(
            fragment,
            this,
            isReplace = true,
            toAddToStack = true,
            tag = "SUBSCRIPTION_FEATURE_INFO_FRAGMENT"
        )
    }

    /**
     * A null sku does nothing. Socket observation and the spinner start even without an activity,
     * but the purchase and its observer need one to launch billing.
     */
    private fun startPurchase(sku: String?) {
        sku?.let {
            observeSocketPremium()
            // Get activity to launch purchase
            activity?.let {
                observeRevenueCatPurchases()
                RevenueCatPurchaseManager.purchase(sku, it)
            }

            // Show loading state
            binding.subscriptionMarketPageProgressBar.show()
        }
    }

    /**
     * The observer is registered before the fetch so the products result reaches
     * handleProductsState.
     */
    private fun initPurchaseFlow() {
        observeRevenueCatPlanState()
        RevenueCatPurchaseManager.fetchOfferings()
    }

    private fun bindListeners() {
        with(binding) {
            // Each handler takes the clicked View so it can be passed as a method reference.
            actionText.setOnClickListener(this@SubscriptionMarketingPageFragment::onTermsClicked)
            changeText.setOnClickListener(this@SubscriptionMarketingPageFragment::onPrivacyClicked)
            tabLayout.addOnTabSelectedListener(onPeriodTabSelectedListener)
            imageView.setOnClickListener {
                onBackButtonClicked(it)
            }
        }
    }

    private fun onTermsClicked(view: View) {
        val url = getString(R.string.terms_link)
        openBrowser(url, getString(R.string.terms_text))
    }

    private fun onPrivacyClicked(view: View) {
        val url = getString(R.string.privacy_link)
        openBrowser(url, getString(R.string.privacy_text))
    }

    /**
     * The spinner shows before any data arrives. The bare viewModel line reads the lazy delegate
     * so the view model is created now. The page-viewed event fires each time the view is created.
     */
    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Show loading state immediately
        binding.subscriptionMarketPageProgressBar.show()
        bindListeners()
        observePlanState()
        initPurchaseFlow()

        // Initialize the view model
        viewModel

        // Track page viewed if source location is available
        sourceLocation?.let { location ->
            viewModel.trackSubscriptionMarketingPageViewed(location)
        }
    }

    /**
     * The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
     * destroyed. It disables itself before popping, so further back presses go to the next
     * handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add back pressed callback to track analytics
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    sourceLocation?.let { location ->
                        viewModel.trackSubscriptionMarketingPageDismissed(location)
                    }
                    isEnabled = false
                    parentFragmentManager.popBackStack()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubscriptionMarketingPageFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return SubscriptionMarketingPageFragmentBinding.inflate(inflater, container, false)
    }
}
