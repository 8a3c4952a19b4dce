/*
 * Creates FeatureFlagsRepositoryImpl objects from six dependencies: three feature flag services
 * (legacy, current and anonymous), a shared preference helper, and two Room DAOs, one for flag
 * data and one for flag metadata. create stores the six providers in a new factory. get() then
 * reads each provider once and passes the values to newInstance, which calls the repository
 * constructor. The argument order is the same in create, the constructor, get and newInstance, so
 * any added dependency has to be placed consistently in all four.
 */
package org.pelnenex.android.activity.featureflag.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao;
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.service.AnonymousFeatureFlagService;
import org.pelnenex.android.activity.featureflag.service.FeatureFlagsService;
import org.pelnenex.android.activity.featureflag.service.LegacyFeatureFlagsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsRepositoryImpl_Factory implements Factory<FeatureFlagsRepositoryImpl> {
  private Provider<LegacyFeatureFlagsService> legacyServiceProvider;

  private Provider<FeatureFlagsService> serviceProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private Provider<FeatureFlagsDataDao> dataDaoProvider;

  private Provider<FeatureMetaDataDao> metaDataDaoProvider;

  private Provider<AnonymousFeatureFlagService> anonymousServiceProvider;

  /**
   * The constructor is private, so callers must go through create. It only stores the providers
   * and resolves none of them, so no dependency is built until get() runs.
   */
  private FeatureFlagsRepositoryImpl_Factory(
      Provider<LegacyFeatureFlagsService> legacyServiceProvider,
      Provider<FeatureFlagsService> serviceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<FeatureFlagsDataDao> dataDaoProvider,
      Provider<FeatureMetaDataDao> metaDataDaoProvider,
      Provider<AnonymousFeatureFlagService> anonymousServiceProvider) {
    this.legacyServiceProvider = legacyServiceProvider;
    this.serviceProvider = serviceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.metaDataDaoProvider = metaDataDaoProvider;
    this.anonymousServiceProvider = anonymousServiceProvider;
  }

  public static FeatureFlagsRepositoryImpl_Factory create(
      Provider<LegacyFeatureFlagsService> legacyServiceProvider,
      Provider<FeatureFlagsService> serviceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<FeatureFlagsDataDao> dataDaoProvider,
      Provider<FeatureMetaDataDao> metaDataDaoProvider,
      Provider<AnonymousFeatureFlagService> anonymousServiceProvider) {
    return new FeatureFlagsRepositoryImpl_Factory(legacyServiceProvider, serviceProvider, sharedPreferenceHelperProvider, dataDaoProvider, metaDataDaoProvider, anonymousServiceProvider);
  }

  @Override
  public FeatureFlagsRepositoryImpl get() {
    // Each call resolves all six providers in a fixed order: legacy service, service, preference
    // helper, data DAO, metadata DAO, anonymous service. That order matches the newInstance
    // parameters, and a fresh repository is built from the values.
    return newInstance(legacyServiceProvider.get(), serviceProvider.get(), sharedPreferenceHelperProvider.get(), dataDaoProvider.get(), metaDataDaoProvider.get(), anonymousServiceProvider.get());
  }

  public static FeatureFlagsRepositoryImpl newInstance(LegacyFeatureFlagsService legacyService,
      FeatureFlagsService service, SharedPreferenceHelper sharedPreferenceHelper,
      FeatureFlagsDataDao dataDao, FeatureMetaDataDao metaDataDao,
      AnonymousFeatureFlagService anonymousService) {
    // Being static, this lets component code or tests build the repository straight from existing
    // objects, without wrapping them in providers.
    return new FeatureFlagsRepositoryImpl(legacyService, service, sharedPreferenceHelper, dataDao, metaDataDao, anonymousService);
  }
}
