/*
 * Builds CommunityRepositoryImpl for Dagger from a SharedPreferenceHelper, a FeatureFlagManagerV2
 * and a StreamsInterfaceV2ApiService. create stores the three providers. Each get resolves every
 * provider in turn and passes the results to newInstance, which forwards them to the constructor.
 * Nothing is cached here, so each get builds a new repository.
 */
package org.pelnenex.android.activity.streams.community.respository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.streams.StreamsInterfaceV2ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityRepositoryImpl_Factory implements Factory<CommunityRepositoryImpl> {
  private Provider<SharedPreferenceHelper> helperProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<StreamsInterfaceV2ApiService> serviceProvider;

  public CommunityRepositoryImpl_Factory(Provider<SharedPreferenceHelper> helperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<StreamsInterfaceV2ApiService> serviceProvider) {
    this.helperProvider = helperProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CommunityRepositoryImpl get() {
    // Providers are resolved left to right: helper, then flag manager, then service. newInstance
    // forwards the values by position, so this order must match the CommunityRepositoryImpl
    // constructor.
    return newInstance(helperProvider.get(), featureFlagManagerProvider.get(), serviceProvider.get());
  }

  public static CommunityRepositoryImpl_Factory create(
      Provider<SharedPreferenceHelper> helperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<StreamsInterfaceV2ApiService> serviceProvider) {
    return new CommunityRepositoryImpl_Factory(
        helperProvider,
        featureFlagManagerProvider,
        serviceProvider);
  }

  /**
   * Lets callers build the repository from dependencies they have already resolved, bypassing the
   * providers entirely.
   */
  public static CommunityRepositoryImpl newInstance(SharedPreferenceHelper helper,
      FeatureFlagManagerV2 featureFlagManager, StreamsInterfaceV2ApiService service) {
    return new CommunityRepositoryImpl(helper, featureFlagManager, service);
  }
}
