/*
 * Supplies StreamMessageCellUIUtility through a @Provides method that calls the Impl constructor
 * directly, passing it the GeneralUtilsV2 and ThemeManager that Hilt resolves from the singleton
 * graph.
 */
package org.pelnenex.android.activity.symbol.feed.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtilityImpl
import org.pelnenex.android.activity.theme.ThemeManager

@InstallIn(SingletonComponent::class)
@Module
class SymbolFeedsUtilityModule {

    @Provides
    fun provideStreamMessageCellUIUtility(
        generalUtilsV2: GeneralUtilsV2,
        themeManager: ThemeManager,
    ): StreamMessageCellUIUtility {
        // The provider has no scope annotation, so each injection point receives its own new
        // instance.
        return StreamMessageCellUIUtilityImpl(generalUtilsV2, themeManager)
    }
}
