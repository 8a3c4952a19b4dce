/*
 * Tells Hilt which implementation to supply whenever code in a view model scope asks for the
 * create-alert repository, use case or analytics interface.
 */
package org.pelnenex.android.activity.pricealert.createalert.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.pricealert.createalert.analytics.CreateAlertAnalytics
import org.pelnenex.android.activity.pricealert.createalert.analytics.CreateAlertAnalyticsImpl
import org.pelnenex.android.activity.pricealert.createalert.repository.CreateAlertRepository
import org.pelnenex.android.activity.pricealert.createalert.repository.CreateAlertRepositoryImpl
import org.pelnenex.android.activity.pricealert.createalert.usecase.CreateAlertUseCase
import org.pelnenex.android.activity.pricealert.createalert.usecase.CreateAlertUseCaseImpl

/**
 * Installed in ViewModelComponent, so these bindings can only be injected into view models and
 * what they create.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class CreateAlertModule {

    /**
     * The method has no body because Dagger only reads the parameter and return types to map each
     * implementation onto its interface.
     */
    @Binds
    abstract fun bindCreateAlertRepository(impl: CreateAlertRepositoryImpl): CreateAlertRepository

    @Binds
    abstract fun bindCreateAlertUseCase(impl: CreateAlertUseCaseImpl): CreateAlertUseCase

    @Binds
    abstract fun bindCreateAlertAnalytics(impl: CreateAlertAnalyticsImpl): CreateAlertAnalytics
}
