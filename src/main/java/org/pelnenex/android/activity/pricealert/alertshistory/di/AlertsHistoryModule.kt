/*
 * Hilt module that tells the dependency graph which implementation to supply for each alert
 * history abstraction: repository, use case, mapper and analytics. Each binding is an abstract
 * @Binds method, so Dagger generates the wiring and nothing is constructed here. The
 * implementations come from their own @Inject constructors, so adding one means writing such a
 * constructor plus one @Binds line here.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import org.pelnenex.android.activity.pricealert.alertshistory.analytics.AlertHistoryAnalyticsImpl
import org.pelnenex.android.activity.pricealert.alertshistory.analytics.AlertsHistoryAnalytics
import org.pelnenex.android.activity.pricealert.alertshistory.mapper.HistoryAlertMapper
import org.pelnenex.android.activity.pricealert.alertshistory.mapper.HistoryAlertMapperImpl
import org.pelnenex.android.activity.pricealert.alertshistory.repository.AlertsHistoryRepository
import org.pelnenex.android.activity.pricealert.alertshistory.repository.AlertsHistoryRepositoryImpl
import org.pelnenex.android.activity.pricealert.alertshistory.usecase.AlertsHistoryUseCase
import org.pelnenex.android.activity.pricealert.alertshistory.usecase.AlertsHistoryUseCaseImpl

/**
 * Installing the module in ActivityRetainedComponent makes these bindings available in that scope,
 * which survives configuration changes such as rotation.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
internal abstract class AlertsHistoryModule {

    @Binds
    abstract fun bindAlertsHistoryRepository(impl: AlertsHistoryRepositoryImpl): AlertsHistoryRepository

    @Binds
    abstract fun bindAlertsHistoryUseCase(impl: AlertsHistoryUseCaseImpl): AlertsHistoryUseCase

    @Binds
    abstract fun bindHistoryAlertMapper(impl: HistoryAlertMapperImpl): HistoryAlertMapper

    @Binds
    abstract fun bindAlertsHistoryAnalytics(impl: AlertHistoryAnalyticsImpl): AlertsHistoryAnalytics
}
