/*
 * Empty Hilt module installed in the fragment component; it contributes no bindings.
 */
package org.pelnenex.android.activity.home.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class HomeFragmentModule {
}
