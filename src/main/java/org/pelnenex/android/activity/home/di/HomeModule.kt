package org.pelnenex.android.activity.home.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.utils.SparklineUIUtilityImpl

@Module
@InstallIn(SingletonComponent::class)
class HomeModule() {

    /**
     * The provider is unscoped, so each injection gets a new SparklineUIUtilityImpl instance.
     */
    @Provides
    fun provideSparklineUIUtility(): SparklineUIUtility {
        return SparklineUIUtilityImpl()
    }
}
