/*
 * Names the sponsorship placement that is reported as the "unit" of a click event.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallSponsorshipContext(val value: String) {
    BANNER("banner"),
    CHAT_MESAGE("chat_message"),
    LOGO("logo")
}
