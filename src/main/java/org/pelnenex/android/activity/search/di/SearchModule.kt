package org.pelnenex.android.activity.search.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract and empty, so it contributes no bindings and is never instantiated.
 */
@Module
@InstallIn
abstract class SearchModule
