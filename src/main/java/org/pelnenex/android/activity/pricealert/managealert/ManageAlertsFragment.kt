/*
 * Shows the price alerts for one symbol, taken from the "symbol" argument, and lets the user
 * delete one after confirming. fetchAlerts asks the fragment's view model to load, and its alerts
 * LiveData switches between list, empty and error views while pushing counts to the
 * activity-scoped shared view model. Deletes report back through actionResults, which triggers a
 * reload, an error toast, or a token refresh followed by a retried delete. A refresh signal from
 * the shared view model also reloads, and a load error that arrives while not resumed defers its
 * retry snackbar to onResume.
 */
package org.pelnenex.android.activity.pricealert.managealert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseFragment
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentManageAlertBinding
import org.pelnenex.android.activity.pricealert.managealert.uistate.DeleteAlertsUIState
import org.pelnenex.android.activity.pricealert.managealert.uistate.ManageAlertsUIState
import org.pelnenex.android.activity.pricealert.managealert.viewmodel.ManageAlertsViewModel
import org.pelnenex.android.activity.pricealert.model.PriceAlert
import org.pelnenex.android.activity.pricealert.uistate.AlertsTokenUiState
import org.pelnenex.android.activity.pricealert.utils.AlertTextUtils
import org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsSharedViewModel
import org.pelnenex.android.activity.util.chart.SnackBarUtils
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource

@AndroidEntryPoint
class ManageAlertsFragment : Hilt_ManageAlertsFragment<FragmentManageAlertBinding>() {

    private val manageAlertsViewModel: ManageAlertsViewModel by viewModels()
    /**
     * Activity-scoped, so the counts and refresh signals are shared with other screens of the same
     * activity.
     */
    private val sharedViewModel: PriceAlertsSharedViewModel by activityViewModels()
    /**
     * Read on first use; if the argument is missing this is null and no load is ever requested.
     */
    private val symbol: String? by lazy { readSymbolArgument() }
    /**
     * Null until onViewReady creates it, hence the safe calls in the handlers and in onResume.
     */
    private var alertsAdapter: ManageAlertsAdapter? = null

    // Set when a load error arrives while not resumed; the snackbar is shown in onResume.
    private var hasPendingRetrySnackbar: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentManageAlertBinding =
        FragmentManageAlertBinding.inflate(inflater, container, false)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The load starts before the observers below are attached, but LiveData hands the latest
        // value to a new observer, so an early result still reaches handleAlertsState.
        fetchAlerts()

        val adapterListener = object : ManageAlertAdapterListener {
            override fun onAlertClick(priceAlert: PriceAlert) {
                showDeleteConfirmation(priceAlert)

                // Tracked as soon as the alert is tapped, before the user confirms or cancels.
                manageAlertsViewModel.trackDeleteAlertClicked(priceAlert.symbol, priceAlert.id)
            }
        }

        alertsAdapter = ManageAlertsAdapter(emptyList(),
            adapterListener
        )

        binding.recyclerManageAlerts.adapter = alertsAdapter

        manageAlertsViewModel.alerts.observe(viewLifecycleOwner) {
            handleAlertsState(it)
        }

        manageAlertsViewModel.actionResults.observe(viewLifecycleOwner) {
            handleDeleteState(it)
        }

