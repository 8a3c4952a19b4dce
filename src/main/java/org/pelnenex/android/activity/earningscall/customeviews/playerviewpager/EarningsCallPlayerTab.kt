/*
 * Lists the player pager's tabs, each with a lowercase string value.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager

enum class EarningsCallPlayerTab(
    val value: String,
) {
    CHAT("chat"),
    DATA("data"),
    TRANSCRIPT("transcript")
}
