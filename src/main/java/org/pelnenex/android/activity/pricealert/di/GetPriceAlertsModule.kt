package org.pelnenex.android.activity.pricealert.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent, so bindings added here live per activity.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class GetPriceAlertsModule {

}
