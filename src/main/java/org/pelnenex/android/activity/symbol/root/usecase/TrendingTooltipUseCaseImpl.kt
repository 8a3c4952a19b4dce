/*
 * Passes tooltip state through to the repository: marking records it as shown, and the tooltip
 * should show only while the repository reports it as not yet shown.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.root.repository.TrendingTooltipRepository

public class TrendingTooltipUseCaseImpl @Inject constructor(
    private val trendingTooltipRepository: TrendingTooltipRepository
) : TrendingTooltipUseCase {

    override suspend fun markTooltipShown() {
        trendingTooltipRepository.markTooltipShown()
    }

    override suspend fun shouldShowTooltip(): Boolean {
        return !trendingTooltipRepository.isTooltipShown()
    }
}
