package org.pelnenex.android.activity.explore.accountstofollow

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccountsToFollowModule {
    @Binds
    abstract fun bindAccountToFollowUseCaseV2(impl: AccountToFollowUseCaseImplV2): AccountToFollowUseCaseV2
}
