/*
 * Tells Hilt which concrete class to supply for each ranking interface, so callers inject
 * RankingAnalytics, RankingMapper, the two repositories and the two use cases while the Impl
 * classes stay behind them. Because the module is installed in SingletonComponent, the bindings
 * are visible app-wide. Whether one instance is shared depends on each Impl's own scope
 * annotation, since these @Binds methods add none. Each Impl needs an @Inject constructor or its
 * own provider for Hilt to build it.
 */
package org.pelnenex.android.activity.ranking.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.ranking.analytics.RankingAnalytics
import org.pelnenex.android.activity.ranking.analytics.RankingAnalyticsImpl
import org.pelnenex.android.activity.ranking.mapper.RankingMapper
import org.pelnenex.android.activity.ranking.mapper.RankingMapperImpl
import org.pelnenex.android.activity.ranking.repository.RankingPagingRepo
import org.pelnenex.android.activity.ranking.repository.RankingPagingRepoImpl
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2Impl
import org.pelnenex.android.activity.ranking.usecase.RankingNativeAdUseCase
import org.pelnenex.android.activity.ranking.usecase.RankingNativeAdUseCaseImpl
import org.pelnenex.android.activity.ranking.usecase.RankingUseCase
import org.pelnenex.android.activity.ranking.usecase.RankingUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class RankingsModule {
    @Binds
    abstract fun bindRankingAnalytics(impl: RankingAnalyticsImpl): RankingAnalytics

    @Binds
    abstract fun bindRankingMapper(impl: RankingMapperImpl): RankingMapper

    @Binds
    abstract fun bindRankingPagingRepo(impl: RankingPagingRepoImpl): RankingPagingRepo

    @Binds
    abstract fun bindRankingsRepositoryV2(impl: RankingsRepositoryV2Impl): RankingsRepositoryV2

    @Binds
    abstract fun bindRankingNativeAdUseCase(impl: RankingNativeAdUseCaseImpl): RankingNativeAdUseCase

    @Binds
    abstract fun bindRankingUseCase(impl: RankingUseCaseImpl): RankingUseCase
}
