package org.pelnenex.android.activity.referrals.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings or providers.
 */
@Module
@InstallIn
abstract class ReferralsModule {}
