package org.pelnenex.android.activity.custombadges.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class CustomBadgeModule {

}
