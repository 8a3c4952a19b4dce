package org.pelnenex.android.activity.pricealert

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.PriceAlertActivityBinding
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.pricealert.adapter.PriceAlertAdapter
import org.pelnenex.android.activity.pricealert.uistate.AlertsTokenUiState
import org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsSharedViewModel
import org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsViewModel
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.socket.uistate.SocketNotificationUIState
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import timber.log.Timber

/**
 * Price Alert Activity. Composed of three tabs: trending, manage and search.
 * The alert count is shared with the different tabs.
 *
 */
@AndroidEntryPoint
class PriceAlertsActivity :
    Hilt_PriceAlertsActivity<PriceAlertActivityBinding>() {

    /**
     * Read once from the intent extras on first use; null when extras or the key are absent.
     */
    private val symbol: String? by lazy { readSymbol() }
    private val symbolMic: String? by lazy { readSymbolMic() }

    @Inject
    lateinit var stSocketV3: STSocketV3

    private val viewModel by viewModels<PriceAlertsViewModel>()
    private val sharedViewModel by viewModels<PriceAlertsSharedViewModel>()
    private var tabMediator: TabLayoutMediator? = null

    fun getContainerId(): Int = R.id.price_alerts_container

    /**
     * Clears the toolbar navigation listener and the support action bar.
     */
    private fun clearToolbar() {
        binding.toolbarObject.tlToolbar.apply {
            setNavigationOnClickListener(null)
            setSupportActionBar(null)
        }
    }

    override fun createBinding() = PriceAlertActivityBinding.inflate(layoutInflater)

    /**
     * Returns tab titles.
     *
     * @return the array of titles.
     */
    private fun getTabTitles(manageAlertsCount: Int): Array<String> = arrayOf(
        getString(R.string.trending),
        getString(
            R.string.manage_param,
            "(${manageAlertsCount})"
        ),
        getString(R.string.search)
    )

    /**
     * Method that sets up back handling, toolbar, observers and the initial view model calls.
     */
    override fun initViews() {
        // The callback is bound to this activity as lifecycle owner and is dropped when it is
        // destroyed.
        registerBackCallback()

        setSupportActionBar(binding.toolbarObject.tlToolbar)
        supportActionBar?.apply {
            setTitle(R.string.price_alert)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        binding.toolbarObject.tlToolbar.setNavigationOnClickListener { onNavigateUp(it) }

        observeViewModels()
        viewModel.apply {
            fetchAlertsToken()
            trackAlertPageViewed()
        }
    }

    override fun onDestroy() {
        // Clearing the toolbar listener and action bar before super.onDestroy leaves no toolbar
        // reference back to this activity.
        clearToolbar()
        super.onDestroy()
    }

    private fun observeViewModels(){
        viewModel.uiState.observe(this, this::renderAlertsState)
        viewModel.alertsToken.observe(this, ::showSocketSnackBar)
    }

    /**
     * Method that initializes the state based on the UI State of the [PriceAlertsViewModel].
     *
     * @param state the [UIState] for which we need to initialize the state and visibility of
     * various views.
     */
    private fun renderAlertsState(state: UIState){
        when(state){

            AlertsTokenUiState.FetchRemoteAlertTokenSuccess -> {
                /* Set the Visibility Of Views onSuccess */
                binding.progressBar.setGone()
                binding.contentLayout.show()

                /* Initialize the Pager Adapter */
                binding.viewPager.apply {
                    // With three tabs, a limit of 3 keeps every tab page created while switching
                    // between them.
                    offscreenPageLimit = 3
                    isUserInputEnabled = true
                    // The adapter is only set when the intent carried "symbol_mic"; without it the
                    // pager stays empty, and updateTabs then never builds a mediator.
                    adapter = symbolMic?.let { mic ->
                        PriceAlertAdapter(
                            supportFragmentManager, lifecycle, symbol, mic
                        )
                    }
                }

                // Initial titles are built with a count of 0, so the manage tab shows "(0)" until
                // the shared count arrives.
                if (binding.viewPager.adapter != null) {
                    tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
                        setTabTitle(tab, position)
                    }.apply {
                        attach()
                    }
                }

                addTabListener()

                // Count and socket observers are registered only after the token fetch succeeds,
                // so neither runs while loading or after an error.
                observeAlertsCount()
                observeSocketNotifications()
            }

            is UIState.Loading -> {
                /* Show the loading indicator and hide the alerts layout until loaded */
                binding.progressBar.show()
                binding.contentLayout.setGone()
            }

            else -> {
                /* On error hide all views and show a toast */
                binding.progressBar.setGone()
                binding.contentLayout.setGone()
                // Errors hide both the loader and content layouts, leaving only the toast.
                baseContext.showShortToastResource(R.string.cannot_create_alerts)
            }
        }
    }

    /**
     * Method that sets the Tab Title of the [PriceAlertsActivity]
     *
     * @param tab the [TabLayout.Tab] for which the title has to be added.
     * @param position the index of the tab.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int){
        tab.text = getTabTitles(0)[position]
    }


    /**
     * Method that shows the SocketNotification Snack bar for a received socket notification.
     *
     * @param state the [UIState] for which we need to show snack bars
     */
    private fun showSocketSnackBar(state: UIState){
        when (state) {
            is SocketNotificationUIState.ShowSocketNotification -> {
                if (!isFinishing && !isDestroyed) {
                    CustomSnackBar.makeNotificationSnackbar(
                        binding.root,
                        state.socketNotification,
                        ::openNotificationsScreen
                    ).show()
                }
            }

            is SocketNotificationUIState.SocketNotificationError -> {
                /* Nothing to do here */
            }
        }
    }

    /**
     * Open notification Screen. Activate [MainActivity] to display notifications fragment.
     */
    private fun openNotificationsScreen() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("target", "NOTIFICATIONS FRAGMENT")
        // NEW_TASK starts MainActivity in its own task, and finish() then removes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Method to observe Socket Notifications and pass it on to the ViewModel for processing.
     */
    private fun observeSocketNotifications() {
        // asLiveData ties collection to this activity's lifecycle; only non-null notifications
        // reach the view model.
        stSocketV3.trendingFlow.asLiveData().observe(this){
            forwardNotification(it)
        }
    }

    /**
     * Method to forward the socket notification to viewModel
     *
     * @param notification the [SocketNotification] to forward for processing.
     */
    private fun forwardNotification(notification: SocketNotification?) {
        if (notification != null) {
            viewModel.processSocketNotification(notification)
        }
    }

    /**
     * Method to add the observer to the [PriceAlertsSharedViewModel]. This is shared between
     * various fragments and used to update the state of the [PriceAlertsActivity] accordingly.
     */
    private fun observeAlertsCount(){
        sharedViewModel.countLiveData.observe(this, ::updateTabs)
    }

    /**
     * Attaches a new tab mediator so the tab titles show the alert count.
     * @param count alert count
     */
    private fun updateTabs(count: Int?) {
        if (binding.viewPager.adapter != null) {
            // A fresh mediator regenerates every title from the latest count; for example, a count
            // of 5 formats the manage title with "(5)".
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                setTabTitleWithCount(
                    count,
                    tab,
                    position
                )
            }.apply {
                attach()
            }
        }
    }

    /**
     * Method to set Tab Title with appended Alert Count.
     *
     * @param count the count of the alerts
     * @param tab the [TabLayout.Tab] for which we need to modify the title
     * @param position the index of the tab
     */
    private fun setTabTitleWithCount(count: Int?, tab: TabLayout.Tab, position: Int) {
        // Requires a non-null count, since getTabTitles takes an Int and null throws here.
        tab.text = getTabTitles(count!!)[position]
    }


    /**
     * Registers the back press callback for this activity
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                try {
                    Timber.tag("PriceAlertsActivity").i("Price alert activity - handleOnBackPressed")
                    // With no fragment on the back stack, back closes the screen and returns the
                    // alert count to the caller; otherwise it leaves the top one (the terms).
                    if (supportFragmentManager.backStackEntryCount < 1) {
                        finishWithResult()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {
                    // Any exception is logged at debug level and swallowed, so that back press has
                    // no further effect.
                    Timber.tag("PriceAlertsActivity")
                        .d(e, "Exception in handleOnBackPressed")
                }
            }
        })
    }

    private fun finishWithResult() {
        val intent = Intent()
        // The caller receives the symbol's alert count under "alertsCount" with RESULT_OK.
        intent.putExtra("alertsCount", sharedViewModel.symbolAlertCount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     *  Same as a system back press with the difference that it is fired from toolbar back button.
     *
     */
    private fun onNavigateUp(view: View) {
        // The toolbar goes through the dispatcher so it reaches the same callback as a system back
        // press, including the result on finish.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Adds a listener for tab change.
     */
    private fun addTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // N/A
            }

            // The tracked label is the visible tab text, so the manage tab's label includes its
            // current count text.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    viewModel.trackOnTabSelected(it.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // N/A
            }
        })
    }

    private fun readSymbolMic(): String? = intent.extras?.getString("symbol_mic")

    private fun readSymbol(): String? = intent.extras?.getString("symbol")

    companion object

}
