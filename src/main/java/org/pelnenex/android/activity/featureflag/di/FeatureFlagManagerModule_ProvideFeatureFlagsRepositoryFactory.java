/*
 * Adapts FeatureFlagManagerModule.provideFeatureFlagsRepository to the Factory interface. The
 * factory holds the module instance and six providers: the legacy, current and anonymous feature
 * flag services, a shared preference helper, and the flag data and metadata DAOs. On get, each
 * provider is resolved in constructor order, and the results go with the module to the static
 * provideFeatureFlagsRepository, where the module builds the repository.
 */
package org.pelnenex.android.activity.featureflag.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao;
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.repository.FeatureFlagsRepository;
import org.pelnenex.android.activity.featureflag.service.AnonymousFeatureFlagService;
import org.pelnenex.android.activity.featureflag.service.FeatureFlagsService;
import org.pelnenex.android.activity.featureflag.service.LegacyFeatureFlagsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagManagerModule_ProvideFeatureFlagsRepositoryFactory implements Factory<FeatureFlagsRepository> {
  /**
   * Held directly rather than through a provider, so every repository is built by this same module
   * instance.
   */
  private FeatureFlagManagerModule module;

  private Provider<LegacyFeatureFlagsService> legacyServiceProvider;

  private Provider<FeatureFlagsService> serviceProvider;

  private Provider<SharedPreferenceHelper> helperProvider;

  private Provider<FeatureFlagsDataDao> dataDaoProvider;

  private Provider<FeatureMetaDataDao> metaDataDaoProvider;

  private Provider<AnonymousFeatureFlagService> anonymousServiceProvider;

  public FeatureFlagManagerModule_ProvideFeatureFlagsRepositoryFactory(
      FeatureFlagManagerModule module, Provider<LegacyFeatureFlagsService> legacyServiceProvider,
      Provider<FeatureFlagsService> serviceProvider, Provider<SharedPreferenceHelper> helperProvider,
      Provider<FeatureFlagsDataDao> dataDaoProvider, Provider<FeatureMetaDataDao> metaDataDaoProvider,
      Provider<AnonymousFeatureFlagService> anonymousServiceProvider) {
    // All six providers are stored unresolved, so no service or DAO is obtained until get is
    // called.
    this.module = module;
    this.legacyServiceProvider = legacyServiceProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.metaDataDaoProvider = metaDataDaoProvider;
    this.anonymousServiceProvider = anonymousServiceProvider;
  }

  /**
   * Mirrors the constructor and resolves nothing, so creating the factory never obtains any DAO or
   * service.
   */
  public static FeatureFlagManagerModule_ProvideFeatureFlagsRepositoryFactory create(
      FeatureFlagManagerModule module, Provider<LegacyFeatureFlagsService> legacyServiceProvider,
      Provider<FeatureFlagsService> serviceProvider, Provider<SharedPreferenceHelper> helperProvider,
      Provider<FeatureFlagsDataDao> dataDaoProvider, Provider<FeatureMetaDataDao> metaDataDaoProvider,
      Provider<AnonymousFeatureFlagService> anonymousServiceProvider) {
    return new FeatureFlagManagerModule_ProvideFeatureFlagsRepositoryFactory(module, legacyServiceProvider, serviceProvider, helperProvider, dataDaoProvider, metaDataDaoProvider, anonymousServiceProvider);
  }

  @Override
  public FeatureFlagsRepository get() {
    // Arguments are evaluated left to right, so the legacy service is resolved first and the
    // anonymous service last. An exception from any provider stops the later ones from being
    // asked, and no repository is built.
    return provideFeatureFlagsRepository(module, legacyServiceProvider.get(), serviceProvider.get(), helperProvider.get(), dataDaoProvider.get(), metaDataDaoProvider.get(), anonymousServiceProvider.get());
  }

  /**
   * Being static, it accepts already resolved dependencies, and a null result from the module
   * throws NullPointerException instead of being returned.
   */
  public static FeatureFlagsRepository provideFeatureFlagsRepository(
      FeatureFlagManagerModule module, LegacyFeatureFlagsService legacyService,
      FeatureFlagsService service, SharedPreferenceHelper helper, FeatureFlagsDataDao dataDao,
      FeatureMetaDataDao metaDataDao, AnonymousFeatureFlagService anonymousService) {
    // The repository is built by the module, then passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagsRepository(legacyService, service, helper, dataDao, metaDataDao, anonymousService));
  }
}
