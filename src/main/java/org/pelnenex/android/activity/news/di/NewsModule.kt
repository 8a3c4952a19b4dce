/*
 * Hilt bindings that let the news feature inject interfaces for analytics, domain mapping, the V2
 * repository and the use case. When one of these interfaces is requested, the matching
 * implementation is supplied. The module is installed in the singleton component.
 */
package org.pelnenex.android.activity.news.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.news.analytics.NewsAnalytics
import org.pelnenex.android.activity.news.analytics.NewsAnalyticsImpl
import org.pelnenex.android.activity.news.domian.NewsDomainMapper
import org.pelnenex.android.activity.news.domian.NewsDomainMapperImpl
import org.pelnenex.android.activity.news.repository.NewsRepositoryImpl
import org.pelnenex.android.activity.news.repository.NewsRepositoryV2
import org.pelnenex.android.activity.news.usecase.NewsUseCase
import org.pelnenex.android.activity.news.usecase.NewsUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class NewsModule {
    @Binds
    abstract fun bindNewsAnalytics(impl: NewsAnalyticsImpl): NewsAnalytics

    @Binds
    abstract fun bindNewsDomainMapper(impl: NewsDomainMapperImpl): NewsDomainMapper

    @Binds
    abstract fun bindNewsRepositoryV2(impl: NewsRepositoryImpl): NewsRepositoryV2

    @Binds
    abstract fun bindNewsUseCase(impl: NewsUseCaseImpl): NewsUseCase
}
