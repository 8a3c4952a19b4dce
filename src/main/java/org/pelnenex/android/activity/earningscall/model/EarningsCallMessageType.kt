/*
 * Each constant carries its wire string; SPONSORSHIP uses "sponsor", not its own name.
 */
package org.pelnenex.android.activity.earningscall.model

enum class EarningsCallMessageType(val type: String) {
    MESSAGE(type = "message"),
    ANNOUNCEMENT(type = "announcement"),
    SPONSORSHIP(type = "sponsor")
}
