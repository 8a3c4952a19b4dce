/*
 * Tells Hilt which concrete class to supply when code injects one of five referral interfaces, and
 * installs these bindings in the application-wide singleton component. Each @Binds method maps an
 * implementation to its interface type. Hilt must be able to build that implementation itself, for
 * example through an @Inject constructor, as ReferralsAnalyticsImpl has.
 */
package org.pelnenex.android.activity.referrals.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.referrals.analytics.ReferralsAnalytics
import org.pelnenex.android.activity.referrals.analytics.ReferralsAnalyticsImpl
import org.pelnenex.android.activity.referrals.repository.InstallReferrerWrapper
import org.pelnenex.android.activity.referrals.repository.InstallReferrerWrapperImpl
import org.pelnenex.android.activity.referrals.repository.ReferralPagingRepo
import org.pelnenex.android.activity.referrals.repository.ReferralPagingRepoImpl
import org.pelnenex.android.activity.referrals.repository.ReferralsRepository
import org.pelnenex.android.activity.referrals.repository.ReferralsRepositoryImpl
import org.pelnenex.android.activity.referrals.usecase.ReferralsUseCase
import org.pelnenex.android.activity.referrals.usecase.ReferralsUseCaseImpl

/**
 * Binds the referral interfaces to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ReferralsModule {

    /**
     * Code that asks for ReferralsRepository receives a ReferralsRepositoryImpl, so changing the
     * parameter type here swaps the implementation for every injection site.
     */
    @Binds
    abstract fun bindReferralsRepository(impl: ReferralsRepositoryImpl): ReferralsRepository

    @Binds
    abstract fun bindReferralPagingRepo(impl: ReferralPagingRepoImpl): ReferralPagingRepo

    @Binds
    abstract fun bindInstallReferrerWrapper(impl: InstallReferrerWrapperImpl): InstallReferrerWrapper

    @Binds
    abstract fun bindReferralsUseCase(impl: ReferralsUseCaseImpl): ReferralsUseCase

    /**
     * Connects the analytics interface to the class that forwards events to AnalyticsManager.
     */
    @Binds
    abstract fun bindReferralsAnalytics(impl: ReferralsAnalyticsImpl): ReferralsAnalytics
}
