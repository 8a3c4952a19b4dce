/*
 * Groups the values shown for one reaction meter state, including its labels and call-to-action
 * text.
 */
package org.pelnenex.android.activity.earningscall.model.reactions

data class EarningsCallReactionDomain(
    val meterValue: Int,
    val thumbDrawable: Int,
    val bullish: String,
    val bearish: String,
    val ctaText: String,
    val ctaTextQualifier: Int
)
