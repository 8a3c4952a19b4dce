package org.pelnenex.android.activity.quotes.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.quotes.repository.QuotesRepositoryImpl
import org.pelnenex.android.activity.quotes.repository.QuotesRepository_v2

/**
 * Hilt module for the quotes package: binds the repository next to QuotesNetworkModule's service.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class QuotesModule {

    @Binds
    abstract fun bindQuotesRepository(impl: QuotesRepositoryImpl): QuotesRepository_v2
}
