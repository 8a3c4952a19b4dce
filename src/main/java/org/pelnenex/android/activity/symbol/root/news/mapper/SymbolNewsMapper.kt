/*
 * Declares the mapper as a plain function type from fetched articles to display rows, so callers
 * invoke it directly.
 */
package org.pelnenex.android.activity.symbol.root.news.mapper

import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.symbol.root.news.model.SymbolNewsDisplayListItem

interface SymbolNewsMapper : (List<StockArticle>) -> List<SymbolNewsDisplayListItem>
