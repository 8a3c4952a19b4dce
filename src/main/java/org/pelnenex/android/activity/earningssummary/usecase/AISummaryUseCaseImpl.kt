/*
 * Implements the summary use case by handing the discussions straight to the injected feed mapper,
 * with no other processing.
 */
package org.pelnenex.android.activity.earningssummary.usecase

import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain
import javax.inject.Inject
import org.pelnenex.android.activity.model.symbol.SymbolDiscussionsDTO
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper

internal class AISummaryUseCaseImpl @Inject constructor(
    private val symbolFeedsMapper: SymbolFeedsMapper,
) : AISummaryUseCase {

    /**
     * Whatever the mapper returns, including null, passes through unchanged.
     */
    override suspend fun summarize(symbolDiscussions: SymbolDiscussionsDTO): EarningsSummarySymbolDomain? {
        return symbolFeedsMapper.mapDiscussions(symbolDiscussions)
    }
}
