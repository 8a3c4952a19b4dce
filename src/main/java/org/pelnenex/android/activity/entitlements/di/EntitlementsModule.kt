package org.pelnenex.android.activity.entitlements.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
internal abstract class EntitlementsModule {

}
