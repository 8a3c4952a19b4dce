/*
 * Hilt bindings that tell Dagger which concrete class to supply for each earnings interface: the
 * analytics, mapper, repository and use case types are each satisfied by their Impl class. Because
 * the module is installed in ViewModelComponent, these bindings are available to ViewModels and to
 * whatever those ViewModels depend on. Each Impl must be constructible by Dagger itself, for
 * example through an @Inject constructor as EarningsMapperImpl has.
 */
package org.pelnenex.android.activity.symbol.earnings.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.symbol.earnings.analytics.EarningsAnalytics
import org.pelnenex.android.activity.symbol.earnings.analytics.EarningsAnalyticsImpl
import org.pelnenex.android.activity.symbol.earnings.mapper.EarningsMapper
import org.pelnenex.android.activity.symbol.earnings.mapper.EarningsMapperImpl
import org.pelnenex.android.activity.symbol.earnings.repository.EarningsRepository
import org.pelnenex.android.activity.symbol.earnings.repository.EarningsRepositoryImpl
import org.pelnenex.android.activity.symbol.earnings.usecase.EarningsUseCase
import org.pelnenex.android.activity.symbol.earnings.usecase.EarningsUseCaseImpl

@InstallIn(ViewModelComponent::class)
@Module
abstract class EarningsModule {
    @Binds
    abstract fun bindEarningsAnalytics(impl: EarningsAnalyticsImpl): EarningsAnalytics

    @Binds
    abstract fun bindEarningsMapper(impl: EarningsMapperImpl): EarningsMapper

    @Binds
    abstract fun bindEarningsRepository(impl: EarningsRepositoryImpl): EarningsRepository

    @Binds
    abstract fun bindEarningsUseCase(impl: EarningsUseCaseImpl): EarningsUseCase
}
