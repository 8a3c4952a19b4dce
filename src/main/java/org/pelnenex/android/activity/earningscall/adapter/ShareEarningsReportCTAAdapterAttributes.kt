/*
 * Resource ids for a share row: the label string, the icon drawable and an optional tint color.
 */
package org.pelnenex.android.activity.earningscall.adapter

data class ShareEarningsReportCTAAdapterAttributes(
    val name: Int,
    val rightIcon: Int,
    val rightIconTint: Int?,
)
