/*
 * Supplies the theme manager and its repository to the singleton component. Hilt fills
 * createThemeManager's ThemeRepository argument by calling createThemeRepository, which takes
 * SharedPreferenceHelper and FeatureFlagManagerV2 from elsewhere in the graph.
 */
package org.pelnenex.android.activity.theme.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.theme.ThemeManagerAnalytics
import org.pelnenex.android.activity.theme.ThemeManagerImpl
import org.pelnenex.android.activity.theme.ThemeRepository
import org.pelnenex.android.activity.theme.ThemeRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
class ThemeModule {

    /**
     * There is no scope annotation, so each injection point gets a new ThemeManagerImpl and a new
     * repository instead of shared ones.
     */
    @Provides
    fun createThemeManager(
        themeRepository: ThemeRepository,
        themeManagerAnalytics: ThemeManagerAnalytics
    ): ThemeManager {
        return ThemeManagerImpl(themeRepository, themeManagerAnalytics)
    }

    @Provides
    fun createThemeRepository(
        sharedPreferenceHelper: SharedPreferenceHelper,
        featureFlagManagerV2: FeatureFlagManagerV2
    ): ThemeRepository {
        return ThemeRepositoryImpl(sharedPreferenceHelper, featureFlagManagerV2)
    }
}
