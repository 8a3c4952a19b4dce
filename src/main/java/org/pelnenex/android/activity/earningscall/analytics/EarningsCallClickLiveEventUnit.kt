/*
 * Optional unit values for the join-live-event event; a null unit leaves the key out.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallClickLiveEventUnit(val value: String) {
    SYMBOL_CTA("symbol_cta"),
    CAROUSEL("carousel"),
    LIVE_STREAMS("live_streams")
}
