package org.pelnenex.android.activity.symbol.root.usecase

/**
 * Use case for managing trending tooltip state.
 */
public interface TrendingTooltipUseCase {

    /**
     * Marks the tooltip as shown.
     */
    public suspend fun markTooltipShown()

    /**
     * Checks if the tooltip should be shown.
     * @return true if the tooltip hasn't been shown before, false otherwise.
     */
    public suspend fun shouldShowTooltip(): Boolean
}
