/*
 * Chart-ready data: y entries, y display entries, x values, the min–max range and a colour
 * reference.
 */
package org.pelnenex.android.activity.symbol.feed.model

import java.util.ArrayList

data class MarketCapPointsDomain(
    val yAxisEntries: ArrayList<*>,
    val yAxisDisplayEntries: ArrayList<*>,
    val xAxisValues: ArrayList<*>,
    val min: Float,
    val max: Float,
    val chartColorRef: Int,
)
