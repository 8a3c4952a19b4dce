/*
 * Tells Hilt which implementation to inject for each account repository and use-case interface, in
 * the singleton component. Each @Binds method only maps an interface to its Impl class. Dagger
 * builds each Impl itself, so every Impl needs a constructor Dagger can inject.
 */
package org.pelnenex.android.activity.account.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2Impl
import org.pelnenex.android.activity.account.usecase.AccountReferralUseCase
import org.pelnenex.android.activity.account.usecase.AccountReferralUseCaseImpl
import org.pelnenex.android.activity.account.usecase.EmailVerificationUseCase
import org.pelnenex.android.activity.account.usecase.EmailVerificationUseCaseImpl
import org.pelnenex.android.activity.account.usecase.VerifyUserUseCase
import org.pelnenex.android.activity.account.usecase.VerifyUserUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountsModule {
    @Binds
    abstract fun bindAccountsRepositoryV2(impl: AccountsRepositoryV2Impl): AccountsRepositoryV2

    @Binds
    abstract fun bindVerifyUserUseCase(impl: VerifyUserUseCaseImpl): VerifyUserUseCase

    @Binds
    abstract fun bindAccountReferralUseCase(impl: AccountReferralUseCaseImpl): AccountReferralUseCase

    @Binds
    abstract fun bindEmailVerificationUseCase(impl: EmailVerificationUseCaseImpl): EmailVerificationUseCase
}
