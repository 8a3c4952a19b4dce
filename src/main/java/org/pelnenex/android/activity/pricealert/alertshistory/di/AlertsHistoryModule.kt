package org.pelnenex.android.activity.pricealert.alertshistory.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Declares no bindings; bindings added here join ActivityRetainedComponent, which outlives
 * configuration changes.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class AlertsHistoryModule
