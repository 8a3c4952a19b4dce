/*
 * Turns a symbol's discussions into an earnings summary domain object, or null; it suspends, so
 * callers need a coroutine.
 */
package org.pelnenex.android.activity.earningssummary.usecase

import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain
import org.pelnenex.android.activity.model.symbol.SymbolDiscussionsDTO

internal interface AISummaryUseCase {
    suspend  fun summarize(symbolDiscussions: SymbolDiscussionsDTO) : EarningsSummarySymbolDomain?
}
