/*
 * Records a show or hide details tap in analytics for the shared model.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

class ClickShowHideDetailsEventAction(private val model: EarningsCallSharedViewModel, private val showDetails: Boolean) {
    suspend fun run() {
        with(model) {
            // Missing symbol or period keys are sent as empty strings, so the event is still
            // tracked.
            earningsCallAnalytics.trackViewHideDetails(
                showDetails,
                savedStateHandle.get<String>("current_symbol") ?: "",
                savedStateHandle.get<String>("earnings_period") ?: "")
        }
    }
}
