package org.pelnenex.android.activity.ui.customviews.avatar.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Dagger module for the edge avatar feature flag; its body declares no bindings.
 */
@Module
@InstallIn
abstract class EdgeAvatarFeatureFlagModule {
}
