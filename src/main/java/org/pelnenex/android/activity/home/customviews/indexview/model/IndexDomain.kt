/*
 * One index row: display text, tap symbol, price figures, and a colour resource id for the change
 * text.
 */
package org.pelnenex.android.activity.home.customviews.indexview.model

import android.text.SpannableString

data class IndexDomain(
        val showIndex: Boolean,
        val label: String,
        val symbol: String,
        val change: SpannableString,
        val price: Double,
        val changePercent: Double,
        val changeColor: Int
)
