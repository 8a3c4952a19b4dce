/*
 * Binds each promote-cashtag interface to its implementation in the application-wide Hilt
 * component. Injecting the analytics, repository or use-case interface therefore yields the
 * matching Impl class.
 */
package org.pelnenex.android.activity.promotecashtag.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAnalytics
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAnalyticsImpl
import org.pelnenex.android.activity.promotecashtag.repository.PromoteCashTagRepository
import org.pelnenex.android.activity.promotecashtag.repository.PromoteCashTagRepositoryImpl
import org.pelnenex.android.activity.promotecashtag.usecase.PromoteCashTagUseCase
import org.pelnenex.android.activity.promotecashtag.usecase.PromoteCashTagUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PromoteCashTagModule {
    @Binds
    abstract fun bindPromoteCashTagAnalytics(impl: PromoteCashTagAnalyticsImpl): PromoteCashTagAnalytics

    @Binds
    abstract fun bindPromoteCashTagRepository(impl: PromoteCashTagRepositoryImpl): PromoteCashTagRepository

    @Binds
    abstract fun bindPromoteCashTagUseCase(impl: PromoteCashTagUseCaseImpl): PromoteCashTagUseCase
}
