/*
 * Dagger factory that builds ThreadedMessageRepositoryImpl from a threading stream service and a
 * feature flag manager. The constructor or create() only stores the two providers. get() asks the
 * providers for their values, service first and then feature flags, and passes both to
 * newInstance(), which calls the repository constructor. No scope is recorded, so every get()
 * returns a new repository.
 */
package org.pelnenex.android.activity.threadedmessage.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedMessageRepositoryImpl_Factory implements Factory<ThreadedMessageRepositoryImpl> {
  private Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public ThreadedMessageRepositoryImpl_Factory(
      Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.threadingStreamServiceProvider = threadingStreamServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ThreadedMessageRepositoryImpl get() {
    // The providers are asked only here, not when the factory is built, so both dependencies are
    // resolved at the moment a repository is requested.
    return newInstance(threadingStreamServiceProvider.get(), featureFlagManagerProvider.get());
  }

  public static ThreadedMessageRepositoryImpl_Factory create(
      Provider<ThreadingStreamServiceInterface> threadingStreamServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new ThreadedMessageRepositoryImpl_Factory(
        threadingStreamServiceProvider,
        featureFlagManagerProvider);
  }

  /**
   * Builds the repository straight from ready instances, without providers, and is also what get()
   * uses.
   */
  public static ThreadedMessageRepositoryImpl newInstance(
      ThreadingStreamServiceInterface threadingStreamService, FeatureFlagManagerV2 featureFlagManager) {
    return new ThreadedMessageRepositoryImpl(threadingStreamService, featureFlagManager);
  }
}
