/*
 * Builds CommunityRepositoryV2Impl objects for Dagger from four providers: a feature flag manager,
 * two stream service interfaces and a shared preference helper. The constructor only stores the
 * providers. Each call to get() pulls one value from every provider and hands them to newInstance,
 * which calls the repository constructor in the same order. The factory keeps no state beyond the
 * four final provider references.
 */
package org.pelnenex.android.activity.streams.community.respository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.streams.community.service.StreamServiceInterfaceV2;
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityRepositoryV2Impl_Factory implements Factory<CommunityRepositoryV2Impl> {
  /**
   * Held unresolved, so nothing is fetched until get() runs; the other three provider fields
   * follow the same rule.
   */
  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private final Provider<StreamServiceInterfaceV2> streamServiceProvider;

  private final Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public CommunityRepositoryV2Impl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<StreamServiceInterfaceV2> streamServiceProvider,
      Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.streamServiceProvider = streamServiceProvider;
    this.threadingStreamServiceProvider = threadingStreamServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public CommunityRepositoryV2Impl get() {
    // Java evaluates the arguments left to right, so the providers are read in
    // constructor-argument order. A new repository is made on every call because no instance is
    // cached here.
    return newInstance(featureFlagManagerProvider.get(), streamServiceProvider.get(), threadingStreamServiceProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static CommunityRepositoryV2Impl newInstance(
      FeatureFlagManagerV2 featureFlagManager, StreamServiceInterfaceV2 streamService,
      ThreadingStreamServiceInterface threadingStreamService,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new CommunityRepositoryV2Impl(featureFlagManager, streamService, threadingStreamService, sharedPreferenceHelper);
  }
}
