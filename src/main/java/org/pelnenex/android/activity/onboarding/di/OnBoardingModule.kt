/*
 * Registers Hilt bindings so that injecting any of the four onboarding interfaces supplies its
 * matching implementation, built through that class's @Inject constructor; the bound
 * OnboardingRepository in turn feeds the newsletter opt-in use case.
 */
package org.pelnenex.android.activity.onboarding.di

import org.pelnenex.android.activity.onboarding.usecase.EmailVerificationCodeUseCaseImpl
import org.pelnenex.android.activity.onboarding.usecase.EmailVerificationCodeUseCase
import org.pelnenex.android.activity.onboarding.usecase.DefaultNewsLetterOptInUseCaseImpl
import org.pelnenex.android.activity.onboarding.usecase.DefaultNewsLetterOptInUseCase
import org.pelnenex.android.activity.onboarding.repository.OnboardingRepositoryImpl
import org.pelnenex.android.activity.onboarding.repository.OnboardingRepository
import org.pelnenex.android.activity.onboarding.analytics.EmailVerificationCodeAnalyticsImpl
import org.pelnenex.android.activity.onboarding.analytics.EmailVerificationCodeAnalytics
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Installed in SingletonComponent, but the bindings carry no scope annotation, so unless an
 * implementation class is itself scoped each injection gets a fresh instance, giving every
 * EmailVerificationCodeUseCaseImpl its own resend counter.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OnBoardingModule {
    @Binds
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository

    @Binds
    abstract fun bindDefaultNewsLetterOptInUseCase(impl: DefaultNewsLetterOptInUseCaseImpl): DefaultNewsLetterOptInUseCase

    @Binds
    abstract fun bindEmailVerificationCodeUseCase(impl: EmailVerificationCodeUseCaseImpl): EmailVerificationCodeUseCase

    @Binds
    abstract fun bindEmailVerificationCodeAnalytics(impl: EmailVerificationCodeAnalyticsImpl): EmailVerificationCodeAnalytics
}
