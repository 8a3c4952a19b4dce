/*
 * Receives symbol button taps and countdown updates for an upcoming event, with the remaining time
 * given as text.
 */
package org.pelnenex.android.activity.earningscall.model

interface UpcomingEventSymbolCTAListener {
    fun onSymbolCtaClicked()
    fun onCountdownUpdated(
        earningsCallInitializationDomain: EarningsCallInitializationDomain,
        initialTimeRemaining: String
    )
}
