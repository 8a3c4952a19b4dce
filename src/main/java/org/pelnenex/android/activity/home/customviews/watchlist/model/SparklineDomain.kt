/*
 * Chart-ready sparkline made of MPAndroidChart entries, with min and max bounds for the line.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import com.github.mikephil.charting.data.Entry

data class SparklineDomain(val chartEntryList: List<Entry>?, val lineMinRange: Float, val lineMaxRange: Float)
