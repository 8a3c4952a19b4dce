package org.pelnenex.android.activity.settings.displaysettings.analytics

/**
 * Each call reports the new state after a toggle. All methods suspend, so callers need a
 * coroutine.
 */
interface DisplaySettingsAnalytics {

    /**
     * Triggered when the user toggles logos display on cashtags.
     * @param show Will the logos be displayed
     */
    suspend fun toggleLogosOnCashtags(show: Boolean)

    /**
     * Triggered when the user toggles sentiment display.
     * @param show Will the sentiment be displayed
     */
    suspend fun toggleSentimentOnSymbolPages(show: Boolean)

    /**
     * Triggered when the user toggles earnings display.
     * @param show Will the earnings be displayed
     */
    suspend fun toggleEarningsOnSymbolPages(show: Boolean)

    /**
     * Triggered when the user toggles polls display.
     * @param show Will the poll be displayed
     */
    suspend fun togglePollsOnSymbolPages(show: Boolean)
}
