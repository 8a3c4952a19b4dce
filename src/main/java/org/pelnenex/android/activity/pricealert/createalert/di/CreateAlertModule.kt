package org.pelnenex.android.activity.pricealert.createalert.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Hilt module in FragmentComponent, so bindings added here share a fragment's lifetime.
 */
@InstallIn(FragmentComponent::class)
@Module
abstract class CreateAlertModule {

}
