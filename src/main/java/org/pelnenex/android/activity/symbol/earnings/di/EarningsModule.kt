package org.pelnenex.android.activity.symbol.earnings.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract class with no members, so this module contributes no bindings.
 */
@InstallIn
@Module
abstract class EarningsModule
