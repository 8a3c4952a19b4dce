package org.pelnenex.android.activity.explore.earningscarousel.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class EarningsCallCarouselModule
