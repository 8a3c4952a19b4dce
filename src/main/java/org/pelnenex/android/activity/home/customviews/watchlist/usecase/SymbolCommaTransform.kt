/*
 * Maps a symbol DTO to its symbol string; as a stateless object, one shared instance serves every
 * call.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

internal object SymbolCommaTransform : Function1<SymbolDTOV2, CharSequence> {
    override fun invoke(it: SymbolDTOV2): CharSequence {
        return it.symbol
    }
}
