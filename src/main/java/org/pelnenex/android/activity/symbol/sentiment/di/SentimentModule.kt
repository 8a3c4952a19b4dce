package org.pelnenex.android.activity.symbol.sentiment.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Holds no bindings; the sentiment API service is provided by SentimentNetworkModule.
 */
@Module
@InstallIn
abstract class SentimentModule {
}