        // Any emission reloads; the emitted value itself is ignored.
        sharedViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            fetchAlerts()
        }
    }

    private fun fetchAlerts() {
        // The progress bar is shown only when a load is actually requested.
        symbol?.let {
            manageAlertsViewModel.loadAlerts(it)
            binding.progressBar.show()
        }
    }

    private fun handleAlertsState(state: Any) {
        // Hidden first for every state, including ones no branch below matches.
        binding.progressBar.setGone()
        when (state) {
            is ManageAlertsUIState.ManageAlertsSuccess -> {
                // Sends the symbol's alert count and the number of alerts listed, for example 5
                // and 3.
                sharedViewModel.updateCounts(state.symbolAlertCount, state.alerts.size)
                alertsAdapter?.setPriceAlerts(state.alerts)
                binding.groupEmptyState.setGone()
                binding.textManageAlertsError.setGone()
                binding.recyclerManageAlerts.show()
            }
            is ManageAlertsUIState.EmptyAlertsState -> {
                // No arguments, so updateCounts falls back to its own defaults.
                sharedViewModel.updateCounts()
                binding.recyclerManageAlerts.setGone()
                binding.textManageAlertsError.setGone()
                binding.groupEmptyState.show()
            }
            is UIState.ServerError -> {
                // A snackbar needs a visible fragment; otherwise the flag makes onResume show it
                // later.
                if (isResumed) {
                    showErrorSnackbar()
                } else {
                    hasPendingRetrySnackbar = true
                }
                binding.recyclerManageAlerts.setGone()
                binding.groupEmptyState.setGone()
                binding.textManageAlertsError.show()
                manageAlertsViewModel.trackManageAlertsFailed()
            }
        }
    }

    private fun handleDeleteState(state: Any) {
        // After a successful delete the reload's alerts state hides the progress bar, so this
        // branch leaves it showing.
        when (state) {
            is DeleteAlertsUIState.DeleteAlertSuccess -> fetchAlerts()
            is DeleteAlertsUIState.DeleteAlertFailed,
            is UIState.ServerError -> {
                binding.progressBar.setGone()
                context.showShortToastResource(R.string.toast_error_delete_alert)
            }
            is UIState.AuthoriseTokenExpired -> {
                // The refreshed token comes back on this same stream as
                // FetchRemoteAlertTokenSuccess.
                manageAlertsViewModel.refreshAlertToken()
                binding.progressBar.show()
            }
            is AlertsTokenUiState.FetchRemoteAlertTokenSuccess -> {
                // Retries the delete for the alert the view model remembers; if it returns null,
                // nothing happens and the progress bar stays visible.
                manageAlertsViewModel.getSelectedAlert()?.let { alert ->
                    manageAlertsViewModel.deleteAlert(alert)
                    binding.progressBar.show()
                }
            }
        }
    }

    private fun showDeleteConfirmation(priceAlert: PriceAlert) {
        val triggersText = AlertTextUtils.describeTrigger(priceAlert.symbol, priceAlert.triggers, requireContext())
        // For symbol "ABC" this gives "ABC " followed by the trigger text.
        val alertDescription = priceAlert.symbol + " " + triggersText
        showConfirmationDialog(
            iconResId = R.drawable.ic_exclamation,
            title = getString(R.string.alert_delete_title),
            alertDescription,
            description = getString(R.string.alert_delete_desc),
            buttonTitle = getString(R.string.delete),
            buttonColor = R.color.poppy_resting,
            onPositiveClicked = { confirmDelete(priceAlert) }
        )
    }

    private fun confirmDelete(alert: PriceAlert) {
        // Stays visible until handleDeleteState or the following alerts state hides it.
        binding.progressBar.show()
        manageAlertsViewModel.deleteAlert(alert)
    }


    private fun showErrorSnackbar() {
        val view = binding.root
        val message = getString(R.string.toast_error_manage_alert)
        val snackBar = SnackBarUtils.makeRetrySnackbar(view, message) {
            retryFetch()
        }
        snackBar.show()
    }

    override fun onResume() {
        super.onResume()
        if (hasPendingRetrySnackbar) {
            showErrorSnackbar()
            // Cleared after showing, so one deferred error gives exactly one snackbar.
            hasPendingRetrySnackbar = false
        }
        // Tracked on every resume with the current item count, or 0 before the adapter exists.
        manageAlertsViewModel.trackManageAlertPageViewed(alertsAdapter?.itemCount ?: 0)
    }

    private fun retryFetch() {
        fetchAlerts()
    }

    private fun readSymbolArgument(): String? = arguments?.getString("symbol")

}
