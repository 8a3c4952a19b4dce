/*
 * Declares suspend calls for reading and writing display toggles and for checking whether related
 * settings are enabled. Callers need a coroutine to use any of them.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.repository

interface DisplaySettingsRepository {

    /**
     * In DisplaySettingsRepositoryImpl, the is-methods read feature flags, and the get/set pairs
     * store the user's own choice.
     */
    suspend fun isCryptoTwitsEnabled(): Boolean
    suspend fun getShowSentimentOnSymbolPages(): Boolean
    suspend fun setShowLogosInPosts(show: Boolean)
    suspend fun setShowEarningsOnSymbolPages(show: Boolean)
    suspend fun getShowPollsOnSymbolPages(): Boolean
    suspend fun setShowSentimentOnSymbolPages(show: Boolean)
    suspend fun getShowEarningsOnSymbolPages(): Boolean
    suspend fun isSentimentSettingsEnabled(): Boolean
    suspend fun isSummariesSettingsEnabled(): Boolean
    suspend fun getShowLogosInPosts(): Boolean
    suspend fun setShowPollsOnSymbolPages(show: Boolean)
    suspend fun isPollSettingEnabled(): Boolean

}
