package org.pelnenex.android.activity.explore.accountstofollow

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings.
 */
@Module
@InstallIn
abstract class AccountsToFollowModule
