/*
 * Callback contract for search rows: a tap reports its section type plus an optional symbol or
 * username, and toggles report watch or follow changes.
 */
package org.pelnenex.android.activity.search.listeners

import org.pelnenex.android.activity.search.model.SearchSectionType
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

interface SearchItemListener {
    fun onItemSelected(
        type: SearchSectionType,
        symbolDomain: SymbolDomain? = null,
        username: String? = null
    )

    fun onSymbolWatchChanged(symbol: String, add: Boolean)
    fun onUserFollowChanged(userId: Int, follow: Boolean)
}
