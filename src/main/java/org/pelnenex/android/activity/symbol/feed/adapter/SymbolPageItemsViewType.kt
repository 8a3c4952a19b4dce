/*
 * Integer view-type ids from 101 to 105 for the symbol page's RecyclerView rows.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

enum class SymbolPageItemsViewType(val value: Int) {
    APP_LOVIN_MAX_BANNER_AD(101),
    SYMBOL_CHART_SENTIMENT_CELL(102),
    TAB_CELL(103),
    QUICK_PREDICT(104),
    TAB_CHANGE_SHIMMER(105),
}
