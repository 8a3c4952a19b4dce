package org.pelnenex.android.activity.home.trending.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class TrendingModule {
}
