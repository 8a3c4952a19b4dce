package org.pelnenex.android.activity.ads.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.util.AdSDKManager
import org.pelnenex.android.activity.util.AdSDKManagerImpl

/**
 * Installed in the singleton component; binds the ad SDK manager to its implementation.
 */
@Module
@InstallIn(SingletonComponent :: class)
interface AdSDKManagerModule {

    @Binds
    fun bindAdSDKManager(impl: AdSDKManagerImpl): AdSDKManager
}
