/*
 * Hilt module in the singleton component that maps the earnings calendar repository, sort use case
 * and use case interfaces to their @Inject implementations, so callers depend only on the
 * interfaces.
 */
package org.pelnenex.android.activity.earningscalendar.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.earningscalendar.repository.EarningsCalendarRepository
import org.pelnenex.android.activity.earningscalendar.repository.EarningsCalendarRepositoryImpl
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCaseImpl
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarUseCase
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class EarningsCalendarModule {
    @Binds
    abstract fun bindEarningsCalendarRepository(impl: EarningsCalendarRepositoryImpl): EarningsCalendarRepository

    @Binds
    abstract fun bindEarningsCalendarSortUseCase(impl: EarningsCalendarSortUseCaseImpl): EarningsCalendarSortUseCase

    @Binds
    abstract fun bindEarningsCalendarUseCase(impl: EarningsCalendarUseCaseImpl): EarningsCalendarUseCase
}
