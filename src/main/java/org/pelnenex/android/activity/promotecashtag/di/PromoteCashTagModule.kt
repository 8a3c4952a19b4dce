package org.pelnenex.android.activity.promotecashtag.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract and empty: this module declares no bindings of its own.
 */
@Module
@InstallIn
abstract class PromoteCashTagModule
