package org.pelnenex.android.activity.user.accountstofollow.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings of its own in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccountsToFollowModule
