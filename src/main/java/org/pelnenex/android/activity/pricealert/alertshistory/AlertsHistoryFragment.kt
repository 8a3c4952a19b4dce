/*
 * Shows the alerts history by asking the view model to load it, then reacting to each state pushed
 * through its alerts LiveData. Every state first hides the list, the empty group and the error
 * text, then shows only the view for that state. On a server error, a retry snackbar appears at
 * once if the fragment is resumed. Otherwise retryOnResume records it so onResume shows it later.
 * Retrying calls the same load again, and its result comes back through the same observer.
 */
package org.pelnenex.android.activity.pricealert.alertshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentAlertsHistoryBinding
import org.pelnenex.android.activity.pricealert.alertshistory.uistate.AlertsHistoryUIState
import org.pelnenex.android.activity.pricealert.alertshistory.viewmodel.AlertsHistoryViewModel
import org.pelnenex.android.activity.util.chart.SnackBarUtils
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

/**
 * Fragment responsible for displaying the Price Alerts History
 */
@AndroidEntryPoint
class AlertsHistoryFragment :
    Hilt_AlertsHistoryFragment<FragmentAlertsHistoryBinding>() {

    /**
     * The view model is scoped to this fragment.
     */
    private val viewModel: AlertsHistoryViewModel by viewModels()

    /**
     * Stays null until the first success state arrives, and onResume reads its item count.
     */
    private var adapter: AlertsHistoryAdapter? = null
    /**
     * Set when an error arrives while the fragment is not resumed, so the snackbar is deferred.
     */
    private var retryOnResume = false

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAlertsHistoryBinding {
        return FragmentAlertsHistoryBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        viewModel.loadAlertsHistory()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.alerts.observe(viewLifecycleOwner) { state ->
            binding.let {
                // Hiding all three views first means a retry that succeeds after an error removes
                // the error text before the list is shown. Any state not matched below leaves all
                // three hidden.
                it.list.setGone()
                it.group.setGone()
                it.primaryText.setGone()
                when (state) {
                    is AlertsHistoryUIState.AlertsHistorySuccess -> {
                        // A fresh adapter is built for each success state, replacing the previous
                        // list.
                        adapter = AlertsHistoryAdapter(state.alerts)
                        binding.list.adapter = adapter
                        binding.list.show()
                    }
                    is AlertsHistoryUIState.EmptyAlertsState -> {
                        binding.group.show()
                    }
                    is UIState.ServerError -> {
                        if (isResumed)
                            showRetrySnackBar()
                        else
                            retryOnResume = true
                        binding.primaryText.show()
                        viewModel.trackManageAlertsFailed()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after showing, so a deferred snackbar appears only once per error.
        if (retryOnResume) {
            showRetrySnackBar()
            retryOnResume = false
        }
        // Reports 0 when no success has arrived yet, for example after an empty or error state.
        viewModel.trackAlertHistoryPageViewed(adapter?.itemCount ?: 0)
    }

    /**
     * Function for displaying a SnackBar with an option to retry loading the alerts history
     */
    private fun showRetrySnackBar() {
        // The retry action reruns the load, and the observer handles its outcome.
        SnackBarUtils.makeRetrySnackbar(
            binding.root,
            getString(R.string.manage_alerts_retry)
        ) { retryLoad() }.show()
    }

    /**
     * Function responsible for triggering the reload of the alerts history
     */
    private fun retryLoad() {
        viewModel.loadAlertsHistory()
    }

}
