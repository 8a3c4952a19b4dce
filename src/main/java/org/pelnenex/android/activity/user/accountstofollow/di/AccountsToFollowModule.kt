/*
 * Declares Hilt bindings so that injecting either interface yields its implementation; abstract
 * @Binds methods create no instances themselves, and Dagger supplies each parameter.
 */
package org.pelnenex.android.activity.user.accountstofollow.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.user.accountstofollow.mapper.AccountsToFollowMapper
import org.pelnenex.android.activity.user.accountstofollow.mapper.AccountsToFollowMapperImpl
import org.pelnenex.android.activity.user.accountstofollow.usecase.AccountToFollowUseCase
import org.pelnenex.android.activity.user.accountstofollow.usecase.AccountToFollowUseCaseImpl

/**
 * Binds the accounts-to-follow mapper and use case in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccountsToFollowModule {
    /**
     * Requests for AccountsToFollowMapper receive AccountsToFollowMapperImpl, which is built
     * through its injected constructor.
     */
    @Binds
    abstract fun bindAccountsToFollowMapper(impl: AccountsToFollowMapperImpl): AccountsToFollowMapper

    /**
     * Requests for AccountToFollowUseCase receive AccountToFollowUseCaseImpl.
     */
    @Binds
    abstract fun bindAccountToFollowUseCase(impl: AccountToFollowUseCaseImpl): AccountToFollowUseCase
}
