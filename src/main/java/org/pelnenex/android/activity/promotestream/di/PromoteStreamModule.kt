/*
 * Hilt module that binds the analytics and use-case interfaces to their @Inject-constructed
 * implementations in the singleton component.
 */
package org.pelnenex.android.activity.promotestream.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.promotestream.analytics.PromoteStreamAnalytics
import org.pelnenex.android.activity.promotestream.analytics.PromoteStreamAnalyticsImpl
import org.pelnenex.android.activity.promotestream.usecase.PromoteStreamUseCase
import org.pelnenex.android.activity.promotestream.usecase.PromoteStreamUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PromoteStreamModule {
    @Binds
    abstract fun bindPromoteStreamAnalytics(impl: PromoteStreamAnalyticsImpl): PromoteStreamAnalytics

    /**
     * Neither this binding nor the Impl class as shown carries a scope, so each injection point
     * may get a new PromoteStreamUseCaseImpl with its own in-memory enabled flag.
     */
    @Binds
    abstract fun bindPromoteStreamUseCase(impl: PromoteStreamUseCaseImpl): PromoteStreamUseCase
}
