/*
 * Declares how Hilt builds the feature flag stack for the app-wide singleton component. It
 * provides a mapper with no dependencies, a repository, and a manager that receives the
 * repository, the mapper and a network state handler. The repository combines three remote
 * services, shared preferences and two Room DAOs, and its services come from
 * FeatureFlagsNetworkModule. None of the provider methods carries a scope annotation, so Dagger
 * runs them again for each injection point instead of reusing one instance.
 */
package org.pelnenex.android.activity.featureflag.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2Impl
import org.pelnenex.android.activity.featureflag.mapper.FeatureFlagMapper
import org.pelnenex.android.activity.featureflag.mapper.FeatureFlagMapperImpl
import org.pelnenex.android.activity.featureflag.repository.FeatureFlagsRepository
import org.pelnenex.android.activity.featureflag.repository.FeatureFlagsRepositoryImpl
import org.pelnenex.android.activity.featureflag.service.AnonymousFeatureFlagService
import org.pelnenex.android.activity.featureflag.service.FeatureFlagsService
import org.pelnenex.android.activity.featureflag.service.LegacyFeatureFlagsService
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

/**
 * Dependency Provider Module for feature flag related services and objects
 */
@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagManagerModule {

    /**
     * The parameters are declared in one order but passed to the constructor as repository,
     * mapper, then network handler, so keep that order if the constructor signature changes.
     */
    @Provides
    fun provideFeatureFlagManager(
        featureFlagsRepository: FeatureFlagsRepository,
        networkStateHandler: NetworkStateHandler,
        featureFlagMapper: FeatureFlagMapper
    ): FeatureFlagManagerV2 = FeatureFlagManagerV2Impl(featureFlagsRepository, featureFlagMapper, networkStateHandler)

    @Provides
    fun provideFeatureFlagMapper(): FeatureFlagMapper = FeatureFlagMapperImpl()

    /**
     * The service typed LegacyFeatureFlagsService is named generic here. The anonymous service is
     * declared with the other services but passed last, after the two DAOs.
     */
    @Provides
    fun provideFeatureFlagsRepository(
        genericFeatureFlagsService: LegacyFeatureFlagsService,
        userFeatureFlagsService: FeatureFlagsService,
        sharedPreferenceHelper: SharedPreferenceHelper,
        featureFlagsDataDao: FeatureFlagsDataDao,
        featureMetaDataDao: FeatureMetaDataDao,
        anonymousFeatureFlagService: AnonymousFeatureFlagService
    ): FeatureFlagsRepository = FeatureFlagsRepositoryImpl(
        genericFeatureFlagsService, userFeatureFlagsService, sharedPreferenceHelper, featureFlagsDataDao, featureMetaDataDao, anonymousFeatureFlagService
    )
}
