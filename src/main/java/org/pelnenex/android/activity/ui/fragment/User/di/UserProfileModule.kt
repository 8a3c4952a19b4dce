package org.pelnenex.android.activity.ui.fragment.User.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Declares no bindings yet; anything added here installs into FragmentComponent.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class UserProfileModule
