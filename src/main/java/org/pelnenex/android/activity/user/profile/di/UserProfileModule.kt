package org.pelnenex.android.activity.user.profile.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Hilt module installed in the fragment component. It declares no bindings.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class UserProfileModule {
}
