/*
 * Hilt module that binds each manage-alert interface to its injected implementation. Consumers ask
 * for the repository, use case, mapper or analytics interface and receive the matching Impl class.
 */
package org.pelnenex.android.activity.pricealert.managealert.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.pricealert.managealert.analytics.ManageAlertAnalytics
import org.pelnenex.android.activity.pricealert.managealert.analytics.ManageAlertAnalyticsImpl
import org.pelnenex.android.activity.pricealert.managealert.mapper.PriceAlertMapper
import org.pelnenex.android.activity.pricealert.managealert.mapper.PriceAlertMapperImpl
import org.pelnenex.android.activity.pricealert.managealert.repository.ManageAlertsRepository
import org.pelnenex.android.activity.pricealert.managealert.repository.ManageAlertsRepositoryImpl
import org.pelnenex.android.activity.pricealert.managealert.usecase.ManageAlertsUseCase
import org.pelnenex.android.activity.pricealert.managealert.usecase.ManageAlertsUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ManageAlertsModule {

    @Binds
    abstract fun bindManageAlertsRepository(impl: ManageAlertsRepositoryImpl): ManageAlertsRepository

    @Binds
    abstract fun bindManageAlertsUseCase(impl: ManageAlertsUseCaseImpl): ManageAlertsUseCase

    @Binds
    abstract fun bindPriceAlertMapper(impl: PriceAlertMapperImpl): PriceAlertMapper

    @Binds
    abstract fun bindManageAlertAnalytics(impl: ManageAlertAnalyticsImpl): ManageAlertAnalytics
}
