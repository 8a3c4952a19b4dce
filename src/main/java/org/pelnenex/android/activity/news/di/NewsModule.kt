package org.pelnenex.android.activity.news.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class NewsModule {
}
