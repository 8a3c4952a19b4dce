/*
 * Binds each link-shortening interface to its implementation in the singleton component. When a
 * class asks for LinkShortAnalytics, LinkShortRepository or LinkShortUseCase, Hilt builds the
 * matching Impl class instead.
 */
package org.pelnenex.android.activity.linkshort.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.linkshort.analytics.LinkShortAnalytics
import org.pelnenex.android.activity.linkshort.analytics.LinkShortAnalyticsImpl
import org.pelnenex.android.activity.linkshort.repository.LinkShortRepository
import org.pelnenex.android.activity.linkshort.repository.LinkShortRepositoryImpl
import org.pelnenex.android.activity.linkshort.usecase.LinkShortUseCase
import org.pelnenex.android.activity.linkshort.usecase.LinkShortUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class LinkShortModule {
    @Binds
    abstract fun bindLinkShortAnalytics(impl: LinkShortAnalyticsImpl): LinkShortAnalytics

    @Binds
    abstract fun bindLinkShortRepository(impl: LinkShortRepositoryImpl): LinkShortRepository

    @Binds
    abstract fun bindLinkShortUseCase(impl: LinkShortUseCaseImpl): LinkShortUseCase
}
