/*
 * Holds one news row ready for display, with fallbacks already applied, plus the article it came
 * from.
 */
package org.pelnenex.android.activity.symbol.root.news.model

import org.pelnenex.android.activity.model.news.StockArticle

data class SymbolNewsDisplayListItem(
    val imageUrl: String?,
    val title: String,
    val subTitle: String,
    val timeStamp: String,
    val stockArticle: StockArticle
)
