/*
 * Binds four compose interfaces to their implementations in the Hilt singleton component. Code
 * that injects ComposeAnalytics, ComposeRepository, ComposeUseCase or ImageTextUseCase receives
 * the matching Impl class, which Dagger must be able to construct itself.
 */
package org.pelnenex.android.activity.compose.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.compose.analytics.ComposeAnalytics
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsImpl
import org.pelnenex.android.activity.compose.repository.ComposeRepository
import org.pelnenex.android.activity.compose.repository.ComposeRepositoryImpl
import org.pelnenex.android.activity.compose.usecase.ComposeUseCase
import org.pelnenex.android.activity.compose.usecase.ComposeUseCaseImpl
import org.pelnenex.android.activity.compose.usecase.ImageTextUseCase
import org.pelnenex.android.activity.compose.usecase.ImageTextUseCaseImpl

@InstallIn(SingletonComponent::class)
@Module
abstract class ComposeModule {
    @Binds
    abstract fun bindComposeAnalytics(impl: ComposeAnalyticsImpl): ComposeAnalytics

    @Binds
    abstract fun bindComposeRepository(impl: ComposeRepositoryImpl): ComposeRepository

    /**
     * Marking this internal limits the method's Kotlin visibility only, and the binding still
     * serves the whole graph.
     */
    @Binds
    internal abstract fun bindComposeUseCase(impl: ComposeUseCaseImpl): ComposeUseCase

    @Binds
    abstract fun bindImageTextUseCase(impl: ImageTextUseCaseImpl): ImageTextUseCase
}
