package org.pelnenex.android.activity.symbol.sentimentV2.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract module with no members, so it contributes no bindings.
 */
@Module
@InstallIn
abstract class SentimentV2Module
