package org.pelnenex.android.activity.quotes.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module for the quotes package; it declares no bindings.
 */
@Module
@InstallIn
abstract class QuotesModule {
}
