/*
 * Dagger factory that builds ThreadedMessageRepositoryImplV2 from a threading stream service, a
 * feature flag manager and a shared preference helper. Because the constructor is private,
 * create() is the only way to get a factory. get() takes one value from each of the three
 * providers and passes them to newInstance(), which calls the repository constructor. No scope is
 * recorded, so every get() returns a new repository.
 */
package org.pelnenex.android.activity.threadedmessage.v2.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedMessageRepositoryImplV2_Factory implements Factory<ThreadedMessageRepositoryImplV2> {
  /**
   * Supplies the network service that the repository reads thread data through.
   */
  private Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  /**
   * Supplies the preference helper, which the V2 repository takes in addition to the two
   * dependencies it shares with the first repository factory.
   */
  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Private, so callers must use create(), which passes the three providers through unchanged.
   */
  private ThreadedMessageRepositoryImplV2_Factory(
      Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.threadingStreamServiceProvider = threadingStreamServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static ThreadedMessageRepositoryImplV2_Factory create(
      Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ThreadedMessageRepositoryImplV2_Factory(threadingStreamServiceProvider, featureFlagManagerProvider, sharedPreferenceHelperProvider);
  }

  @Override
  public ThreadedMessageRepositoryImplV2 get() {
    // Values are fetched on every call, and they are passed in the constructor's parameter order:
    // service, feature flags, preferences.
    return newInstance(threadingStreamServiceProvider.get(), featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * Builds the repository directly from instances, for callers that already hold them.
   */
  public static ThreadedMessageRepositoryImplV2 newInstance(
      ThreadingStreamServiceInterface threadingStreamService,
      FeatureFlagManagerV2 featureFlagManager, SharedPreferenceHelper sharedPreferenceHelper) {
    return new ThreadedMessageRepositoryImplV2(threadingStreamService, featureFlagManager, sharedPreferenceHelper);
  }
}
